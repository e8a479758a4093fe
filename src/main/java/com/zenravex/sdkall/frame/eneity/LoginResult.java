package com.zenravex.sdkall.frame.eneity;

/** The SDK server's answer to a check; code 0 is accepted. */
public class LoginResult {
	public int code;
}
