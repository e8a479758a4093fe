package com.zenravex.sdkall.frame.eneity;

/** An order sent to the SDK server; amount in cents. */
public class OrderRequest {
	public String cpOrderId;
	public int amount;
	public String roleId;
	public String roleName;
	public String noticeUrl;
	public String callbackStr;
	public String exStr;
	public int sdkType;
}
