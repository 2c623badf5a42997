/*
 * Starts a Countly session for an activity and ends it on stop. The shared instance is initialised
 * only on the first start, with the COUNTLY_SERVER_URL and COUNTLY_APP_KEY metadata.
 */
package com.solbelor.clonewar.countly;

import android.app.Activity;

import com.solbelor.clonewar.SystemUtil;

import ly.count.android.sdk.Countly;

public class CountlyUtil {

	public static void FT_Countly_OnStart(Activity act) {
		if (!Countly.sharedInstance().isInitialized()) {
			String serverUrl = SystemUtil.getApplicationMetaData(act, "COUNTLY_SERVER_URL");
			String appKey = SystemUtil.getApplicationMetaData(act, "COUNTLY_APP_KEY");
			Countly.sharedInstance().init(act, serverUrl, appKey);
		}
		Countly.sharedInstance().onStart(act);
	}

	public static void FT_Countly_OnStop() {
		Countly.sharedInstance().onStop();
	}
}
