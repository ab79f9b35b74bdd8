/*
 * Single-method contract for starting a payment from an Activity with a parameter string,
 * reporting the outcome through an NEPAggregatePayCallback.
 */
package app.pay;

import android.app.Activity;

import com.netease.nepaggregate.sdk.open.NEPAggregatePayCallback;

/**
 * 支付类
 */
public interface PayLauncher {
    void startPay(Activity activity, String params, NEPAggregatePayCallback callback);
}
