/*
 * Checks SystemUtil's device and app queries against Robolectric's shadows. It also checks that
 * repeated setWakeLock calls with the same value leave the latest lock held once and then
 * released.
 */
package com.solbelor.clonewar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SystemUtilTest {

	private final Activity act = Robolectric.buildActivity(CWActivity.class).setup().get();

	@Test
	public void deviceAndAppInfo() {
		// This is the app's own package, so Robolectric reports it as installed.
		assertTrue(SystemUtil.isPackageInstalled(act, "com.solbelor.clonewar.cn.aligames"));
		assertFalse(SystemUtil.isPackageInstalled(act, "com.example.absent"));
		Locale.setDefault(Locale.CHINA);
		assertEquals("CN", SystemUtil.getCountry());
		shadowOf(act.getSystemService(TelephonyManager.class)).setSimOperatorName("China Unicom");
		assertEquals("China Unicom", SystemUtil.getCarrierName(act));
		assertEquals("UC", SystemUtil.getApplicationMetaData(act, "UMENG_CHANNEL"));
		// A missing key gives an empty string, not null.
		assertEquals("", SystemUtil.getApplicationMetaData(act, "NO_SUCH_KEY"));
	}

	@Test
	public void wakeLockIsHeldAndReleasedOnlyWhenHeld() {
		SystemUtil.setWakeLock(act, true);
		// Wake locks count references by default. This second true must not add a hold that the
		// single false below would leave in place.
		SystemUtil.setWakeLock(act, true);
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		SystemUtil.setWakeLock(act, false);
		assertFalse(lock.isHeld());
		// A second false must not release again, because releasing a counted lock that is not held
		// throws.
		SystemUtil.setWakeLock(act, false);
		assertFalse(lock.isHeld());
	}
}
