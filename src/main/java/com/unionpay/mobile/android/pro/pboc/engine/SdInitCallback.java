/*
 * Reports one initialization path's result to UPCardEngine under the code 1: success goes through
 * notifyInitDone(1), and failure is posted to the engine's handler as a message with what 1 and a
 * null obj.
 */
package com.unionpay.mobile.android.pro.pboc.engine;

import android.os.Message;

import com.unionpay.mobile.android.pboctransaction.InitCallback;
import com.unionpay.mobile.android.utils.Logger;

final class SdInitCallback implements InitCallback {

	final UPCardEngine engine;

	SdInitCallback(UPCardEngine engine) {
		this.engine = engine;
	}

	@Override
	public final void initSucceeded() {

		this.engine.notifyInitDone(1);
	}

	@Override
	public final void initFailed() {
		Logger.error("UPCardEngine", "mSDInitCallback.initFailed!!!!");
		Message msg = this.engine.handler.obtainMessage(1, null);
		this.engine.handler.sendMessage(msg);

	}

}
