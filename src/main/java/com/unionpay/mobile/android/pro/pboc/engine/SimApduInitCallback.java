/*
 * Reports one initialization path's result to UPCardEngine under the code 4: success goes through
 * notifyInitDone(4), and failure posts a message with what 4 and a null obj to the engine's
 * handler.
 */
package com.unionpay.mobile.android.pro.pboc.engine;

import android.os.Message;

import com.unionpay.mobile.android.pboctransaction.InitCallback;
import com.unionpay.mobile.android.utils.Logger;

final class SimApduInitCallback implements InitCallback {

	final UPCardEngine engine;

	SimApduInitCallback(UPCardEngine engine) {
		this.engine = engine;
	}

	@Override
	public final void initSucceeded() {
		this.engine.notifyInitDone(4);
	}

	@Override
	public final void initFailed() {
		Logger.error("UPCardEngine", "mSimApduEngineCallback.initFailed!!!!");
		Message msg = this.engine.handler.obtainMessage(4, null);
		this.engine.handler.sendMessage(msg);

	}

}
