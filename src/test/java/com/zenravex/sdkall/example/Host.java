package com.zenravex.sdkall.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.zenravex.sdkall.frame.util.ConfigReader;
import com.zenravex.sdkall.standin.SdkServerStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The host's part of a run under Robolectric, which opens no screen by itself: starts the server
 * stand-in on the manifest's port, builds each screen that the SDK starts, and plays the player.
 */
public final class Host {

	public static void startServer() throws Exception {
		String url = ConfigReader.readValue(RuntimeEnvironment.getApplication(), "xx_server_url");
		SdkServerStandIn.start(URI.create(url).getPort());
	}

	/** Runs the main looper and its clock until done holds, for 10 s at most. */
	public static void idleUntil(BooleanSupplier done) throws InterruptedException {
		long end = System.nanoTime() + 10_000_000_000L;
		while (!done.getAsBoolean() && System.nanoTime() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(10);
		}
	}

	/** The next screen that the SDK starts, or null when none comes. */
	public static Intent nextStarted() throws InterruptedException {
		Intent[] next = new Intent[1];
		idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		return next[0];
	}

	public static Activity open(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Starts the game and its init, which ends once the init screen that the SDK starts is open. */
	public static GameActivity startGame() throws Exception {
		startServer();
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		open(nextStarted());
		idleUntil(() -> game.callbacks.contains("onInit 0"));
		return game;
	}

	/** Types a name on the sign-in screen that login() opens, and signs in. */
	public static void signIn(GameActivity game, String name) throws Exception {
		game.sdk.login();
		Activity screen = open(nextStarted());
		((EditText) screen.findViewById(android.R.id.edit)).setText(name);
		screen.findViewById(android.R.id.button1).performClick();
		idleUntil(() -> game.user != null && name.equals(game.user.userName));
	}

	/** Presses a button of the dialog shown last, such as the exit dialog's. */
	public static void press(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
	}
}
