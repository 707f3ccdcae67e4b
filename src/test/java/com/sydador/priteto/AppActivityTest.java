/*
 * Checks each flow between PlatformSDK and the QuickSDK stubs on an AppActivity launched by
 * Robolectric. What the native side would receive is read from ShadowPlatformSDK.results, SDK
 * state is read from the Payment and User stubs, and log lines under the tag quick are read
 * through logged. The shared results list and the payment switch are static, so launch resets both
 * before building the activity. idle() must run before any assertion that depends on posted work.
 */
package com.sydador.priteto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.priteto.smalll.JNIHelper;
import com.priteto.smalll.PlatformSDK;
import com.priteto.smalll.ShadowPlatformSDK;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Each SDK flow as the game runs it: Android launches AppActivity, then the native game calls PlatformSDK. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	/**
	 * Expected value when no callback may reach the native side.
	 */
	private static final List<String> NONE = Collections.emptyList();

	private AppActivity activity;

	@Before
	public void launch() {
		ShadowPlatformSDK.results.clear();
		Payment.getInstance().setPays(false);
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * True only if some log line under the tag quick equals msg exactly; a partial match does not
	 * count.
	 */
	private static boolean logged(String msg) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("quick")) {
			if (item.msg.equals(msg)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void startInitsTheSdkAndSetsTheContext() {
		assertEquals("com.sydador.priteto", activity.getPackageName());
		// Init success was logged while launch idled the looper.
		assertTrue(logged("初始化成功"));
		// True here because launch set a context; without one the answer is false, as the test
		// that clears it shows.
		assertTrue(PlatformSDK.showExit(0));
	}

	@Test
	public void signInReportsSuccessAndFailureButNotCancel() {
		PlatformSDK.signIn(0);
		idle();
		// Code 1, followed by the stub's fixed uid and token, marks a successful sign-in.
		assertEquals(Arrays.asList("onSignInResult 1 " + User.UID + " " + User.TOKEN), ShadowPlatformSDK.results);

		ShadowPlatformSDK.results.clear();
		// A failure reports code 2 with an empty uid and token, while a cancel adds nothing, so
		// only one line is expected.
		QuickSDK.getInstance().getLoginNotifier().onFailed("denied", "");
		QuickSDK.getInstance().getLoginNotifier().onCancel();
		assertEquals(Arrays.asList("onSignInResult 2  "), ShadowPlatformSDK.results);
	}

	@Test
	public void withoutContextSignInAndExitAreDropped() {
		// With the context on JNIHelper cleared, sign-in records nothing and showExit returns
		// false.
		JNIHelper.getInstance().setContext(null);
		PlatformSDK.signIn(0);
		idle();
		assertEquals(NONE, ShadowPlatformSDK.results);
		assertFalse(PlatformSDK.showExit(0));
	}

	@Test
	public void accountSwitchSignsInTheNewAccount() {
		// A switch reaches the native side as an ordinary successful sign-in carrying the new
		// account's uid and token.
		QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("uid2", "name2", "token2"));
		assertEquals(Arrays.asList("onSignInResult 1 uid2 token2"), ShadowPlatformSDK.results);
	}

	@Test
	public void backPressCancelsSignIn() {
		// Reports code 3 with empty strings at once, since the assertion runs without idling.
		activity.onBackPressed();
		assertEquals(Arrays.asList("onSignInResult 3  "), ShadowPlatformSDK.results);
	}

	@Test
	public void signOutReportsSuccess() {
		PlatformSDK.signOut(0);
		idle();
		assertEquals(Arrays.asList("onSignOutResult 0"), ShadowPlatformSDK.results);
	}

	@Test
	public void payBuildsTheOrderAndReportsOnlySuccess() throws Exception {
		JSONObject json = new JSONObject().put("server_id", "1").put("server_name", "First")
				.put("role_name", "Hero").put("role_id", "1001").put("role_level", "10").put("bd_num", "50")
				.put("partyName", "Guild").put("create_time", "1700000000").put("price", "6.00")
				.put("order_id", "order-1").put("productName", "gems60").put("productDesc", "60 gems")
				.put("callbackurl", "http://localhost/pay");
		PlatformSDK.pay(0, json.toString());
		idle();
		OrderInfo order = Payment.getInstance().getOrderInfo();
		// The price "6.00" parses to an amount of 6.0, and count comes out as 1 although the
		// payload has no count key.
		assertEquals(6.0, order.getAmount(), 0);
		assertEquals(1, order.getCount());
		assertEquals("order-1", order.getCpOrderID());
		// order_id is used both as the CP order ID and as the extras that come back on success.
		assertEquals("order-1", order.getExtrasParams());
		assertEquals("gems60", order.getGoodsID());
		GameRoleInfo role = Payment.getInstance().getGameRoleInfo();
		assertEquals(Arrays.asList("1", "First", "Hero", "1001", "10", "50", "Guild", "1700000000"),
				Arrays.asList(role.getServerID(), role.getServerName(), role.getGameRoleName(), role.getGameRoleID(),
						role.getGameUserLevel(), role.getGameBalance(), role.getPartyName(), role.getRoleCreateTime()));
		// The stub's unpaid answer reaches onFailed, yet nothing is reported to the native side.
		assertEquals(NONE, ShadowPlatformSDK.results);

		Payment.getInstance().setPays(true);
		PlatformSDK.pay(0, json.toString());
		idle();
		// A paid order is reported as code 4 with an empty pay info.
		assertEquals(Arrays.asList("onPayResult 4 "), ShadowPlatformSDK.results);

		ShadowPlatformSDK.results.clear();
		order = Payment.getInstance().getOrderInfo();
		// Removes each of the 13 keys in turn; every such payload must be dropped before
		// Payment.pay runs.
		for (int i = 0; i < json.length(); i++) {
			JSONObject lacking = new JSONObject(json.toString());
			lacking.remove(json.names().getString(i));
			PlatformSDK.pay(0, lacking.toString());
		}
		// A price that is not a number is dropped too; json.put changes json itself, which is fine
		// after the loop.
		PlatformSDK.pay(0, json.put("price", "six").toString());
		idle();
		// The same OrderInfo instance as before the loop shows that no rejected payload reached
		// Payment.pay.
		assertSame(order, Payment.getInstance().getOrderInfo());
		assertEquals(NONE, ShadowPlatformSDK.results);
	}

	@Test
	public void roleInfoParsesEachPairAtItsFirstEquals() {
		// Pairs are split on & and then at the first =, so roleName=a=b gives "a=b". "junk" has no
		// = and is skipped. The later roleLevel=8 replaces 7. zoneName is absent, so serverName
		// stays null.
		PlatformSDK.setUserInfo("zoneId=3&roleName=a=b&junk&roleId=9&roleLevel=7&roleLevel=8");
		idle();
		GameRoleInfo role = User.getInstance().getGameRoleInfo();
		assertEquals("3", role.getServerID());
		assertEquals("a=b", role.getGameRoleName());
		assertEquals("8", role.getGameUserLevel());
		// roleId and roleName also fill the party role ID and party role name.
		assertEquals("9", role.getPartyRoleId());
		assertEquals("a=b", role.getPartyRoleName());
		assertNull(role.getServerName());
		assertTrue(User.getInstance().isCreateRole());
	}

	@Test
	public void showExitRunsTheSdkExit() {
		// showExit returns true at once; after idle the exit flow has logged success and finished
		// the activity.
		assertTrue(PlatformSDK.showExit(0));
		idle();
		assertTrue(logged("退出成功"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void queriesAnswerTrue() {
		// Both queries answer true for index 0.
		assertTrue(PlatformSDK.hasAccountPlatform(0));
		assertTrue(PlatformSDK.hasPayPlatform(0));
	}
}
