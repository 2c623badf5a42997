/*
 * Checks the two callbacks of AppsFlyerLib$3 under Robolectric. Each test builds one with
 * attribution holding a link entry and a weak reference to the application, then calls one
 * callback. The assertions read the JSON stored under deeplinkAttribution in the appsflyer-data
 * preferences, and what reached the listener.
 */
package com.appsflyer;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppsFlyerLibTest {

	private final Context ctx = RuntimeEnvironment.getApplication();
	private final Map<String, String> reported = new HashMap<>();

	private AppsFlyerLib$3 callback() {
		// Replaces the static listener on every call. JUnit makes a new test instance per test, so
		// each listener fills only that test's own reported map.
		AppsFlyerLib.ˏॱ = new AppsFlyerConversionListener() {
			public void onAppOpenAttribution(Map<String, String> data) {
				reported.putAll(data);
			}

			public void onAttributionFailure(String errorMessage) {
				reported.put("error", errorMessage);
			}
		};
		Map<String, String> attribution = new HashMap<>();
		attribution.put("link", "af-link");
		return new AppsFlyerLib$3(null, attribution, new WeakReference<>(ctx));
	}

	private String stored() {
		return ctx.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE).getString("deeplinkAttribution", null);
	}

	@Test
	public void successMergesStoresAndReports() {
		Map<String, String> received = new HashMap<>();
		received.put("campaign", "spring");
		// After ˋ, both the stored JSON and the listener's map must equal the received entry
		// merged with the link entry given at construction.
		callback().ˋ(received);
		Map<String, String> merged = Map.of("campaign", "spring", "link", "af-link");
		assertEquals(merged, JSON.parseObject(stored()));
		assertEquals(merged, reported);
	}

	@Test
	public void failureStoresAndHandsErrorToListener() {
		callback().ˊ("timeout");
		// The failure path must still store the construction-time attribution on its own, with no
		// received data added.
		assertEquals(Map.of("link", "af-link"), JSON.parseObject(stored()));
		assertEquals("timeout", reported.get("error"));
	}
}
