// Stand-in for the AppsFlyer SDK's AppsFlyerLib: only what AppsFlyerLib$3 reaches.
package com.appsflyer;

import android.content.Context;

import java.util.Map;

public class AppsFlyerLib {

	// the app's conversion listener
	static AppsFlyerConversionListener ˏॱ;

	// reports the attribution data to the listener
	static void access$1500(Map<String, String> attributionData) {
		if (ˏॱ != null)
			ˏॱ.onAppOpenAttribution(attributionData);
	}

	// stores a value in the SDK's preferences
	static void access$2800(Context context, String key, String value) {
		context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE).edit().putString(key, value).apply();
	}
}
