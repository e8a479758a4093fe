package com.zenravex.sdkall.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;

import com.zenravex.sdkall.duoku.activity.ZenraVexActivity;
import com.zenravex.sdkall.duoku.impl.DuokuManager;
import com.zenravex.sdkall.example.GameActivity;
import com.zenravex.sdkall.example.Host;
import com.zenravex.sdkall.frame.dialog.LoadingDialog;
import com.zenravex.sdkall.frame.dialog.SplashDialog;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKInitInfo;
import com.zenravex.sdkall.standin.SdkServerStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SdkInitTest {

	/**
	 * A plain Activity, built again for each test because JUnit makes a new instance per test
	 * method. Tests that don't need a GameActivity use it as the SDK's context.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private IXXwanSdkAllManager sdk;

	/**
	 * Releasing after every test matters because getInstance returns a new manager only after a
	 * release, as releaseClearsTheAdapterAndTheServerClient checks. Without this, state would leak
	 * between tests.
	 */
	@After
	public void release() {
		if (sdk != null) {
			sdk.release();
		}
	}

	private GameActivity buildGame() {
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		// Kept so that the @After release covers this manager too.
		sdk = game.sdk;
		return game;
	}

	@Test
	public void initShowsSplashThenStartsTheChannelAndReportsSuccess() throws Exception {
		// The server must be running before the game is built, because its init contacts the
		// server. With the server stopped, init reports -11.
		Host.startServer();
		GameActivity game = buildGame();
		Intent init = Host.nextStarted();
		assertEquals(ZenraVexActivity.class.getName(), init.getComponent().getClassName());
		assertEquals("5566", init.getStringExtra("appid"));
		assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoadingDialog));
		// The splash dialog was shown and is already closed by the time the init screen has been
		// started.
		assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof SplashDialog && !d.isShowing()));
		Host.open(init);
		// The test waits for any callback at all, then requires that exactly one arrived and that
		// it is "onInit 0".
		Host.idleUntil(() -> !game.callbacks.isEmpty());
		assertEquals(List.of("onInit 0"), game.callbacks);
	}

	@Test
	public void initWithoutListenerOnlyLogs() {
		sdk = IXXwanSdkAllManager.getInstance(activity);
		sdk.initInfo(new SDKInitInfo(), null);
		assertTrue(ShadowLog.getLogsForTag("ZenraVexSDKALL").stream().anyMatch(l -> l.msg.equals("OnSDKListener is null")));
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
	}

	@Test
	public void initWithoutVersionThrows() {
		// Removes xx_version from the app's manifest metadata before any manager reads it.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
				.applicationInfo.metaData.remove("xx_version");
		sdk = IXXwanSdkAllManager.getInstance(activity);
		// The NullPointerException's message must end with the missing key's name.
		assertTrue(assertThrows(NullPointerException.class, () -> buildGame()).getMessage().endsWith("xx_version"));
	}

	@Test
	public void initFailsWhenServerIsDownOrAppIdIsMissing() throws Exception {
		SdkServerStandIn.stop();
		try {
			GameActivity game = buildGame();
			Host.idleUntil(() -> !game.callbacks.isEmpty());
			// With the server stopped, init fails without any screen being opened.
			assertEquals(List.of("onInit -11"), game.callbacks);
			// Released so that the second buildGame below gets a new manager rather than this
			// failed one.
			sdk.release();
		} finally {
			// In a finally block, so the server comes back even when an assertion above fails.
			Host.startServer();
		}
		GameActivity game = buildGame();
		Intent init = Host.nextStarted();
		// Dropping the extra from the started screen's intent makes the channel init report -12.
		init.removeExtra("appid");
		Host.open(init);
		Host.idleUntil(() -> !game.callbacks.isEmpty());
		assertEquals(List.of("onInit -12"), game.callbacks);
	}

	@Test
	public void lifecycleCallsSwitchTheActivity() {
		Activity other = Robolectric.buildActivity(Activity.class).setup().get();
		sdk = IXXwanSdkAllManager.getInstance(activity);
		// onResume(other) makes the exit dialog use other. The onPause(activity) after it switches
		// the dialog back to activity. Both calls set the Activity.
		sdk.onResume(other);
		assertSame(other, exitDialogActivity());
		sdk.onPause(activity);
		assertSame(activity, exitDialogActivity());
	}

	private Context exitDialogActivity() {
		sdk.exit();
		// The dialog's context may be wrapped, for example in a theme wrapper. The loop below
		// unwraps it until it reaches the Activity.
		Context context = ShadowDialog.getLatestDialog().getContext();
		// Pressing the negative button closes the dialog without exiting, so one test can show it
		// twice.
		Host.press(DialogInterface.BUTTON_NEGATIVE);
		while (!(context instanceof Activity)) {
			context = ((ContextWrapper) context).getBaseContext();
		}
		return context;
	}

	@Test
	public void tokenRefreshIntervalIsSaved() {
		sdk = IXXwanSdkAllManager.getInstance(activity);
		sdk.setTokenRefreshInterval(300);
		// The preference file and key names must match the ones the SDK writes. A missing value
		// reads as 0 and fails the check.
		assertEquals(300, activity.getSharedPreferences("token_refersh_time", Context.MODE_PRIVATE)
				.getInt("repeat_time", 0));
	}

	@Test
	public void releaseClearsTheAdapterAndTheServerClient() {
		IXXwanSdkAllManager released = IXXwanSdkAllManager.getInstance(activity);
		DuokuManager adapter = DuokuManager.getInstance(activity);
		SdkServer server = SdkServerProvider.getServer(activity);
		released.release();
		assertTrue(server.isReleased());
		assertNotSame(server, SdkServerProvider.getServer(activity));
		// Assigned to sdk so that the @After method releases this new manager too.
		sdk = IXXwanSdkAllManager.getInstance(activity);
		assertNotSame(released, sdk);
		assertNotSame(adapter, DuokuManager.getInstance(activity));
	}

	@Test
	public void unavailableToastIsShown() {
		sdk = IXXwanSdkAllManager.getInstance(activity);
		sdk.showUnavailableToast();
		assertEquals("\u8be5\u529f\u80fd\u6682\u672a\u5f00\u653e", ShadowToast.getTextOfLatestToast());
	}
}
