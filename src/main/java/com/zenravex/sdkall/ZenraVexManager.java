/*
 * Binds the aggregated SDK manager to the Duoku adapter, which the private constructor creates
 * from mCtx.
 */
package com.zenravex.sdkall;

import com.zenravex.sdkall.duoku.impl.DuokuManager;
import com.zenravex.sdkall.frame.IXXwanSdkAllManager;

public class ZenraVexManager extends IXXwanSdkAllManager {

	private ZenraVexManager() {
		sdkAdapter = DuokuManager.getInstance(mCtx);
	}

}
