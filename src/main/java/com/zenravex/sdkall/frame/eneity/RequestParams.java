package com.zenravex.sdkall.frame.eneity;

/** Parameters of a request sent with BaseSdkAdapter.sendRequest; subclasses add the fields. */
public class RequestParams {
}
