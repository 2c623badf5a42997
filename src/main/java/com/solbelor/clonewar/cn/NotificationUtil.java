/*
 * Schedules local notifications with AlarmManager and shows them with NotificationManager. Push
 * cancels any pending alarm for the id, then sets a wake-up alarm whose broadcast action ends in
 * the id. LocalNotificationReceiver parses that id and calls AddNotification, which chooses the
 * text by id and opens CWActivity on tap. Every alarm uses request code 0, so only the action
 * tells alarms apart, and Push and CancelPush must build it the same way.
 */
package com.solbelor.clonewar.cn;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.solbelor.clonewar.CWActivity;
import com.solbelor.clonewar.cn.aligames.R;

import java.util.Calendar;

public class NotificationUtil {
	
	public static void Push(Context act, int notifyID, int time) {

		// Clearing first leaves only the new time when the same id is pushed again.
		CancelPush(act, notifyID);
		
		Calendar calendar = Calendar.getInstance();
		// time is in seconds from now, so 28800 fires eight hours later.
		calendar.add(Calendar.SECOND, time);
		Intent alarmIntent = new Intent(act, LocalNotificationReceiver.class);
		alarmIntent.setAction("com.solbelor.clonewar.cn." + notifyID);
		PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(act,
				0, alarmIntent, 0);
		AlarmManager alarmManager = (AlarmManager) act
				.getSystemService(Context.ALARM_SERVICE);
		alarmManager.set(AlarmManager.RTC_WAKEUP,
				calendar.getTimeInMillis(), alarmPendingIntent);
	}
	
	public static void CancelPush(Context act, int notifyID)
	{
		Intent alarmIntent = new Intent(act, LocalNotificationReceiver.class);
		alarmIntent.setAction("com.solbelor.clonewar.cn." + notifyID);
		PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(act,
				0, alarmIntent, 0);
		AlarmManager alarmManager = (AlarmManager) act
				.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(alarmPendingIntent);
	}

	public static void AddNotification(Context act, int id) {

		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(act)
		        .setSmallIcon(R.drawable.app_notificatoin128)
		        .setContentTitle(getTitle(id))
		        .setContentText(getContent(id));

		Intent appIntent = new Intent(act, CWActivity.class);
		// Request code 0 and flags 0 are shared by all notifications, and the tap starts
		// CWActivity with no extras.
		PendingIntent pappIntent = PendingIntent.getActivity(act, 0, appIntent, 0);
		mBuilder.setContentIntent(pappIntent);
		mBuilder.setAutoCancel(true);
		
		NotificationManager mNotificationManager = (NotificationManager) act.getSystemService(Context.NOTIFICATION_SERVICE);
		// Posting under the same id replaces an earlier notification with that id, and
		// CancelNotification removes it by the same id.
		mNotificationManager.notify(id, mBuilder.build());
	}
	
	public static void CancelNotification(Context act, int id){
		NotificationManager mNotificationManager = (NotificationManager) act.getSystemService(Context.NOTIFICATION_SERVICE);
		mNotificationManager.cancel(id);
	}
	
	private static String getTitle(int id){
		return "克隆战争";
	}
	
	/**
	 * Ids 1001 to 1004 each have their own text, and any other id gets the default.
	 */
	private static String getContent(int id){
		String contentStr = "";
		switch(id){
		case 1001:
			contentStr = "您的挂机时间已达8个小时，克隆小姐姐喊您上线领取经验啦！";
			break;
		case 1002:
			contentStr = "您有一次免费高级克隆的机会啦~快来一发入魂吧！";
			break;
		case 1003:
			contentStr = "指挥官，您的补给已经送达！";
			break;
		case 1004:
			contentStr = "亲爱的指挥官，夜深了，睡前来领取一波挂机奖励吧！";
			break;
		default:
			contentStr = "克隆小姐姐喊您上线领取经验啦！";
			break;
		}
		return contentStr;
	}
}
