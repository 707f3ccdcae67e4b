/*
 * Stand-in for the game's native library, which is not here: a Robolectric shadow that takes
 * PlatformSDK's native calls, prints each as one line and keeps it in results.
 */
package com.priteto.smalll;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PlatformSDK.class)
public class ShadowPlatformSDK {
	public static final List<String> results = new ArrayList<String>();

	private static void record(String line) {
		System.out.println(line);
		results.add(line);
	}

	@Implementation
	protected static void onSignInResult(int code, String uin, String token) {
		record("onSignInResult " + code + " " + uin + " " + token);
	}

	@Implementation
	protected static void onSignOutResult(int code) {
		record("onSignOutResult " + code);
	}

	@Implementation
	protected static void onPayResult(int code, String payInfo) {
		record("onPayResult " + code + " " + payInfo);
	}
}
