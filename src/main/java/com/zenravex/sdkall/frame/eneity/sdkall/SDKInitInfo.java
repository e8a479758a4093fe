package com.zenravex.sdkall.frame.eneity.sdkall;

/** What the game hands to initInfo; the adapter keeps it. */
public class SDKInitInfo {
}
