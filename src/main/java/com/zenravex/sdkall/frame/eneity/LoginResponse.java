package com.zenravex.sdkall.frame.eneity;

/** The SDK server's login verification: its sign and timestamp. */
public class LoginResponse {
	public String sign;
	public long timestamp;
}
