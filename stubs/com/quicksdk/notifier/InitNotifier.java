/* Stand-in for the QuickSDK SDK, which no registry serves: the notifier that CGamesdkWrapper registers. */
package com.quicksdk.notifier;

public interface InitNotifier {
	void onSuccess();
	void onFailed(String message, String trace);
}
