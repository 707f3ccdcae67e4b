/* Stand-in for the QuickSDK SDK, which no registry serves: the notifier that CGamesdkWrapper registers. */
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface SwitchAccountNotifier {
	void onSuccess(UserInfo userInfo);
	void onFailed(String message, String trace);
	void onCancel();
}
