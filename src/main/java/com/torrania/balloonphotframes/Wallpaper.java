/*
 * Lets the user supply the photo from the gallery or the camera, puts it into the hidden static
 * ImageView image, then opens MainActivity, which reads that view. Both choices go through
 * startActivityForResult with distinct request codes, 1 for the gallery and 1888 for the camera,
 * and onActivityResult tells them apart by code. Back returns to the home screen and clears the
 * activities above it.
 */
package com.torrania.balloonphotframes;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Wallpaper extends Activity implements View.OnClickListener {

	LinearLayout gallery_suit, camera_suit;
	TextView select_text, gall_text, cam_text;
	Typeface serifFace;
	AdRequest adRequest;
	Bitmap bmp; 
	private AlphaAnimation buttonClickEffect;
	/**
	 * Static so MainActivity can read the photo; both result branches set its content before
	 * starting MainActivity.
	 */
	public static ImageView image;
	/**
	 * Camera request code; it differs from the gallery code 1, so only one result branch can
	 * match.
	 */
	private static final int CAMERA_REQUEST = 1888;
	


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.middleactivity);

		buttonClickEffect = new AlphaAnimation(1F, 0.2F);

		select_text = (TextView) findViewById(R.id.headd_select_text_camgal_id);
		gall_text = (TextView) findViewById(R.id.text_gall_id);
		cam_text = (TextView) findViewById(R.id.text_cam_id);
		
		AdView adView = (AdView) this.findViewById(R.id.am_3_suits);
		adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		serifFace = Typeface.createFromAsset(getAssets(),
				"fonts/DroidSerif-BoldItalic.ttf");
		select_text.setTypeface(serifFace);
		
		gall_text.setTypeface(serifFace);
		cam_text.setTypeface(serifFace);

		gallery_suit = (LinearLayout) findViewById(R.id.suit_gal_id);
		camera_suit = (LinearLayout) findViewById(R.id.suit_cam_id);

		image = (ImageView) findViewById(R.id.image);
		// Invisible but still laid out; it only holds the chosen photo.
		image.setVisibility(View.INVISIBLE);
		

		camera_suit.setOnClickListener(this);
		gallery_suit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		v.startAnimation(buttonClickEffect);
       switch (v.getId()) {
		case R.id.suit_gal_id:
			Intent pickPhoto = new Intent(Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Request code 1 marks a gallery pick in onActivityResult.
                startActivityForResult(pickPhoto , 1);

			break;
		case R.id.suit_cam_id:
			Intent cameraIntent = new Intent(
					android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
			startActivityForResult(cameraIntent, CAMERA_REQUEST);
			break;
		}
	}
		
	@Override
	protected void onActivityResult(int requestCode, int resultcode, Intent intent) {
        super.onActivityResult(requestCode, resultcode, intent);
        if (requestCode == CAMERA_REQUEST && resultcode == Activity.RESULT_OK)  {
        	
        	// Without EXTRA_OUTPUT the camera app returns only a small bitmap in the data extra,
        	// so that smaller image is what gets framed.
        	bmp = (Bitmap) intent.getExtras().get("data");
           
    		image.setImageBitmap(bmp);
    		
    		Intent i=new Intent(Wallpaper.this,MainActivity.class);
    		startActivity(i);
    		
                  }
        // Gallery branch. A null intent or a result other than OK means the picker was cancelled,
        // and only a debug line is logged.
        if(requestCode ==  1){
            if(intent != null && resultcode == Activity.RESULT_OK){
                Uri selectedImage = intent.getData();
                String[] filePathColumn = { MediaStore.Images.Media.DATA };
                // The cursor is closed whether or not a row came back; the image shown is loaded
                // from the Uri itself below.
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        String picturePath = columnIndex < 0 ? null : cursor.getString(columnIndex);
                    }
                    cursor.close();
                }
                image.setImageURI(selectedImage);
                Intent i=new Intent(Wallpaper.this,MainActivity.class);
                startActivity(i);
            }
            else{
                Log.d("Status:","Photopicker canceled");
            }
        }
	}


	
	@Override
	public void onBackPressed() {

		Intent i = new Intent(getApplicationContext(), HomePageSuits.class);
		// If HomePageSuits is already in the task, every activity above it is finished and it
		// comes to the front.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		super.onBackPressed();
	}

}
