package com.torrania.balloonphotframes;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Screen that Back from home leads to. Its one control opens the developer page; Back leaves the
 * app, since HomePageSuits has finished.
 */
public class RecommendedAppsActivity extends Activity {

	LinearLayout more_apps;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.recommended_apps);

		more_apps = (LinearLayout) findViewById(R.id.more_apps_id);
		more_apps.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")));
			}
		});
	}
}
