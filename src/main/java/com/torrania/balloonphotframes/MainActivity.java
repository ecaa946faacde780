/*
 * Composes the final picture. It reads the photo from Wallpaper.image and the frame from
 * Second.chosenFrame through their drawing caches, shows the frame stretched over an ImageView,
 * and passes the photo to a MultiTouchView. Both static views must already hold images when
 * onCreate runs; the earlier screens fill them before starting the next activity. Tapping the save
 * button snapshots the llf container, writes it to the app-private imageDir and opens Allshare.
 */
package com.torrania.balloonphotframes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.twodwarfs.multitouchtut.MultiTouchView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MainActivity extends Activity
		implements View.OnClickListener, View.OnTouchListener {
	Button menu, share, neg, noe, bw;
	ImageButton effecta,effectb, effectd, effects, effectc;
	int ml = 0;
	Intent intent = getIntent();
	GridView ga, shar, bg;
	ImageButton frames;
	ImageView img;
	public static int framePos = 0;
	int key = 0, keya = 0;
	
	private ProgressDialog progressDialog;
	Button pic;
	public static FrameLayout llf;
	AdRequest adRequest;

	private Matrix matrix = new Matrix();
	private Matrix savedMatrix = new Matrix();
	private String TAG = getClass().getSimpleName();
	private PointF start = new PointF();
	private PointF mid = new PointF();
	float oldDist = 1f;
     /**
      * Last saved composite, set on each save tap; it is static, so it outlives this activity
      * instance.
      */
     public static Bitmap bitmaps;
	 public static String fileNAME;
	 float[] lastEvent = null;
		float d = 0f;
		float newRot = 0f;
	float zoom= 0f;		



	Gallery framesgallery;
	MultiTouchView canvasView;
	Button fb, tg, we, what, imge;
	Bitmap photo;
	Dialog e;
	float scaleWidth, scaleHeight;
ImageView imageView;
SeekBar seekbar;
private AlphaAnimation buttonClickeffect;
	Animation zoomins,zoomouts;
	
ProgressDialog dialog1;
	SharedPreferences sp;
	Button homes;LinearLayout saves_btn,
	visibleeffects;ImageButton  save;

	int m=0;
	Bitmap photoBitmap,frameBitmap,bitmap;
	 Bitmap bmp;
	 
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		AdView adView = (AdView) this.findViewById(R.id.am_bann4_suits);
		adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		canvasView = (MultiTouchView) findViewById(R.id.canvas_view);
		buttonClickeffect = new AlphaAnimation(1F, 0.2F);

		// Take the chosen photo and the chosen frame from the previous screens
		Wallpaper.image.setDrawingCacheEnabled(true);
        // Caching is switched on first because getDrawingCache() only builds a bitmap while
        // caching is enabled; the result is the view as last drawn.
        photoBitmap=Wallpaper.image.getDrawingCache();
    
        Second.chosenFrame.setDrawingCacheEnabled(true);
        // The frame comes from Second's hidden ImageView, which the tapped thumbnail filled with
        // its drawable.
        frameBitmap=Second.chosenFrame.getDrawingCache();
		

		
	
		saves_btn = (LinearLayout) findViewById(R.id.saves_suits_id);
		
		saves_btn.setOnClickListener(this);
	img=(ImageView) findViewById(R.id.imageView1);
   // FIT_XY stretches the frame to the view's full bounds and ignores its aspect ratio.
   img.setScaleType(ImageView.ScaleType.FIT_XY);
   img.setImageBitmap(frameBitmap);
   zoomins = AnimationUtils.loadAnimation(this, R.xml.zoomin);
   
   zoomouts = AnimationUtils.loadAnimation(this, R.xml.zoomout);
   canvasView.setAnimation(zoomins);
   canvasView.setAnimation(zoomouts);
   // Hands the photo bitmap to the multi-touch canvas view.
   canvasView.setPinchWidget(photoBitmap);

	}

	@Override
	public void onClick(View v) {
		v.startAnimation(buttonClickeffect);
		switch (v.getId()) {
		case R.id.saves_suits_id:

			// The saved image is the container as currently drawn, including its child views.
			View content = findViewById(R.id.llf);
			content.setDrawingCacheEnabled(true);
			 bitmaps = content.getDrawingCache();

			
			progressDialog = ProgressDialog.show(MainActivity.this, "", "Loading...Please Wait");
	    	// The thread only sleeps 4000 ms and then dismisses the dialog. The file is written on
	    	// the calling thread right after start(), so the dialog's lifetime is fixed rather
	    	// than tied to the save.
	    	Thread thread = new Thread() {
	    		@Override
	    		public void run() {
	    			   
	    			try {
	    		    	sleep(4000);
	    		    } catch(Exception e) {
	    		        Log.e("tag", e.getMessage());
	    		    }
	    		    // dismiss the progressbar after 4 seconds
	    		    progressDialog.dismiss();   
	    		}
	    	};
	    	thread.start(); 

			// getDir creates imageDir in the app's private data area if it is missing, and
			// MODE_PRIVATE keeps it private to this app.
			File directory = new ContextWrapper(getApplicationContext())
                    .getDir("imageDir", MODE_PRIVATE);
			
			

	        // Fixed name: createNewFile returns false when the file already exists, and
	        // FileOutputStream then truncates it, so each save overwrites the previous one.
	        File file = new File(directory, "image_suits.jpg");
	            try {

	                file.createNewFile();
	                FileOutputStream ostream = new FileOutputStream(file);
	                // PNG is lossless, so compress ignores the quality argument 10. A false result
	                // is turned into an IOException so it takes the same toast path as a write
	                // error.
	                boolean written = bitmaps.compress(Bitmap.CompressFormat.PNG, 10, ostream);
	                ostream.close();
	                if (!written) throw new IOException("image_suits.jpg was not written");
	            }
	            catch (IOException e) {
	                e.printStackTrace();
	                Toast.makeText(MainActivity.this, "The picture could not be saved", Toast.LENGTH_LONG).show();
	                // Leaves the switch without starting Allshare, so sharing never follows a
	                // failed save.
	                break;
	            }
	        content.invalidate();
	        Intent i=new Intent(MainActivity.this,Allshare.class);
			 startActivity(i);

			break;
           
		}

       
	}
	void ZoomOut(float x) {
		x -= 0.01;
		
	}
	/**
	 * Returns false for every view, so touches are not consumed and still reach the views' own
	 * handling.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (v.getId()) {
		}

	return false;

	}

}
