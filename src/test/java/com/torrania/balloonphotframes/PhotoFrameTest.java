/*
 * Robolectric tests that follow a picture through the app. Second picks a frame that Wallpaper
 * shows, and Wallpaper gets a photo from a gallery or a camera. MainActivity then lays the frame
 * over the photo and lets touches move and zoom it, and saving leads on to Allshare. The helpers
 * chain the screens by taking each started intent off the previous activity's shadow and building
 * the next activity from it, and they feed results back through receiveResult. Assertions read the
 * static fields that the screens share, such as Second.chosenFrame, Wallpaper.image and
 * MainActivity.bitmaps, and native graphics mode makes the pixel reads real.
 */
package com.torrania.balloonphotframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Jobs 8 to 14: frame, photo from gallery or camera, composing, saving and sharing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoFrameTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Fails if the activity started a different screen, and throws a NullPointerException if it
	 * started none. Otherwise it builds the started screen, fully set up, from that very intent.
	 */
	private static <T extends Activity> T open(Activity from, Class<T> screen) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	/**
	 * Starts a fresh Second, taps one frame thumbnail and returns the Wallpaper that the tap
	 * opens.
	 */
	private static Wallpaper pickFrame(int thumbnail) {
		Second second = Robolectric.buildActivity(Second.class).setup().get();
		second.findViewById(thumbnail).performClick();
		return open(second, Wallpaper.class);
	}

	/**
	 * Taps a photo-source control and returns the request that it made for a result, which holds
	 * its intent and its request code.
	 */
	private static IntentForResult request(Wallpaper wallpaper, int control) {
		wallpaper.findViewById(control).performClick();
		shadowOf(wallpaper).getNextStartedActivity(); // the same start, queued for getNextStartedActivityForResult too
		return shadowOf(wallpaper).getNextStartedActivityForResult();
	}

	/**
	 * A single-colour bitmap, so every pixel reads back as that colour.
	 */
	private static Bitmap photo(int color) {
		Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		photo.eraseColor(color);
		return photo;
	}

	/**
	 * Reads the middle pixel of the bitmap an ImageView shows; for an 8 by 8 photo this is pixel
	 * (4, 4).
	 */
	private static int centre(ImageView view) {
		Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	/**
	 * Runs the camera path from start to end. It picks a frame, answers the capture with RESULT_OK
	 * and a one-colour photo in the data extra, and returns the MainActivity that Wallpaper then
	 * starts.
	 */
	private static MainActivity compose(int thumbnail, int color) {
		Wallpaper wallpaper = pickFrame(thumbnail);
		IntentForResult camera = request(wallpaper, R.id.suit_cam_id);
		shadowOf(wallpaper).receiveResult(camera.intent, Activity.RESULT_OK,
				new Intent().putExtra("data", photo(color)));
		return open(wallpaper, MainActivity.class);
	}

	/**
	 * Draws the view into a new bitmap of its own size. The view must already be laid out, because
	 * a zero width or height makes createBitmap throw.
	 */
	private static Bitmap picture(View view) {
		Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(picture));
		return picture;
	}

	/**
	 * Turns x, y pairs into one event with one pointer per pair. For example, four values give
	 * pointers with ids 0 and 1 at (xy[0], xy[1]) and (xy[2], xy[3]), and an odd trailing value is
	 * dropped by the integer division.
	 */
	private static void touch(View view, int action, float... xy) {
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	@Test
	public void pickFrameCarriesItToWallpaperAndShowsLoadedInterstitial() {
		Wallpaper wallpaper = pickFrame(R.id.imageView3);
		// The carried frame view stays invisible while holding frame3. Its corner pixel matches
		// the resource and its centre is transparent.
		assertEquals(View.INVISIBLE, Second.chosenFrame.getVisibility());
		Bitmap frame3 = BitmapFactory.decodeResource(context.getResources(), R.drawable.frame3);
		Bitmap carried = ((BitmapDrawable) Second.chosenFrame.getDrawable()).getBitmap();
		assertEquals(frame3.getPixel(0, 0), carried.getPixel(0, 0));
		assertEquals(Color.TRANSPARENT, centre(Second.chosenFrame));
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(0).msg.startsWith("show"));
		assertFalse(wallpaper.isFinishing());
	}

	/** The gallery's side of a pick: one photo file, whose path photo/2 lacks and photo/3 has no row for. */
	public static class Gallery extends ContentProvider {
		/**
		 * Must be set before the provider is queried; every row and every opened file points at
		 * it.
		 */
		static File photo;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The last path segment picks the case. "2" gives a cursor with only an _id column but
			// still one row, "3" gives the requested projection with no rows, and any other value
			// gives one row holding the file path. That row has a single value, so the projection
			// must name exactly one column.
			String number = uri.getLastPathSegment();
			MatrixCursor cursor = new MatrixCursor("2".equals(number) ? new String[] {"_id"} : projection);
			if (!"3".equals(number)) cursor.addRow(new Object[] {photo.getPath()});
			return cursor;
		}

		@Override
		public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
			// Every URI opens the same file read-only, so the photo can still be streamed when the
			// query gave no usable path.
			return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY);
		}

		@Override
		public String getType(Uri uri) {
			return "image/png";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void galleryPhotoFillsImageAndOpensComposer() throws Exception {
		Gallery.photo = new File(context.getCacheDir(), "photo.png");
		try (FileOutputStream out = new FileOutputStream(Gallery.photo)) {
			photo(Color.RED).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Robolectric.setupContentProvider(Gallery.class, "gallery");
		Wallpaper wallpaper = pickFrame(R.id.imageView1);
		IntentForResult pick = request(wallpaper, R.id.suit_gal_id);
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
		assertEquals(1, pick.requestCode);

		// Each of the three query cases must still yield the red photo and open the composer.
		for (String number : new String[] {"1", "2", "3"}) {
			shadowOf(wallpaper).receiveResult(pick.intent, Activity.RESULT_OK,
					new Intent().setData(Uri.parse("content://gallery/photo/" + number)));
			assertEquals(Color.RED, centre(Wallpaper.image));
			open(wallpaper, MainActivity.class);
		}
	}

	@Test
	public void cameraPhotoFillsImageAndOpensComposer() {
		Wallpaper wallpaper = pickFrame(R.id.imageView1);
		IntentForResult camera = request(wallpaper, R.id.suit_cam_id);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		assertEquals(1888, camera.requestCode);

		shadowOf(wallpaper).receiveResult(camera.intent, Activity.RESULT_OK,
				new Intent().putExtra("data", photo(Color.GREEN)));
		assertEquals(Color.GREEN, centre(Wallpaper.image));
		open(wallpaper, MainActivity.class);
	}

	@Test
	public void cancelledOrEmptyPicksOpenNothing() {
		Wallpaper wallpaper = pickFrame(R.id.imageView1);
		IntentForResult pick = request(wallpaper, R.id.suit_gal_id);
		// A cancelled pick, an OK pick with no data and a cancelled capture must start nothing and
		// log two lines under the Status: tag in all. request() has already taken the two source
		// starts off the queue, so the null check sees only what the results started.
		shadowOf(wallpaper).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
		shadowOf(wallpaper).receiveResult(pick.intent, Activity.RESULT_OK, null);
		IntentForResult camera = request(wallpaper, R.id.suit_cam_id);
		shadowOf(wallpaper).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);

		assertEquals(2, ShadowLog.getLogsForTag("Status:").size());
		assertNull(shadowOf(wallpaper).getNextStartedActivity());
	}

	@Test
	public void backFromPhotoSourceReturnsHome() {
		Wallpaper wallpaper = pickFrame(R.id.imageView1);
		wallpaper.onBackPressed();
		Intent home = shadowOf(wallpaper).getNextStartedActivity();
		assertEquals(HomePageSuits.class.getName(), home.getComponent().getClassName());
		// The flags must be exactly FLAG_ACTIVITY_CLEAR_TOP, with no other flag set.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
		assertTrue(wallpaper.isFinishing());
	}

	@Test
	public void composeLaysFrameOverPhotoThatDragsAndZooms() {
		MainActivity composer = compose(R.id.imageView2, Color.RED);
		View llf = composer.findViewById(R.id.llf);
		View canvas = composer.findViewById(R.id.canvas_view);
		int frame2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.frame2).getPixel(0, 0);

		// Before any touch, the frame's colour shows at (5, 5) and the photo covers (60, 60) but
		// does not reach (250, 250).
		Bitmap composed = picture(llf);
		assertEquals(frame2, composed.getPixel(5, 5));
		assertEquals(Color.RED, composed.getPixel(60, 60));
		assertNotEquals(Color.RED, composed.getPixel(250, 250));

		// A one-finger drag from (10, 10) to (110, 110) shifts the photo 100 px each way. After
		// it, (60, 60) is uncovered and (250, 250) is covered.
		touch(canvas, MotionEvent.ACTION_DOWN, 10, 10);
		touch(canvas, MotionEvent.ACTION_MOVE, 110, 110);
		touch(canvas, MotionEvent.ACTION_UP, 110, 110);
		Bitmap dragged = picture(llf);
		assertNotEquals(Color.RED, dragged.getPixel(60, 60));
		assertEquals(Color.RED, dragged.getPixel(250, 250));

		// The fingers go down at (100, 150) and (200, 150), 100 px apart, then spread to (50, 150)
		// and (250, 150), 200 px apart. The ratio 200 / 100 scales the dragged photo by 2 about
		// the midpoint (150, 150), which brings it back over (60, 60) while the frame stays on top
		// at (5, 5).
		touch(canvas, MotionEvent.ACTION_DOWN, 100, 150);
		// The pointer index bits carry 1, so the second pointer is the one going down.
		touch(canvas, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 150, 200, 150);
		touch(canvas, MotionEvent.ACTION_MOVE, 50, 150, 250, 150);
		Bitmap zoomed = picture(llf);
		assertEquals(Color.RED, zoomed.getPixel(60, 60));
		assertEquals(frame2, zoomed.getPixel(5, 5));
	}

	@Test
	public void saveKeepsEveryPictureShowsWaitAndOpensAllshare() throws Exception {
		// Each save goes to the same file in the private imageDir directory, so the blue read-back
		// proves that the second save overwrote the first.
		File saved = new File(context.getDir("imageDir", Context.MODE_PRIVATE), "image_suits.jpg");
		MainActivity composer = compose(R.id.imageView4, Color.RED);
		composer.findViewById(R.id.saves_suits_id).performClick();
		assertEquals(Color.RED, MainActivity.bitmaps.getPixel(60, 60));
		assertEquals(Color.RED, BitmapFactory.decodeFile(saved.getPath()).getPixel(60, 60));
		open(composer, Allshare.class);

		composer = compose(R.id.imageView5, Color.BLUE);
		composer.findViewById(R.id.saves_suits_id).performClick();
		assertEquals(Color.BLUE, BitmapFactory.decodeFile(saved.getPath()).getPixel(60, 60));
		// The wait dialog shows right after the click and is checked closed only after a 4.2 s
		// sleep and a drain of the main looper.
		ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Loading...Please Wait", shadowOf(wait).getMessage());
		assertTrue(wait.isShowing());
		Thread.sleep(4200);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(wait.isShowing());
		open(composer, Allshare.class);
	}

	@Test
	public void shareSendsThePictureThroughAChooser() {
		MainActivity composer = compose(R.id.imageView6, Color.RED);
		composer.findViewById(R.id.saves_suits_id).performClick();
		Allshare share = open(composer, Allshare.class);
		ImageView shown = share.findViewById(R.id.share_img_id);
		// Allshare must show the very bitmap object that MainActivity.bitmaps holds.
		assertSame(MainActivity.bitmaps, ((BitmapDrawable) shown.getDrawable()).getBitmap());

		share.findViewById(R.id.share_suits_id).performClick();
		// The chooser wraps the send intent, whose stream is a content URI under the media store's
		// authority.
		Intent chooser = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content", stream.getScheme());
		assertEquals(MediaStore.AUTHORITY, stream.getAuthority());
	}
}
