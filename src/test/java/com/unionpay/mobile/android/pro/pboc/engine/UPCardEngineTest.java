/*
 * Robolectric tests of UPCardEngine's combined answer. Three StandInChannel objects, each built
 * with a boolean, are passed as the SD, remote APDU and SIM channels. The callback records each
 * answer as a string in answers.
 */
package com.unionpay.mobile.android.pro.pboc.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unionpay.mobile.android.pboctransaction.InitCallback;
import com.unionpay.mobile.android.pboctransaction.StandInChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UPCardEngineTest {

	private final List<String> answers = new ArrayList<>();

	private void init(boolean sd, boolean remoteApdu, boolean sim) {
		new UPCardEngine(new StandInChannel(sd), new StandInChannel(remoteApdu), new StandInChannel(sim),
				new InitCallback() {
					@Override
					public void initSucceeded() {
						answers.add("succeeded");
					}

					@Override
					public void initFailed() {
						answers.add("failed");
					}
				}).init();
	}

	@Test
	public void initSucceedsOnceAllAnsweredAndOneCameUp() {
		init(false, true, false);
		// No answer is expected until the main looper runs, where the engine's handler takes
		// failures; afterwards exactly one succeeded shows the engine answers only once.
		assertTrue(answers.isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("succeeded"), answers);
	}

	@Test
	public void initFailsWhenNoChannelCameUp() {
		// With all three flags false the single expected answer is failed.
		init(false, false, false);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("failed"), answers);
	}
}
