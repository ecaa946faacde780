package com.torrania.balloonphotframes;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class HomePageSuits extends Activity {

	/**
	 * Tappable containers looked up in onCreate; the last three share one zoom-in animation and
	 * each opens a store listing.
	 */
	LinearLayout rate_suitapp,select,recomm_apps,app1_truecaller_mc,app2_bpchecker_mc,app3_fakecall_primus;
 
	Typeface serifFace;
	
	TextView head_main_s,t1_hf,t3_hf,t4_hf,t5_hf;
	
	
	/**
	 * Fade from full to 20% opacity, started on each tapped view as touch feedback; one instance
	 * serves every button.
	 */
	private AlphaAnimation buttonClickeffect;
	
	StartAppAd startAppAd;
	AdRequest adRequest;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		// The SDK is initialised before any StartAppAd is created or shown.
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
		setContentView(R.layout.home_page_suits);
		
		 startAppAd = new StartAppAd(this);
		
		buttonClickeffect = new AlphaAnimation(1F, 0.2F);

		select = (LinearLayout) findViewById(R.id.next_pg_id);
		rate_suitapp = (LinearLayout) findViewById(R.id.rate_app_id);
		recomm_apps = (LinearLayout)findViewById(R.id.btn_recom_id);
		
		app1_truecaller_mc = (LinearLayout) findViewById(R.id.layot_s1);
		app2_bpchecker_mc = (LinearLayout) findViewById(R.id.layot_s2);
		app3_fakecall_primus = (LinearLayout) findViewById(R.id.layot_s3);
		
		

		// One Animation instance is attached to all three promo tiles, so they share its timing
		// and play together.
		Animation zoomin = AnimationUtils.loadAnimation(this, R.anim.zoomin);
		app1_truecaller_mc.setAnimation(zoomin);
		app2_bpchecker_mc.setAnimation(zoomin);
		app3_fakecall_primus.setAnimation(zoomin);

		AdView adView = (AdView) this.findViewById(R.id.am_1_suits);
		adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		// Show a StartApp ad after a short delay, then preload the next one
		Handler handler = new Handler();
		// The no-argument Handler binds to the looper of the thread running onCreate, the main
		// thread, so run() executes on the UI thread 3000 ms later; showAd then loadAd displays
		// the current ad and requests the next one for a later show.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				startAppAd.showAd();
				startAppAd.loadAd();

			}
		}, 3000);
		
		
		select.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				Intent in = new Intent(getApplicationContext(), Second.class);
				startActivity(in);
				
                  }
		});
		
		rate_suitapp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				// The web listing is built from this app's own package name, e.g.
				// com.torrania.balloonphotframes gives details?id=com.torrania.balloonphotframes.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri
						.parse("https://play.google.com/store/apps/details?id="
								+ getPackageName()));
				startActivity(intent);
				
			}
		});
		
		recomm_apps.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri
						.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
				startActivity(intent);
			
			}
		});
		
		app1_truecaller_mc.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("market://details?id=com.innovation.hktruecaller")));  
				} catch (ActivityNotFoundException e) {
					Toast.makeText(HomePageSuits.this, "No app store found", Toast.LENGTH_SHORT).show();
				}
					}
		});
		
		app2_bpchecker_mc.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("market://details?id=com.ia2.bpscanner"))); 
				} catch (ActivityNotFoundException e) {
					Toast.makeText(HomePageSuits.this, "No app store found", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		app3_fakecall_primus.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("market://details?id=com.example.fakecall.id.prank")));
				} catch (ActivityNotFoundException e) {
					Toast.makeText(HomePageSuits.this, "No app store found", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
	}
	@Override
	public void onResume(){
		super.onResume();
		// Forwards the resume event to the StartApp ad object built in onCreate.
		startAppAd.onResume();
	
	}

	@Override
	public void onBackPressed() {

		// Back opens RecommendedAppsActivity and finishes this screen, so this screen is not left
		// under the new activity.
		Intent i=new Intent(getApplicationContext(),RecommendedAppsActivity.class);
		startActivity(i);
		finish();
		super.onBackPressed();

	}
	

	
}
