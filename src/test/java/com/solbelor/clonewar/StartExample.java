/*
 * Runs one scripted session in order and prints each outcome instead of asserting: launch with a
 * pull-up URI, login, user info, a purchase, a notification fired at once, and exit. Every step
 * uses the activity built first.
 */
package com.solbelor.clonewar;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;

import com.solbelor.clonewar.cn.ChannelUtil;
import com.solbelor.clonewar.cn.NotificationUtil;

import cn.uc.gamesdk.UCGameSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

// The start, not a test: Android (Robolectric) launches CWActivity as a UC pull-up does,
// then this plays the game's Unity scripts and prints what comes back.
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@Test
	public void run() throws Exception {
		Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("uc://pullup?server=3"));
		CWActivity act = Robolectric.buildActivity(CWActivity.class, launch).setup().get();
		System.out.println("SDK started with pullup_info: " + UCGameSdk.defaultSdk().getInitParams().get("pullup_info"));

		CountDownLatch login = new CountDownLatch(1);
		ChannelUtil.Login(act, (name, channelID, token) -> {
			System.out.println("onLoginSucceed: " + name);
			login.countDown();
		}, (data, error) -> {
			System.out.println("onLoginFailed");
			login.countDown();
		});
		// Waits at most five seconds for either callback. await's result is ignored, so a timeout
		// still lets the run go on.
		login.await(5, TimeUnit.SECONDS);

		ChannelUtil.ReportUserInfo(act, "{\"uid\":\"10086\",\"lv\":\"12\"}");
		String[] purchase = {"no listener told: the player left the pay screen unpaid"};
		ChannelUtil.Purchase(act, "{\"cpOrderId\":\"cw-1\",\"amount\":\"6.00\"}", "",
				(data, hash) -> purchase[0] = "onPurchaseSucceed", (data, error) -> purchase[0] = "onPurchaseFailed");
		// Purchase reports through its callbacks before returning, so the value can be printed
		// straight after the call.
		System.out.println("Purchase: " + purchase[0]);

		NotificationUtil.Push(act, 1002, 60);
		ShadowAlarmManager alarms = shadowOf(act.getSystemService(AlarmManager.class));
		// Fires the sixty-second alarm at once. Idling the main looper then delivers its broadcast
		// before the notification is looked up.
		alarms.fireAlarm(alarms.peekNextScheduledAlarm());
		ShadowLooper.idleMainLooper();
		// Uses the same id, 1002, as the push. Null means nothing was posted.
		Notification shown = shadowOf(act.getSystemService(NotificationManager.class)).getNotification(1002);
		System.out.println("Notification when the alarm arrives: " + (shown == null ? "none"
				: shown.extras.getString(Notification.EXTRA_TITLE) + " / " + shown.extras.getString(Notification.EXTRA_TEXT)));

		ChannelUtil.ExitGame(act);
		System.out.println("After ExitGame the activity is finishing: " + act.isFinishing());
	}
}
