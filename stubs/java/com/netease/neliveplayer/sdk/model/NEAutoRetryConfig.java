/* Stand-in for the player SDK's retry options (see NELivePlayer stand-in): kept, not acted on. */
package com.netease.neliveplayer.sdk.model;

public class NEAutoRetryConfig {

    public interface OnRetryListener { void onRetry(int what, int extra); }

    public int count;
    public long delayDefault;
    public long[] delayArray;
    public OnRetryListener retryListener;
}
