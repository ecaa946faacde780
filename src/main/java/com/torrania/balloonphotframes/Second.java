/*
 * Sets up the frame chooser screen. It styles the two headings with a bundled serif font, loads a
 * banner and an interstitial ad, and wires eleven thumbnails to listeners that differ only in the
 * drawable they load. One AdRequest is reused for both the banner and the interstitial, and the
 * interstitial is shown from its own load callback. chosenFrame is static and reassigned on every
 * onCreate, so it refers to the view of the most recently created instance.
 */
package com.torrania.balloonphotframes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Frame chooser. Tapping thumbnail mN loads frame N into the hidden chosenFrame and opens
 * Wallpaper to pick the photo. MainActivity later reads chosenFrame as the frame.
 */
public class Second extends Activity {

	/**
	 * Thumbnails m1 to m11 map one-to-one to drawables frame1 to frame11.
	 */
	ImageView m1, m2, m3, m4, m5, m6, m7, m8, m9, m10, m11;
	Typeface serifFace;
	TextView head_sec, scroll_text_sec;
	/**
	 * Static so MainActivity can read the frame from it; it holds a view from this activity's
	 * layout.
	 */
	public static ImageView chosenFrame;
	AdRequest adRequest;
	/**
	 * Fade from full to 20% opacity, played on each tapped thumbnail.
	 */
	private AlphaAnimation buttonClickeffect;
	private InterstitialAd interstitial;
	Animation blinkanim;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.second);

		buttonClickeffect = new AlphaAnimation(1F, 0.2F);

		head_sec = (TextView) findViewById(R.id.head_sec_pg_id);
		
		
		scroll_text_sec = (TextView) findViewById(R.id.scroll_text_id);		
		
		
      // The font is loaded from assets on each onCreate; createFromAsset throws a RuntimeException
      // if the file is missing.
      serifFace = Typeface.createFromAsset(getAssets(),
				"fonts/DroidSerif-BoldItalic.ttf");
		head_sec.setTypeface(serifFace);
		scroll_text_sec.setTypeface(serifFace);

		
		AdView adView = (AdView) this.findViewById(R.id.am_2_suits);
		adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// Declared final so the anonymous listener below can call show() on it.
		final InterstitialAd mInterstitialAd = new InterstitialAd(this);
		// Set the adUnitId (defined in values/strings.xml)
		mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id_suits));
		// Load ads into Interstitial Ads
		mInterstitialAd.loadAd(adRequest);
		// Shows the interstitial as soon as it has loaded, with no user action needed.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				mInterstitialAd.show();

			}
		});

		chosenFrame = (ImageView) findViewById(R.id.galleryimage);

		m1 = (ImageView) findViewById(R.id.imageView1);
		m2 = (ImageView) findViewById(R.id.imageView2);
		m3 = (ImageView) findViewById(R.id.imageView3);
		m4 = (ImageView) findViewById(R.id.imageView4);
		m5 = (ImageView) findViewById(R.id.imageView5);
		m6 = (ImageView) findViewById(R.id.imageView6);
		m7 = (ImageView) findViewById(R.id.imageView7);
		m8 = (ImageView) findViewById(R.id.imageView8);
		m9 = (ImageView) findViewById(R.id.imageView9);
		m10 = (ImageView) findViewById(R.id.imageView10);
		m11 = (ImageView) findViewById(R.id.imageView11);

		// INVISIBLE rather than GONE, so the view is still laid out and keeps its size while
		// acting only as a holder for the chosen frame.
		chosenFrame.setVisibility(View.INVISIBLE);

		// FIT_XY stretches any frame drawable to the view's full bounds.
		chosenFrame.setScaleType(ImageView.ScaleType.FIT_XY);

		// Each of the eleven listeners follows the same steps: play the fade, set the drawable,
		// then start Wallpaper. Adding a frame means another view id, another drawable and another
		// copy of this block.
		m1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				// The frame is set before Wallpaper starts, so it is already in place when
				// MainActivity reads chosenFrame.
				chosenFrame.setImageResource(R.drawable.frame1);
				Intent in = new Intent(getApplicationContext(), Wallpaper.class);
				startActivity(in);

			}
		});

		m2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				// A later tap on another thumbnail just replaces the drawable, so the last tap
				// before MainActivity opens decides the frame.
				chosenFrame.setImageResource(R.drawable.frame2);
				Intent in = new Intent(getApplicationContext(), Wallpaper.class);
				startActivity(in);

			}
			
		});
		m3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				chosenFrame.setImageResource(R.drawable.frame3);
				Intent in = new Intent(getApplicationContext(), Wallpaper.class);
				startActivity(in);

			}

		});
		m4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				chosenFrame.setImageResource(R.drawable.frame4);
				Intent in = new Intent(getApplicationContext(), Wallpaper.class);
				startActivity(in);

			}
		});
		m5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				chosenFrame.setImageResource(R.drawable.frame5);
				Intent in = new Intent(getApplicationContext(), Wallpaper.class);
				startActivity(in);

			}
		});
		m6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				chosenFrame.setImageResource(R.drawable.frame6);
				Intent in = new Intent(getApplicationContext(), Wallpaper.class);
				startActivity(in);

			}
		});
		m7.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				chosenFrame.setImageResource(R.drawable.frame7);
				Intent in = new Intent(getApplicationContext(), Wallpaper.class);
				startActivity(in);

			}
		});
		m8.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				chosenFrame.setImageResource(R.drawable.frame8);
				Intent in = new Intent(getApplicationContext(), Wallpaper.class);
				startActivity(in);

			}
		});
		m9.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				chosenFrame.setImageResource(R.drawable.frame9);
				Intent in = new Intent(getApplicationContext(), Wallpaper.class);
				startActivity(in);

			}
		});
		m10.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				chosenFrame.setImageResource(R.drawable.frame10);
				Intent in = new Intent(getApplicationContext(), Wallpaper.class);
				startActivity(in);

			}
		});
		// Last thumbnail; frame11 is the highest-numbered drawable used here.
		m11.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				chosenFrame.setImageResource(R.drawable.frame11);
				Intent in = new Intent(getApplicationContext(), Wallpaper.class);
				startActivity(in);

			}
		});

	}

	

}
