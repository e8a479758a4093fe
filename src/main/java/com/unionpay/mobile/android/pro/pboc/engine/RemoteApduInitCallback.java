/*
 * Relays the result of one card-engine initialization to UPCardEngine under the code 2: success
 * calls notifyInitDone(2), and failure posts a handler message whose what is 2 and whose obj is
 * null.
 */
package com.unionpay.mobile.android.pro.pboc.engine;

import android.os.Message;

import com.unionpay.mobile.android.pboctransaction.InitCallback;
import com.unionpay.mobile.android.utils.Logger;

final class RemoteApduInitCallback implements InitCallback {

	final UPCardEngine engine;

	RemoteApduInitCallback(UPCardEngine engine) {
		this.engine = engine;
	}

	@Override
	public final void initSucceeded() {

		this.engine.notifyInitDone(2);
	}

	@Override
	public final void initFailed() {
		Logger.error("UPCardEngine", "mRemoteApduEngineCallback.initFailed!!!!");
		Message msg = this.engine.handler.obtainMessage(2, null);
		this.engine.handler.sendMessage(msg);

	}

}
