/*
 * Drives CWActivity through its lifecycle with Robolectric and checks what reaches the SDKs. The
 * launch intent's data, or else its data extra, becomes the UC SDK's pullup_info. Umeng is
 * initialised, and Countly queues session begin and end requests. It also checks that results and
 * new intents reach the activity's listeners.
 */
package com.solbelor.clonewar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.solbelor.clonewar.cn.ChannelUtil;
import com.umeng.commonsdk.UMConfigure;

import cn.uc.gamesdk.UCGameSdk;
import ly.count.android.sdk.Countly;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class CWActivityTest {

	@Test
	public void startHandsLaunchDataToSdkAndStartsAnalytics() {
		// Halts the shared Countly instance so it is no longer initialised. The activity's start
		// then runs init again, which the app_key check below depends on.
		Countly.sharedInstance().halt();
		Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("uc://pullup?id=7"));
		ActivityController<CWActivity> controller = Robolectric.buildActivity(CWActivity.class, launch).setup();
		assertSame(controller.get(), CWActivity.currentActivity);
		assertEquals("uc://pullup?id=7", CWActivity.pullupInfo);
		assertEquals("uc://pullup?id=7", UCGameSdk.defaultSdk().getInitParams().get("pullup_info"));
		assertTrue(UMConfigure.getInitStatus());
		// Countly keeps pending requests as text in the COUNTLY_STORE preferences under
		// CONNECTIONS. The test searches that text for parameters.
		String queue = controller.get().getSharedPreferences("COUNTLY_STORE", 0).getString("CONNECTIONS", "");
		assertTrue(queue.contains("begin_session=1") && queue.contains("app_key=countly-app-key"));

		controller.pause().stop();
		queue = controller.get().getSharedPreferences("COUNTLY_STORE", 0).getString("CONNECTIONS", "");
		assertTrue(queue.contains("end_session=1"));

		// destroyed: the SDK's events no longer reach the channel code
		boolean[] loggedOut = {false};
		// The listener is set before destroy, so a flag still false shows the event was dropped
		// after destroy, not that no listener existed.
		ChannelUtil.SetLogout(() -> loggedOut[0] = true);
		controller.destroy();
		UCGameSdk.defaultSdk().logoutFromAccountMenu();
		assertFalse(loggedOut[0]);
	}

	@Test
	public void launchDataFallsBackToDataExtra() {
		// There is no data URI here, so pullup_info can only come from the data extra.
		Intent launch = new Intent().putExtra("data", "from-extra");
		Robolectric.buildActivity(CWActivity.class, launch).setup();
		assertEquals("from-extra", UCGameSdk.defaultSdk().getInitParams().get("pullup_info"));
	}

	@Test
	public void resultsAndNewIntentsReachListeners() {
		ActivityController<CWActivity> controller = Robolectric.buildActivity(CWActivity.class).setup();
		CWActivity act = controller.get();
		AtomicReference<Intent> received = new AtomicReference<>();
		act.setActivityResultListener((requestCode, resultCode, data) -> received.set(data));
		// Both listeners write into one reference, so each check sees the latest delivery.
		act.setNewIntentListener(received::set);

		Intent request = new Intent("pick");
		Intent result = new Intent("picked");
		act.startActivityForResult(request, 9);
		// receiveResult goes through the activity's onActivityResult, which must pass the very
		// same Intent object to the listener.
		shadowOf(act).receiveResult(request, Activity.RESULT_OK, result);
		assertSame(result, received.get());

		Intent newIntent = new Intent("again");
		controller.newIntent(newIntent);
		assertEquals("again", received.get().getAction());
	}
}
