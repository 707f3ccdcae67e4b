/*
 * Receives sign-in, sign-out, pay and exit requests from PlatformSDK and forwards them to
 * CGamesdkWrapper on the main thread. Each request becomes a Message on a Handler bound to the
 * main looper, and handleMessage dispatches on its what code. User-info reports skip the handler
 * and go straight to the wrapper. The stored activity is used only as a gate: until setContext
 * runs, sign-in, sign-out and exit requests are dropped.
 */
package com.priteto.smalll;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.priteto.smalll.CGame.CGamesdkWrapper;

public class JNIHelper {
	private static final String TAG = JNIHelper.class.getSimpleName();
	private static final String PREFS_FILE = "smalll_device_id.xml";
	private static final String PREFS_DEVICE_ID = "device_id";
	private static JNIHelper instance = null;
	/**
	 * Message what codes sent through the handler; handleMessage ignores any other value.
	 */
	private static final int MSG_SIGNIN = 1;
	private static final int MSG_SIGNOUT = 2;
	private static final int MSG_PAY = 3;
	private static final int MSG_EXIT = 4;

	private Activity mActivity = null;

	// 获得实例对象
	public static synchronized JNIHelper getInstance() {
		if (null == instance) {
			instance = new JNIHelper();
		}
		return instance;
	}

	private JNIHelper() {
	}

	public void setContext(Activity c) {
		this.mActivity = c;
	}

	public void signIn(int accountPlat) {
		Log.w(TAG, "signIn" + " accountPlat: " + accountPlat);
		sendMessage(MSG_SIGNIN);
	}

	public void signOut(int accountPlat) {
		Log.w(TAG, "signOut" + " accountPlat: " + accountPlat);
		sendMessage(MSG_SIGNOUT);
	}

	/**
	 * The order string rides in msg.obj, and handleMessage turns it back into a String with
	 * toString before handing it to Pay.
	 */
	public void pay(int payPlat, String orderInfo) {
		Log.w(TAG, "pay" + " orderUrl: " + orderInfo);
		Message msg = new Message();
		msg.what = MSG_PAY;
		msg.obj = orderInfo;
		handler.sendMessage(msg);
	}

	public boolean hasAccountPlatform(int accountPlat) {
		return true;
	}

	public boolean hasPayPlatform(int payPlat) {
		return true;
	}

	public void setChannelInfo(String app_key, String channel) {
	}

	/**
	 * Runs on the caller's thread; the wrapper posts the SDK call to the UI thread itself.
	 */
	public void setUserInfo(String sData) {
		CGamesdkWrapper.getInstance().subMitGameInfo(sData);
	}

	/**
	 * True means only that an exit message was queued, not that the app will close; ExitGame
	 * decides that later.
	 */
	public boolean exit(int accountPlat) {
		if (null != mActivity) {
			sendMessage(MSG_EXIT);
			return true;
		}
		return false;
	}

	/**
	 * Drops the request silently when no activity has been set yet.
	 */
	private void sendMessage(int msgType) {
		if (null != mActivity) {
			handler.sendEmptyMessage(msgType);
		}
	}

	/**
	 * Bound to the main looper, so every wrapper call in handleMessage runs on the main thread
	 * whatever thread queued the message.
	 */
	private Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_SIGNIN:
				Log.w(TAG, "CGamePlatform signin" + "  ------->>>>> ");
				CGamesdkWrapper.getInstance().OnLogin();
				break;
			case MSG_SIGNOUT:
				CGamesdkWrapper.getInstance().OnLogout();
				break;
			case MSG_PAY:
				String info = msg.obj.toString();
				CGamesdkWrapper.getInstance().Pay(info);
				break;
			case MSG_EXIT:
				CGamesdkWrapper.getInstance().ExitGame();
				break;
			default:
				break;
			}
		}
	};

}
