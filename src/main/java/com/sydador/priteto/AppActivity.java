package com.sydador.priteto;

import android.content.Intent;
import android.os.Bundle;

import com.priteto.smalll.PlatformSDK;
import com.priteto.smalll.CGame.CGamesdkWrapper;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity. It joins the wrapper and PlatformSDK to the activity and hands its
 * lifecycle calls to the wrapper.
 */
public class AppActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires super.onCreate to run first, so the wrapper only ever sees a created
		// activity.
		super.onCreate(savedInstanceState);
		// The wrapper needs its context before Init.
		CGamesdkWrapper.getInstance().setContext(this);
		// Init runs before PlatformSDK.init, so the wrapper is set up before the platform side is.
		CGamesdkWrapper.getInstance().Init();
		PlatformSDK.init(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Each lifecycle call goes to the wrapper after super, in the order Android delivers them.
		CGamesdkWrapper.getInstance().onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		CGamesdkWrapper.getInstance().onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		CGamesdkWrapper.getInstance().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		CGamesdkWrapper.getInstance().onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		CGamesdkWrapper.getInstance().onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		CGamesdkWrapper.getInstance().onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		CGamesdkWrapper.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		CGamesdkWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	/** Reports a cancelled sign-in; the game leaves through showExit. */
	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so the back key never finishes the activity here.
		CGamesdkWrapper.getInstance().onBackPressed();
	}
}
