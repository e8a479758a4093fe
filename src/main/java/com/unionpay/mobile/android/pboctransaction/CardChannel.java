package com.unionpay.mobile.android.pboctransaction;

/**
 * A channel to a card (an SD card's secure element, a remote APDU service or the SIM), handed in
 * by the caller of UPCardEngine.
 */
public interface CardChannel {

	/** Starts the channel; it answers through callback. */
	void init(InitCallback callback);
}
