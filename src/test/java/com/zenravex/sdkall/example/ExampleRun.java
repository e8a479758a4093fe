package com.zenravex.sdkall.example;

import android.content.DialogInterface;

import com.unionpay.mobile.android.pboctransaction.StandInChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the README's example under Robolectric against the stand-ins and prints every callback that
 * the game gets. It is not a test and asserts nothing: mvn test -Dtest=ExampleRun runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

	@Test
	public void run() throws Exception {
		GameActivity game = Host.startGame();
		Host.signIn(game, "alice");
		game.enterGame(1);
		game.buy(6);
		Host.open(Host.nextStarted());
		Host.idleUntil(() -> game.callbacks.contains("onPay -36"));
		game.showTip("Welcome back");
		game.initCards(new StandInChannel(true), new StandInChannel(false), new StandInChannel(false));
		Host.idleUntil(() -> game.callbacks.contains("cards up"));
		game.sdk.logout();
		game.sdk.exit();
		Host.press(DialogInterface.BUTTON_POSITIVE);
		Host.idleUntil(() -> game.callbacks.contains("onExit 0"));
		game.sdk.release();
	}
}
