/* Stand-in for the QuickSDK SDK, which no registry serves: starts and exits without a channel. */
package com.quicksdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Sdk {
	private static final Sdk instance = new Sdk();

	public static Sdk getInstance() {
		return instance;
	}

	/** Answers on the main looper, since the game registers its InitNotifier just after this call. */
	public void init(Activity activity, String productCode, String productKey) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				QuickSDK.getInstance().getInitNotifier().onSuccess();
			}
		});
	}

	public void onCreate(Activity activity) {
	}

	public void exit(Activity activity) {
		QuickSDK.getInstance().getExitNotifier().onSuccess();
	}
}
