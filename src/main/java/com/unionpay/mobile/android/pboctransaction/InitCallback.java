package com.unionpay.mobile.android.pboctransaction;

/**
 * Answer of an init.
 */
public interface InitCallback {

	void initSucceeded();

	void initFailed();
}
