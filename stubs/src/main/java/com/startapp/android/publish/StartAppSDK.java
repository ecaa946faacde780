package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

/** Stand-in for the StartApp SDK's set-up: it only logs. */
public class StartAppSDK {

	public static void init(Context context, String appId, boolean returnAds) {
		Log.d("StartAppSDK", "init " + appId);
	}
}
