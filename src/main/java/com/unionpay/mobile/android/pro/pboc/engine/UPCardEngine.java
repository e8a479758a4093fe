package com.unionpay.mobile.android.pro.pboc.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.unionpay.mobile.android.pboctransaction.CardChannel;
import com.unionpay.mobile.android.pboctransaction.InitCallback;

/**
 * Starts the card channels, tagged 1 (SD), 2 (remote APDU) and 4 (SIM APDU), and records which came
 * up and which failed. Once every channel has answered it tells its caller: succeeded when at least
 * one came up, failed when none did.
 */
public final class UPCardEngine {

	private static final int ALL_CHANNELS = 1 | 2 | 4;

	private final CardChannel sd;
	private final CardChannel remoteApdu;
	private final CardChannel simApdu;
	private final InitCallback callback;

	private int upChannels;
	private int failedChannels;

	/** Takes the failures, as a message whose what is the channel's tag. */
	final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			answered(msg.what, false);
			return true;
		}
	});

	public UPCardEngine(CardChannel sd, CardChannel remoteApdu, CardChannel simApdu,
			InitCallback callback) {
		this.sd = sd;
		this.remoteApdu = remoteApdu;
		this.simApdu = simApdu;
		this.callback = callback;
	}

	public void init() {
		sd.init(new SdInitCallback(this));
		remoteApdu.init(new RemoteApduInitCallback(this));
		simApdu.init(new SimApduInitCallback(this));
	}

	void notifyInitDone(int tag) {
		answered(tag, true);
	}

	private void answered(int tag, boolean up) {
		boolean allAnswered;
		synchronized (this) {
			if (up) {
				upChannels |= tag;
			} else {
				failedChannels |= tag;
			}
			allAnswered = (upChannels | failedChannels) == ALL_CHANNELS;
		}
		if (allAnswered) {
			if (upChannels != 0) {
				callback.initSucceeded();
			} else {
				callback.initFailed();
			}
		}
	}
}
