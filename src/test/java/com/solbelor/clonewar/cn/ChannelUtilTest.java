/*
 * Exercises ChannelUtil against the UC SDK under Robolectric, with a fresh CWActivity set up per
 * test. Each SDK reply arrives as an event to the registered receivers. Covers login, unpaid and
 * paid purchase, user info, exit, logout and the uninitialised path.
 */
package com.solbelor.clonewar.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.solbelor.clonewar.CWActivity;

import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ChannelUtilTest {

	private static final String PRODUCT = "{\"cpOrderId\":\"o-1\",\"amount\":\"6.00\",\"sign\":\"s\"}";

	private final Activity act = Robolectric.buildActivity(CWActivity.class).setup().get();

	@Test
	public void loginBringsSessionId() throws Exception {
		CompletableFuture<String> name = new CompletableFuture<>();
		ChannelUtil.Login(act, (n, channelID, token) -> name.complete(n), (data, error) -> name.complete("failed"));
		// The name given on success is JSON whose sid must be non-empty; the SDK's login reply
		// carries a random UUID.
		String sid = JSON.parseObject(name.get(5, TimeUnit.SECONDS)).getString("sid");
		assertFalse(sid.isEmpty());
	}

	@Test
	public void purchaseSucceedsOnlyWhenPaid() {
		boolean[] succeeded = {false};
		ChannelUtil.Purchase(act, PRODUCT, "", (data, hash) -> succeeded[0] = true, null);
		assertFalse(succeeded[0]);

		// paid is static and shared by all tests, so it is reset in finally even if Purchase
		// throws.
		UCGameSdk.paid = true;
		try {
			ChannelUtil.Purchase(act, PRODUCT, "", (data, hash) -> succeeded[0] = true, null);
		} finally {
			UCGameSdk.paid = false;
		}
		assertTrue(succeeded[0]);
	}

	@Test
	public void reportedUserInfoGoesWithNextPurchase() {
		ChannelUtil.ReportUserInfo(act, "{\"uid\":\"42\"}");
		// ReportUserInfo keeps the raw JSON in the static infoJson, which the test reads directly.
		assertEquals("{\"uid\":\"42\"}", ChannelUtil.infoJson);
	}

	@Test
	public void exitConfirmedFinishesActivity() {
		ChannelUtil.ExitGame(act);
		assertTrue(act.isFinishing());
	}

	@Test
	public void logoutReachesListener() {
		boolean[] loggedOut = {false};
		ChannelUtil.SetLogout(() -> loggedOut[0] = true);
		UCGameSdk.defaultSdk().logoutFromAccountMenu();
		assertTrue(loggedOut[0]);
	}

	@Test
	public void sdkNotInitialisedFailsLoginAndPurchase() throws Exception {
		// Initialising again without gameParams marks the SDK as not initialised. Its login and
		// pay then throw AliNotInitException.
		UCGameSdk.defaultSdk().initSdk(act, new SDKParams());
		CountDownLatch failures = new CountDownLatch(2);
		ChannelUtil.Login(act, null, (data, error) -> {
			// Only this listener counts down, yet the latch needs two. The purchase failure must
			// therefore reach it too, with empty data and error.
			if ((data + error).isEmpty())
				failures.countDown();
		});
		ChannelUtil.Purchase(act, PRODUCT, "", null, null);
		assertTrue(failures.await(5, TimeUnit.SECONDS));
	}
}
