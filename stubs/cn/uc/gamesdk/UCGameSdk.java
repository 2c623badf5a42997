// Stand-in for the UC game SDK (sign-in and billing are not rebuilt): it answers each call
// with the SDK's event numbers, delivered to the registered receivers' @Subscribe methods.
// Billing answers unpaid unless test code sets paid.
package cn.uc.gamesdk;

import android.app.Activity;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.param.SDKParams;

import java.lang.reflect.Method;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

public class UCGameSdk {

	private static final UCGameSdk defaultSdk = new UCGameSdk();

	public static boolean paid = false;

	private final Set<SDKEventReceiver> receivers = new CopyOnWriteArraySet<>();
	private boolean inited = false;
	private SDKParams initParams;

	public static UCGameSdk defaultSdk() {
		return defaultSdk;
	}

	public void registerSDKEventReceiver(SDKEventReceiver receiver) {
		receivers.add(receiver);
	}

	public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
		receivers.remove(receiver);
	}

	// fails (event 2) without the game's settings
	public void initSdk(Activity act, SDKParams params) throws AliLackActivityException {
		if (act == null)
			throw new AliLackActivityException();
		initParams = params;
		inited = params.get("gameParams") != null;
		if (inited)
			send(1, null);
		else
			send(2, "no gameParams");
	}

	public SDKParams getInitParams() {
		return initParams;
	}

	public void login(Activity act, SDKParams params) throws AliLackActivityException, AliNotInitException {
		check(act);
		send(4, UUID.randomUUID().toString());
	}

	/**
	 * The pay parameters are ignored here, unlike the SDK, whose pay screen builds its order from
	 * them. With paid set, event 7 gets an empty order and then event 8 gets the same order.
	 * Otherwise only event 8 fires, with null.
	 */
	public void pay(Activity act, SDKParams params) throws AliLackActivityException, AliNotInitException {
		check(act);
		OrderInfo order = null;
		if (paid) {
			order = new OrderInfo();
			send(7, order);
		}
		send(8, order);
	}

	public void exit(Activity act, SDKParams params) throws AliLackActivityException, AliNotInitException {
		check(act);
		send(15, null);
	}

	// the player logs out in the SDK's own account menu
	public void logoutFromAccountMenu() {
		send(13, null);
	}

	private void check(Activity act) throws AliLackActivityException, AliNotInitException {
		if (act == null)
			throw new AliLackActivityException();
		if (!inited)
			throw new AliNotInitException();
	}

	private void send(int event, Object arg) {
		for (SDKEventReceiver receiver : receivers) {
			for (Method method : receiver.getClass().getDeclaredMethods()) {
				Subscribe subscribe = method.getAnnotation(Subscribe.class);
				if (subscribe == null || subscribe.event() != event)
					continue;
				method.setAccessible(true);
				try {
					if (method.getParameterCount() == 0)
						method.invoke(receiver);
					else
						method.invoke(receiver, arg);
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}
}
