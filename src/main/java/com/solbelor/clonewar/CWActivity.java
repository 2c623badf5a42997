/*
 * Unity activity that records itself and its launch data in static fields, starts the channel and
 * Umeng helpers on create, and passes lifecycle events on to Countly, Umeng and UCUtil. pullupInfo
 * must be set before ChannelUtil.Init, because UCUtil.Init reads it into the SDK parameters at
 * that moment.
 */
package com.solbelor.clonewar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.solbelor.clonewar.cn.ChannelUtil;
import com.solbelor.clonewar.cn.UCUtil;
import com.solbelor.clonewar.countly.CountlyUtil;
import com.solbelor.clonewar.umeng.UmengUtil;
import com.unity3d.player.UnityPlayerActivity;

public class CWActivity extends UnityPlayerActivity {

	/**
	 * Read by UCUtil's onExitSucc to finish the game, and null until the first onCreate.
	 */
	public static Activity currentActivity = null;
	public static String pullupInfo = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentActivity = this;
		
		Intent intent = getIntent();
		// getDataString is null when the launch intent has no data URI, which isEmpty treats like
		// "". The "data" extra then replaces it, and pullupInfo can stay null if that extra is
		// also absent.
		pullupInfo = intent.getDataString();
		if(TextUtils.isEmpty(pullupInfo))
			pullupInfo = intent.getStringExtra("data");
		
		ChannelUtil.Init(this);
//		 Umeng
		UmengUtil.init(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		
		CountlyUtil.FT_Countly_OnStart(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		UmengUtil.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		UmengUtil.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		
		CountlyUtil.FT_Countly_OnStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		UCUtil.Destroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// At most one result listener and one new-intent listener are held, and each setter call
		// replaces the previous one. The result listener runs before the base class sees the
		// result.
		if (_onActivityResultListener != null) {
			_onActivityResultListener.onActivityResult(requestCode, resultCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (_onNewIntentListener != null) {
			_onNewIntentListener.onNewIntent(intent);
		}
	}

	private IOnActivityResultListener _onActivityResultListener;
	private IOnNewIntentListener _onNewIntentListener;

	public interface IOnActivityResultListener {
		public void onActivityResult(int requestCode, int resultCode, Intent data);
	}

	public interface IOnNewIntentListener {
		public void onNewIntent(Intent intent);
	}

	public void setActivityResultListener(IOnActivityResultListener onActivityResultListener) {
		_onActivityResultListener = onActivityResultListener;
	}

	public void setNewIntentListener(IOnNewIntentListener onNewIntentListener) {
		_onNewIntentListener = onNewIntentListener;
	}
}
