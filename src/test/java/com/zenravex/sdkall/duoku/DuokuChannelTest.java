/*
 * End-to-end Robolectric tests of the Duoku channel. GameActivity records each listener call as
 * text in callbacks, such as onInit 0 or onLogin alice 0, and received reads the JSON bodies that
 * SdkServerStandIn.RECEIVED holds for each path. next runs an action and waits for a number of new
 * callbacks. The After method resets the pay centre's answer and releases the SDK, so tests do not
 * share state.
 */
package com.zenravex.sdkall.duoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.duoku.platform.DkPlatform;
import com.duoku.platform.ui.DKPaycenterActivity;
import com.zenravex.sdkall.example.GameActivity;
import com.zenravex.sdkall.example.Host;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKPaymentInfo;
import com.zenravex.sdkall.standin.SdkServerStandIn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class DuokuChannelTest {

	private GameActivity game;

	@After
	public void release() {
		DKPaycenterActivity.setAnswerPaid(false);
		game.sdk.release();
	}

	private GameActivity signedIn() throws Exception {
		game = Host.startGame();
		Host.signIn(game, "alice");
		return game;
	}

	private interface Action {
		void run() throws Exception;
	}

	/** Waits for count more callbacks of the game after action and returns the new ones. */
	private List<String> next(int count, Action action) throws Exception {
		int before = game.callbacks.size();
		action.run();
		Host.idleUntil(() -> game.callbacks.size() >= before + count);
		return game.callbacks.subList(before, game.callbacks.size());
	}

	private static List<JSONObject> received(String path) {
		// computeIfAbsent gives an empty list for a path with no posts yet, so size checks work
		// before the first request.
		return SdkServerStandIn.RECEIVED.computeIfAbsent(path, key -> new CopyOnWriteArrayList<>());
	}

	@Test
	public void loginReachesTheGameWithTheServersSign() throws Exception {
		signedIn();
		// A sign-in is expected to give exactly these two callbacks. The user handed to onLogin
		// should carry a 32-character sign, a positive timestamp and platform id 4.
		assertEquals(List.of("onInit 0", "onLogin alice 0"), game.callbacks);
		assertFalse(game.user.userId.isEmpty());
		assertEquals(32, game.user.sign.length());
		assertTrue(game.user.timestamp > 0);
		assertEquals(4, game.user.platfromId);
	}

	@Test
	public void loginFailures() throws Exception {
		Host.startServer();
		// Built without Host.startGame, so login comes before any init and is expected to answer
		// -21.
		game = Robolectric.buildActivity(GameActivity.class).setup().get();
		assertEquals(List.of("onLogin -21"), next(1, game.sdk::login));
		Host.open(Host.nextStarted());
		Host.idleUntil(() -> game.callbacks.contains("onInit 0"));
		game.sdk.login();
		next(1, Host.open(Host.nextStarted())::onBackPressed);
		// Back on the login screen, an answer with an empty session id, and one with only a user
		// name each give onLogin -26; state code 1004 gives onLogout 0.
		next(1, () -> DkPlatform.answer(
				"{\"state_code\":1021,\"user_name\":\"bob\",\"user_id\":\"b\",\"user_sessionid\":\"\"}"));
		next(1, () -> DkPlatform.answer("{\"state_code\":1021,\"user_name\":\"bob\"}"));
		next(1, () -> DkPlatform.answer("{\"state_code\":1004}"));
		assertEquals(List.of("onLogin -21", "onInit 0", "onLogin -26", "onLogin -26", "onLogin -26", "onLogout 0"),
				game.callbacks);
	}

	@Test
	public void signingInAsAnotherUserSwitchesTheAccount() throws Exception {
		signedIn();
		// Signing in as bob while alice is signed in is expected to log alice out before bob's
		// login.
		assertEquals(List.of("onLogout 0", "onLogin bob 0"), next(2, () -> Host.signIn(game, "bob")));
	}

	@Test
	public void logoutReachesTheGame() throws Exception {
		signedIn();
		assertEquals(List.of("onLogout 0"), next(1, game.sdk::logout));
	}

	@Test
	public void payOpensThePayCentreAndReportsItsAnswer() throws Exception {
		signedIn();
		// One round has the pay centre answering unpaid and one has it answering paid. The game is
		// expected to get onPay -36 or onPay 0, and the payresult notice status 0 or 1.
		for (boolean paid : new boolean[] {false, true}) {
			DKPaycenterActivity.setAnswerPaid(paid);
			game.buy(6);
			Intent pay = Host.nextStarted();
			assertEquals("6", pay.getStringExtra("cp_amount"));
			JSONObject order = received("order").get(received("order").size() - 1);
			// The game's 6 reaches the pay centre as cp_amount 6 but reaches the server order as
			// 600, a factor of 100.
			assertEquals(600, order.getInt("amount"));
			String orderId = pay.getStringExtra("cp_order_id");
			assertTrue(orderId.startsWith("XX"));
			assertEquals(List.of(paid ? "onPay 0" : "onPay -36"), next(1, () -> Host.open(pay)));
			// Pay notices are posted off the test thread, so the test waits for this order id
			// before it reads the latest notice.
			Host.idleUntil(() -> received("payresult").stream().anyMatch(n -> n.optString("orderId").equals(orderId)));
			JSONObject notice = received("payresult").get(received("payresult").size() - 1);
			assertEquals(orderId, notice.getString("orderId"));
			assertEquals(paid ? 1 : 0, notice.getInt("status"));
		}
	}

	@Test
	public void payFailures() throws Exception {
		game = Host.startGame();
		SDKPaymentInfo missing = GameActivity.payment(6);
		missing.setRoleId("");
		SDKPaymentInfo badUrl = GameActivity.payment(6);
		badUrl.setNoticeUrl("ftp://game.example.com/notice");
		// An empty roleId and an ftp notice URL are rejected before any sign-in, so those checks
		// come first. A valid payment gets -33 until sign-in, and money 0 gets -34 after it.
		assertEquals(List.of("onPay -31"), next(1, () -> game.sdk.startPay(missing)));
		assertEquals(List.of("onPay -32"), next(1, () -> game.sdk.startPay(badUrl)));
		assertEquals(List.of("onPay -33"), next(1, () -> game.buy(6)));
		Host.signIn(game, "alice");
		assertEquals(List.of("onPay -34"), next(1, () -> game.buy(0)));
	}

	@Test
	public void roleInfoOfTypesOneAndThreeReachesTheServer() throws Exception {
		signedIn();
		int before = received("role").size();
		game.enterGame(1);
		game.enterGame(2);
		game.enterGame(3);
		Host.idleUntil(() -> received("role").size() >= before + 2
				&& received("role").get(received("role").size() - 1).optString("roleLevel").equals("2"));
		// Only two of the three types are expected to post. The first body carries userName alice,
		// which comes from the GameInfo part that submitRoleInfo posts with the role.
		List<JSONObject> roles = received("role").subList(before, received("role").size());
		assertEquals(2, roles.size());
		assertEquals("alice", roles.get(0).getString("userName"));
	}

	@Test
	public void payUrlOpensOnceLoggedIn() throws Exception {
		game = Host.startGame();
		game.sdk.openPayUrl();
		// Before sign-in openPayUrl is expected to start nothing; afterwards it starts a VIEW
		// intent for the game's pay URL.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		Host.signIn(game, "alice");
		game.sdk.openPayUrl();
		Intent page = Host.nextStarted();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("https://pay.example.com/1001", page.getDataString());
	}

	@Test
	public void exitAsksFirst() throws Exception {
		game = Host.startGame();
		game.sdk.exit();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
		assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
		// The negative button is expected to close the dialog with no callback, and the positive
		// button of a second exit to give onExit 0.
		Host.press(DialogInterface.BUTTON_NEGATIVE);
		Host.idleUntil(() -> !dialog.isShowing());
		assertFalse(dialog.isShowing());
		assertEquals(List.of("onInit 0"), game.callbacks);
		game.sdk.exit();
		assertEquals(List.of("onExit 0"), next(1, () -> Host.press(DialogInterface.BUTTON_POSITIVE)));
	}
}
