/*
 * Handles the alarm broadcasts set by NotificationUtil.Push. The id comes from the last
 * dot-separated part of the action, so com.solbelor.clonewar.cn.1003 gives 1003, and a non-numeric
 * tail falls back to 1001.
 */
package com.solbelor.clonewar.cn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LocalNotificationReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		String actStr = intent.getAction();
		if(actStr.startsWith("com.solbelor.clonewar.cn")){
			String[] strs = actStr.split("\\.");
			String idStr = strs[strs.length - 1];
			int id = 1001;
			try {
				id = Integer.parseInt(idStr);
			} catch (Exception e) {
			}
			NotificationUtil.AddNotification(context, id);
		}
	}
}
