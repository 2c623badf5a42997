// Stand-in for the AppsFlyer SDK's AppsFlyerLib: only what AppsFlyerLib$3 reaches. In the SDK
// ˋ and both ॱ are synthetic accessors, which source can't call; here they are plain methods.
package com.appsflyer;

import android.content.Context;

import java.util.Map;

public class AppsFlyerLib {

	// the app's conversion listener
	static AppsFlyerConversionListener ˏॱ;

	// reports the attribution data to the listener
	static void ˋ(Map<String, String> attributionData) {
		if (ˏॱ != null)
			ˏॱ.onAppOpenAttribution(attributionData);
	}

	static AppsFlyerConversionListener ॱ() {
		return ˏॱ;
	}

	// stores a value in the SDK's preferences
	static void ॱ(Context context, String key, String value) {
		context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE).edit().putString(key, value).apply();
	}
}
