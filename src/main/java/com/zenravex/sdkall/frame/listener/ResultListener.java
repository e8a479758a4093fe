package com.zenravex.sdkall.frame.listener;

/**
 * Answer of one request to the SDK server.
 */
public interface ResultListener {

	void onSuccess(Object data, int statusCode);

	void onFailure();
}
