/* Stand-in for the QuickSDK SDK, which no registry serves: signs every login in as one stand-in account. */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

public class User {
	public static final String UID = "standin-uid";
	public static final String USER_NAME = "standin-user";
	public static final String TOKEN = "standin-token";
	private static final User instance = new User();

	private GameRoleInfo gameRoleInfo;
	private boolean createRole;

	public static User getInstance() {
		return instance;
	}

	public void login(Activity activity) {
		// Succeeds at once with one fixed account; the real SDK shows the channel's login and
		// answers later.
		QuickSDK.getInstance().getLoginNotifier().onSuccess(new UserInfo(UID, USER_NAME, TOKEN));
	}

	public void logout(Activity activity) {
		QuickSDK.getInstance().getLogoutNotifier().onSuccess();
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean createRole) {
		this.gameRoleInfo = gameRoleInfo;
		this.createRole = createRole;
	}

	public GameRoleInfo getGameRoleInfo() {
		return gameRoleInfo;
	}

	public boolean isCreateRole() {
		return createRole;
	}
}
