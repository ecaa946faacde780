package com.twodwarfs.multitouchtut;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Replacement for the outside MultiTouchView, written from MainActivity's use of it: it draws the
 * photo given to setPinchWidget through a matrix that one finger drags and two fingers pinch-zoom
 * about their midpoint.
 */
public class MultiTouchView extends View {

	private final Matrix matrix = new Matrix();
	private final Matrix savedMatrix = new Matrix();
	private final PointF start = new PointF();
	private final PointF mid = new PointF();
	private float oldDist;
	private Bitmap widget;

	public MultiTouchView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPinchWidget(Bitmap bitmap) {
		widget = bitmap;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (widget != null) {
			canvas.drawBitmap(widget, matrix, null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			savedMatrix.set(matrix);
			start.set(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			savedMatrix.set(matrix);
			oldDist = distance(event);
			mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// The finger left down drags on from where it is.
			int left = event.getActionIndex() == 0 ? 1 : 0;
			savedMatrix.set(matrix);
			start.set(event.getX(left), event.getY(left));
			break;
		case MotionEvent.ACTION_MOVE:
			matrix.set(savedMatrix);
			if (event.getPointerCount() > 1) {
				if (oldDist > 0) {
					float scale = distance(event) / oldDist;
					matrix.postScale(scale, scale, mid.x, mid.y);
				}
			} else {
				matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
			}
			invalidate();
			break;
		}
		return true;
	}

	private static float distance(MotionEvent event) {
		return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
	}
}
