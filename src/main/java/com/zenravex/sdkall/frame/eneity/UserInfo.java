package com.zenravex.sdkall.frame.eneity;

/** The session check of a user signed in on the channel. */
public class UserInfo extends RequestParams {
	public String uid;
	public String sessionId;
	public String loginType;
}
