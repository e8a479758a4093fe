package com.zenravex.sdkall.frame.eneity;

/** The SDK server's order for a payment. */
public class PaymentParams {
	public String orderId;
	public int exchangeRatio;
	public String currencyName;
}
