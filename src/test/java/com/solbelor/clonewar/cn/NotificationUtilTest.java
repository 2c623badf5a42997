/*
 * Checks local notifications end to end. Push schedules an RTC_WAKEUP alarm whose broadcast action
 * ends in the id. Firing it posts a notification that opens CWActivity, and the cancel calls
 * remove both alarm and notification. A second test covers how the receiver derives id and text
 * from the action.
 */
package com.solbelor.clonewar.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.solbelor.clonewar.CWActivity;
import com.solbelor.clonewar.cn.aligames.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationUtilTest {

	private final Application ctx = RuntimeEnvironment.getApplication();
	private final ShadowAlarmManager alarms = shadowOf(ctx.getSystemService(AlarmManager.class));
	private final ShadowNotificationManager notifications = shadowOf(ctx.getSystemService(NotificationManager.class));

	@Test
	public void pushedAlarmPostsNotificationThatOpensGame() {
		NotificationUtil.Push(ctx, 1003, 60);
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
		// The third argument of Push is in seconds: 60 gives a trigger 60000 ms after now, with
		// one second of slack.
		assertEquals(System.currentTimeMillis() + 60000, alarm.triggerAtTime, 1000);
		assertEquals("com.solbelor.clonewar.cn.1003", shadowOf(alarm.operation).getSavedIntent().getAction());

		alarms.fireAlarm(alarm);
		// The fired alarm's broadcast reaches the receiver only when the main looper runs.
		ShadowLooper.idleMainLooper();
		Notification posted = notifications.getNotification(1003);
		assertEquals("克隆战争", posted.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("指挥官，您的补给已经送达！", posted.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(R.drawable.app_notificatoin128, posted.getSmallIcon().getResId());
		assertEquals(CWActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());

		NotificationUtil.CancelPush(ctx, 1003);
		assertTrue(alarms.getScheduledAlarms().isEmpty());
		NotificationUtil.CancelNotification(ctx, 1003);
		assertNull(notifications.getNotification(1003));
	}

	@Test
	public void receiverTakesIdFromAction() {
		LocalNotificationReceiver receiver = new LocalNotificationReceiver();
		// The suffix soon gives id 1001 and the longer text. The numeric suffix 2000 below is used
		// as the id itself, with the shorter text.
		receiver.onReceive(ctx, new Intent("com.solbelor.clonewar.cn.soon"));
		assertEquals("您的挂机时间已达8个小时，克隆小姐姐喊您上线领取经验啦！", notifications.getNotification(1001).extras.getString(Notification.EXTRA_TEXT));
		receiver.onReceive(ctx, new Intent("com.solbelor.clonewar.cn.2000"));
		assertEquals("克隆小姐姐喊您上线领取经验啦！", notifications.getNotification(2000).extras.getString(Notification.EXTRA_TEXT));
		// An action outside the com.solbelor.clonewar.cn prefix posts nothing, so the count stays
		// at the two notifications above.
		receiver.onReceive(ctx, new Intent("com.example.other.1002"));
		assertEquals(2, notifications.size());
	}
}
