package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

/** Stand-in for the StartApp ad: each call only logs. No network, no ad. */
public class StartAppAd {

	private static final String TAG = "StartAppAd";

	public StartAppAd(Context context) {
	}

	public void showAd() {
		Log.d(TAG, "showAd");
	}

	public void loadAd() {
		Log.d(TAG, "loadAd");
	}

	public void onResume() {
		Log.d(TAG, "onResume");
	}
}
