/*
 * Shows the bitmap held in MainActivity.bitmaps and, when the share control is tapped, inserts
 * that bitmap into the media store and hands the resulting URI to a share chooser. The static
 * field is read at creation and again at each tap, so it must be set before this screen starts.
 */
package com.torrania.balloonphotframes;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Share screen. It shows the picture that MainActivity saved in MainActivity.bitmaps and shares it
 * through the media store.
 */
public class Allshare extends Activity {

	ImageView share_img;
	LinearLayout share_btn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.allshare);

		share_img = (ImageView) findViewById(R.id.share_img_id);
		share_img.setImageBitmap(MainActivity.bitmaps);

		share_btn = (LinearLayout) findViewById(R.id.share_suits_id);
		share_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each tap inserts a new media-store row titled image_suits, and the string that
				// insertImage returns is parsed back into the Uri that the send intent carries.
				String path = MediaStore.Images.Media.insertImage(getContentResolver(),
						MainActivity.bitmaps, "image_suits", null);
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/*");
				share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
				startActivity(Intent.createChooser(share, "Share via"));
			}
		});
	}
}
