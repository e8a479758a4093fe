package com.zenravex.sdkall.frame.listener;

/**
 * A ResultListener under the name the channel adapters use.
 */
public interface RequestListener extends ResultListener {
}
