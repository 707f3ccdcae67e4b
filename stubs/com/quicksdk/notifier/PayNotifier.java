/* Stand-in for the QuickSDK SDK, which no registry serves: the notifier that CGamesdkWrapper registers. */
package com.quicksdk.notifier;

public interface PayNotifier {
	void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);
	void onCancel(String cpOrderID);
	void onFailed(String cpOrderID, String message, String trace);
}
