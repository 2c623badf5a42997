/*
 * Static device queries: installed packages, locale country, SIM operator name, a screen wake lock
 * and application meta-data. The wake lock is the only shared state, created on the first
 * setWakeLock call and reused afterwards.
 */
package com.solbelor.clonewar;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import java.util.List;
import java.util.Locale;

public class SystemUtil {

	private static PowerManager.WakeLock wakeLock = null;

	public static boolean isPackageInstalled(Activity act, String targetPackage) {
		PackageManager pm = act.getPackageManager();
		String pn = "";
		// Linear scan of every installed package, and a null list yields false.
		List<PackageInfo> pinfo = pm.getInstalledPackages(0);
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				pn = pinfo.get(i).packageName;
				if (pn.equals(targetPackage)) {
					return true;
				}
			}
		}
		return false;
	}

	public static String getCountry() {
		return Locale.getDefault().getCountry();
	}

	public static String getCarrierName(Activity act) {
		String carrierName = "unknown";
		TelephonyManager telephonyManager = ((TelephonyManager) act.getSystemService(Context.TELEPHONY_SERVICE));
		if (telephonyManager != null) {
			// "unknown" is kept only when the service is missing. Otherwise the operator name is
			// returned as given, possibly empty.
			carrierName = telephonyManager.getSimOperatorName();
		}
		return carrierName;
	}

	public static void setWakeLock(Activity act, boolean isEnabled) {

		if (wakeLock == null) {
			PowerManager powerManager = (PowerManager) act.getSystemService(Context.POWER_SERVICE);
			wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "CWWakeLock"); // deprecated
			// Without reference counting, one release undoes any number of acquires.
			wakeLock.setReferenceCounted(false);
		}

		if (isEnabled) {
			wakeLock.acquire();
		} else if (wakeLock.isHeld()) {
			wakeLock.release();
		}
	}

	public static String getApplicationMetaData(Activity act, String key) {
		String value = null;
		// A missing package, a null metaData bundle or any other exception leaves value null,
		// which the step below turns into "".
		try {
			ApplicationInfo appInfo = act.getPackageManager().getApplicationInfo(act.getPackageName(),
			        PackageManager.GET_META_DATA);
			value = appInfo.metaData.getString(key);
		} catch (Exception e) {
		}

		// when meta data not found, value will be null
		if (value == null)
			value = "";

		return value;
	}
}
