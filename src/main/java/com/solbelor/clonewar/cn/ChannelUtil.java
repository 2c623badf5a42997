/*
 * Static bridge between the game and UCUtil. Login and Purchase store the caller's success and
 * failure listeners in static fields, then call UCUtil. UCUtil later calls the Notify methods,
 * which forward to the stored listener and do nothing when none is set. Every Login or Purchase
 * call replaces the previous pair, so only the latest caller hears results.
 */
package com.solbelor.clonewar.cn;

import android.app.Activity;
import android.util.Log;

public class ChannelUtil {
	
	/**
	 * Last value given to ReportUserInfo, starting as "", and passed to UCUtil.Purchase as its
	 * third argument.
	 */
	public static String infoJson = "";
	
	private static IOnLoginSucceedListener _onLoginSucceedListener;
	private static IOnLoginFailedListener _onLoginFailedListener;
	private static IOnPurchaseSucceedListener _onPurchaseSucceedListener;
	private static IOnPurchaseFailedListener _onPurchaseFailedListener;
	/**
	 * Set only through SetLogout, independent of Login.
	 */
	private static OnLogoutListener _onLogoutListener;
	
	public interface IOnLoginSucceedListener
	{
		public void onLoginSucceed(String name, String channelID, String token);
	}
	public interface IOnLoginFailedListener
	{
		public void onLoginFailed(String dataJson, String errorJson);
	}
	public interface IOnPurchaseSucceedListener
	{
		public void onPurchaseSucceed(String dataJson, String hashJson);
	}
	public interface IOnPurchaseFailedListener
	{
		public void onPurchaseFailed(String dataJson, String errorJson);
	}
	public interface OnLogoutListener
	{
		public void onLogout();
	}
	
	/**
	 * UCUtil passes a JSON string like {"sid":"..."} as name, with channelID and token empty.
	 */
	public static void NotifyLoginSucceed(String name, String channelID, String token)
	{
		if(_onLoginSucceedListener != null)
			_onLoginSucceedListener.onLoginSucceed(name, channelID, token);
	}
	
	public static void NotifyLoginFailed(String dataJson, String errorJson)
	{
		if(_onLoginFailedListener != null)
			_onLoginFailedListener.onLoginFailed(dataJson, errorJson);
	}
	
	public static void NotifyLogout()
	{
		if(_onLogoutListener != null)
			_onLogoutListener.onLogout();
	}
	
	public static void Init(Activity act)
	{
		// Must run after CWActivity has set pullupInfo, since UCUtil.Init reads it.
		UCUtil.Init(act);
	}
	
	// 登录
	public static void Login(Activity act, IOnLoginSucceedListener onLoginSucceedListener, IOnLoginFailedListener onLoginFailedListener)
	{
		_onLoginSucceedListener = onLoginSucceedListener;
		_onLoginFailedListener = onLoginFailedListener;
		UCUtil.Login(act);
	}

	public static void NotifyPurchaseSucceed(String dataJson, String hashJson)
	{
		if(_onPurchaseSucceedListener != null){
			Log.d("UCUtil", "_onPurchaseSucceedListener");
			_onPurchaseSucceedListener.onPurchaseSucceed(dataJson, hashJson);
		}
	}
	
	public static void NotifyPurchaseFailed(String dataJson, String errorJson)
	{
		if(_onPurchaseFailedListener != null)
			_onPurchaseFailedListener.onPurchaseFailed(dataJson, errorJson);
	}
	
	//支付
	public static void Purchase(Activity act, String jsonData, String hash, IOnPurchaseSucceedListener onPurchaseSucceedListener, IOnPurchaseFailedListener onPurchaseFailedListener)
	{
		_onPurchaseSucceedListener = onPurchaseSucceedListener;
		_onPurchaseFailedListener = onPurchaseFailedListener;
		// ReportUserInfo has to run first for infoJson to hold anything other than "".
		UCUtil.Purchase(act, jsonData, infoJson);
	}
	
	//send user info
	public static void ReportUserInfo(Activity act, String jsonData)
	{
		// Stored as given, without parsing, and replaced on each call.
		infoJson = jsonData;
	}
	
	//退出游戏
	public static void ExitGame(Activity act)
	{
	    // The outcome arrives later as a UCUtil event: onExitSucc finishes the activity.
	    UCUtil.exitGame(act);
	}
	
	public static void SetLogout(OnLogoutListener onLogoutListener)
	{
		_onLogoutListener = onLogoutListener;
	}
}
