/* Stand-in for the QuickSDK SDK, which no registry serves: one stand-in channel. */
package com.quicksdk;

public class Extend {
	private static final Extend instance = new Extend();

	public static Extend getInstance() {
		return instance;
	}

	/**
	 * Fixed at 0 here, unlike QuickSDK.
	 */
	public int getChannelType() {
		return 0;
	}
}
