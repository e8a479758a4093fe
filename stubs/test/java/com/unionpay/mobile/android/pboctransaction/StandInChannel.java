/*
 * Stand-in for a card channel (an SD card's secure element, a remote APDU service or the SIM:
 * devices that can't be had here): answers its init with success or failure, as it is built.
 */
package com.unionpay.mobile.android.pboctransaction;

public class StandInChannel implements CardChannel {

	private final boolean up;

	public StandInChannel(boolean up) {
		this.up = up;
	}

	@Override
	public void init(InitCallback callback) {
		if (up) {
			callback.initSucceeded();
		} else {
			callback.initFailed();
		}
	}
}
