/*
 * Drives one whole session with no assertions: the activity is launched, then sign-in, a role
 * report, a purchase, sign-out, exit and a back press run in that order. Each call is followed by
 * idle() so that work posted to the main looper finishes before the next call. ShadowLog.stream
 * points log output at standard output, so the run is read from the console together with the
 * lines the native-call shadow prints.
 */
package com.sydador.priteto;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.priteto.smalll.PlatformSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The example: Android launches the game, then the native game makes its calls as its C++ does.
 * Run with: mvn -q test -Dtest=AppActivityExample
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityExample {

	/**
	 * Runs the tasks waiting on the main looper, so callbacks posted by the previous call have
	 * happened before the next step.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void play() {
		ShadowLog.stream = System.out;
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		idle();

		PlatformSDK.signIn(0);
		idle();
		PlatformSDK.setUserInfo("zoneId=1&zoneName=First&roleName=Hero&roleId=1001&roleLevel=10"
				+ "&balance=50&partyName=Guild&create_time=1700000000");
		idle();
		PlatformSDK.pay(0, "{\"server_id\":\"1\",\"server_name\":\"First\",\"role_name\":\"Hero\","
				+ "\"role_id\":\"1001\",\"role_level\":\"10\",\"bd_num\":\"50\",\"partyName\":\"Guild\","
				+ "\"create_time\":\"1700000000\",\"price\":\"6.00\",\"order_id\":\"order-1\","
				+ "\"productName\":\"gems60\",\"productDesc\":\"60 gems\","
				+ "\"callbackurl\":\"http://localhost/pay\"}");
		idle();
		PlatformSDK.signOut(0);
		idle();
		PlatformSDK.showExit(0);
		idle();

		// Called after showExit, so it shows what a back press reports once the exit flow has run.
		activity.onBackPressed();
		idle();
	}
}
