/*
 * Wraps UCGameSdk. Init registers a static event receiver and starts the SDK with a fixed game id,
 * landscape orientation and CWActivity.pullupInfo. The receiver then turns SDK events into
 * ChannelUtil notifications or finishes the activity. Login waits on a background thread, polling
 * isInited every 100 ms, until onInitSucc or onInitFailed sets it. Destroy unregisters the
 * receiver.
 */
package com.solbelor.clonewar.cn;

import android.app.Activity;
import android.util.Log;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.alibaba.fastjson.JSONObject;
import com.solbelor.clonewar.CWActivity;

public class UCUtil {
	
	/**
	 * Volatile so the polling login thread sees the write made by the event handler.
	 */
	private static volatile boolean isInited = false;
	
	/**
	 * gpi and sdkParams are shared, so Login sends the same parameters Init built.
	 */
	private static ParamInfo gpi = new ParamInfo();
	private static SDKParams sdkParams = new SDKParams();
	
	// 事件监听类
	private static SDKEventReceiver eventReceiver = new SDKEventReceiver() {

		@Subscribe(event = 1)
		private void onInitSucc() {
			isInited = true;
		}

		@Subscribe(event = 2)
		private void onInitFailed(String msg) {
			// Set on failure too, so Login still proceeds. The SDK may then throw
			// AliNotInitException, which Login reports through NotifyLoginFailed.
			isInited = true;
		}

		@Subscribe(event = 4)
		private void onLoginSucc(String sid) {
			JSONObject newJson = new JSONObject();
			newJson.put("sid", sid);
			// The sid is wrapped as {"sid": sid} and sent as the name argument.
			ChannelUtil.NotifyLoginSucceed(newJson.toJSONString(), "", "");
		}

		@Subscribe(event = 5)
		private void onLoginFailed(String desc) {
		}

		@Subscribe(event = 7)
		private void onCreateOrderSucc(OrderInfo orderInfo) {
		}

		@Subscribe(event = 8)
		private void onPayUserExit(OrderInfo orderInfo) {
			Log.d("UCUtil", "PayUserExit1");
			if(orderInfo != null)
			{
				Log.d("UCUtil", "PayUserExit2");
				// Any non-null order is reported as success with empty strings.
				ChannelUtil.NotifyPurchaseSucceed("", "");
			}
		}

		@Subscribe(event = 13)
		private void onLogoutSucc() {
			ChannelUtil.NotifyLogout();
		}

		@Subscribe(event = 15)
		private void onExitSucc() {
			// Relies on CWActivity.onCreate having set currentActivity.
			CWActivity.currentActivity.finish();
		}

		@Subscribe(event = 16)
		private void onExitCanceled() {
		}
	};
	
	// 初始化
	public static void Init(Activity act)
	{
		// 注册事件监听器
		UCGameSdk.defaultSdk().registerSDKEventReceiver(eventReceiver);
		
		// 设置游戏信息
		gpi.setGameId(848086);
		gpi.setOrientation(UCOrientation.LANDSCAPE);
		sdkParams.put("gameParams", gpi);
		// Read at this moment, so later changes to pullupInfo do not reach the SDK.
		sdkParams.put("pullup_info", CWActivity.pullupInfo);
		
		try{
			UCGameSdk.defaultSdk().initSdk(act, sdkParams);
		}catch(AliLackActivityException e){
			e.printStackTrace();
		}
	}
	
	public static void Login(final Activity act)
	{
		// The SDK login call runs on this new thread, not the caller's, and only after init.
		Thread loginThread = new Thread(new Runnable(){
			@Override
			public void run() {
				while(true){
					if(isInited)
						break;
					else{
						try {
							Thread.sleep(100);
						} catch (InterruptedException e) {
						}
					}
				}
				try{
					UCGameSdk.defaultSdk().login(act, sdkParams);
				} catch(AliLackActivityException e){
					e.printStackTrace();
				} catch (AliNotInitException e) {
					ChannelUtil.NotifyLoginFailed("", "");
					e.printStackTrace();
				}
			}
		});
		loginThread.start();
	}
	
	public static void Destroy()
	{
		// 注销事件监听类
		UCGameSdk.defaultSdk().unregisterSDKEventReceiver(eventReceiver);
	}
	
	// UC退出
	public static void exitGame(Activity act)
	{
		try {
			// Exceptions are dropped, and the result comes back through onExitSucc or
			// onExitCanceled.
			UCGameSdk.defaultSdk().exit(act, null);
		} catch (AliNotInitException | AliLackActivityException e) {
		}
	}
	
	public static void Purchase(Activity act, String productJson, String hashData)
	{
		// A parse failure yields empty strings, so the order still goes to pay with blank fields.
		UCProductData data = UCProductData.FromJson(productJson);
		SDKParams orderParams = new SDKParams();
		orderParams.put("callbackInfo", data.callbackInfo);
		orderParams.put("notifyUrl", data.notifyUrl);
		orderParams.put("amount", data.amount);
		orderParams.put("cpOrderId", data.cpOrderId);
		orderParams.put("accountId", data.accountId);
		orderParams.put("signType", data.signType);
		orderParams.put("sign", data.sign);
		try{
			UCGameSdk.defaultSdk().pay(act, orderParams);
		} catch (AliLackActivityException e) {
			e.printStackTrace();
		} catch (AliNotInitException e) {
			ChannelUtil.NotifyLoginFailed("", "");
			e.printStackTrace();
		}
	}
}
