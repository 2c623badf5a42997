/*
 * Initialises Umeng for phones and forwards resume and pause to MobclickAgent. init must run
 * first, because it stores the activity that both later calls pass on.
 */
package com.solbelor.clonewar.umeng;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class UmengUtil {

	private static Activity activity = null;

	// app key and channel: the manifest's UMENG_APPKEY and UMENG_CHANNEL
	public static void init(Activity act) {
		activity = act;
		UMConfigure.init(act, UMConfigure.DEVICE_TYPE_PHONE, null);
	}

	public static void onResume() {
		MobclickAgent.onResume(activity);
	}

	public static void onPause() {
		MobclickAgent.onPause(activity);
	}
}
