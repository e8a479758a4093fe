package com.zenravex.sdkall.frame.eneity.sdkall;

/** The signed-in user handed to the game's onLogin. */
public class CallbackInfo {
	public String userId;
	public String userName;
	public long timestamp;
	public String sign;
	public int platfromId;
	public int statusCode;
	public String desc;
}
