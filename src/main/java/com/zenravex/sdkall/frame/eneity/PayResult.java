package com.zenravex.sdkall.frame.eneity;

/** The outcome of a payment, reported to the SDK server. */
public class PayResult {
	public String orderId;
	public int status;
	public String message;
	public int sdkType;
	public String payData;
}
