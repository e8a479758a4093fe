package com.zenravex.sdkall.frame.eneity;

/** The game's platform info from the SDK server, and the signed-in user. */
public class GameInfo {
	public String gameId;
	public int platformId;
	public String appId;
	public String appKey;
	public String payUrl;
	public String loadingTip;
	public String userId;
	public String userName;
}
