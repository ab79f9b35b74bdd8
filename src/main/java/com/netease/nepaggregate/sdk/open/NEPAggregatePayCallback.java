package com.netease.nepaggregate.sdk.open;

/**
 * Receives the outcome of one payment.
 */
public interface NEPAggregatePayCallback {
    void onResult(NEPAggregatePayResult result);
}
