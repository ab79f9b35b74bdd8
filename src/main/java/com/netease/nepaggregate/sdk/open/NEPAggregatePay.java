/*
 * Starts a payment on one channel for the activity given to the constructor. Each pay method first
 * calls PayActivityStack.replacePay(this), then stores the caller's callback and builds that
 * channel's PayLauncher, mostly by class name through reflection. It then hands the launcher the
 * private payCallback. A channel result travels from payCallback through
 * PayActivityStack.payCallback to notifyResult and then to the caller's callback. Launch failures
 * become ERROR_FAIL results through reportError on the same path. Options set by
 * selectEpayAddCardMode and selectEpayCard apply to the next ePay call only.
 */
package com.netease.nepaggregate.sdk.open;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.nepaggregate.sdk.EPayDataWrapFactory;
import com.netease.nepaggregate.sdk.PayActivityStack;
import com.netease.nepaggregate.sdk.unionpay.SEPayInfoQuery;
import com.netease.nepaggregate.sdk.unionpay.UPPayPolicy;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import app.pay.PayLauncher;

/**
 * Public entry point. Each pay method makes this the current payment, then starts a channel
 * launcher that reports back through PayActivityStack.payCallback while this is still current.
 */
public class NEPAggregatePay {
    private Activity activity;
    private NEPAggregatePayCallback callback;
    public PayLauncher policy;//区分不同的支付策略

    /**
     * Set by selectEpayAddCardMode, read when ePay wraps its data, and reset in ePay's finally
     * block.
     */
    private boolean addCardMode = false;

    /**
     * Card chosen by selectEpayCard, put into the wrapped ePay data, and cleared after each ePay
     * call.
     */
    private String epayCard = null;

    // A replaced payment's late channel result is dropped, so it reaches no later payment.
    private final NEPAggregatePayCallback payCallback = new NEPAggregatePayCallback() {
        @Override
        public void onResult(NEPAggregatePayResult result) {
            if (PayActivityStack.getInstance().currentPay == NEPAggregatePay.this) {
                PayActivityStack.getInstance().payCallback.onResult(result);
            }
        }
    };

    @Keep
    public NEPAggregatePay(@NonNull Activity activity) {
        this.activity = activity;
    }

    @Keep
    public void aliPay(@NonNull String payData, @NonNull NEPAggregatePayCallback callback) {
        // replacePay comes first, so the previous payment is closed before this payment's callback
        // and launcher are set.
        PayActivityStack.getInstance().replacePay(this);
        this.callback = callback;
        try {
            // The class is loaded by name. If it is not present at runtime, Class.forName throws
            // and the catch block reports ERROR_FAIL for CHANNEL_ALIPAY.
            policy = (PayLauncher) Class.forName("com.netease.nepaggregate.sdk.alipay.AliPayPolicy")
                    .getConstructor().newInstance();
            policy.startPay(activity, payData, payCallback);
        } catch (Exception e) {
            e.printStackTrace();
            // currentPay is already this object, so the error result reaches this payment's
            // callback and the registered screens are finished.
            reportError(e, NEPAggregatePayResult.Channel.CHANNEL_ALIPAY);
        }
    }

    @Keep
    public void wxPay(@NonNull String payData, @NonNull NEPAggregatePayCallback callback) {
        PayActivityStack.getInstance().replacePay(this);
        this.callback = callback;
        try {
            policy = (PayLauncher) Class.forName("com.netease.nepaggregate.sdk.wxpay.WePayPolicy")
                    .getConstructor().newInstance();
            policy.startPay(activity, payData, payCallback);
        } catch (Exception e) {
            e.printStackTrace();
            reportError(e, NEPAggregatePayResult.Channel.CHANNEL_WX);
        }
    }


    @Keep
    public void unionPay(@NonNull String payData, @NonNull NEPAggregatePayCallback callback) {
        // An empty seType makes UPPayPolicy take the plain UnionPay path and report CHANNEL_UNION.
        this.androidPay(payData, "", callback);
    }

    @Keep
    public void androidPay(@NonNull String payData, @NonNull String seType, @NonNull NEPAggregatePayCallback callback) {
        PayActivityStack.getInstance().replacePay(this);
        this.callback = callback;
        try {
            policy = UPPayPolicy.class.getConstructor(String.class).newInstance(seType);
            policy.startPay(activity, payData, payCallback);
        } catch (Exception e) {
            e.printStackTrace();
            // Example: unionPay passes "", so a launch failure is reported as CHANNEL_UNION; any
            // non-empty seType gives CHANNEL_ANDROIDPAY.
            reportError(e, TextUtils.isEmpty(seType) ?
                    NEPAggregatePayResult.Channel.CHANNEL_UNION : NEPAggregatePayResult.Channel.CHANNEL_ANDROIDPAY);
        }
    }

    @Keep
    public void ePay(@NonNull String payData, @NonNull NEPAggregatePayCallback callback, @Nullable String mEpayCard) {
        PayActivityStack.getInstance().replacePay(this);
        this.callback = callback;
        try {
            Constructor constructor = Class.forName("com.netease.nepaggregate.sdk.epay.EpayPolicy").
                    getConstructor(String.class);
            // The mEpayCard argument goes to the policy's constructor, while the epayCard field
            // set by selectEpayCard goes into the wrapped data.
            policy = (PayLauncher) constructor.newInstance(mEpayCard);
            String data = EPayDataWrapFactory.wrap(payData,addCardMode,epayCard);
            policy.startPay(activity, data, payCallback);
        } catch (Exception e) {
            e.printStackTrace();
            reportError(e, NEPAggregatePayResult.Channel.CHANNEL_EPAY);
        } finally {
            // Runs on success and on failure alike, so the add-card mode and the chosen card never
            // carry over into a later ePay call.
            addCardMode = false;
            epayCard = null;
        }
    }

    /**
     * Calls the static SEPayInfoQuery.query reflectively with the activity as Context. On any
     * exception the callback gets onError with fixed placeholder strings.
     */
    @Deprecated
    @Keep
    public void queryAndroidPayInfo(@NonNull QuerySEPayInfoCallback callback) {
        Exception exception = null;
        try {
            Method method = SEPayInfoQuery.class.getMethod("query", Context.class, QuerySEPayInfoCallback.class);
            method.invoke(null, activity, callback);
        } catch (Exception e) {
            exception = e;
            e.printStackTrace();
        }
        if (exception != null && callback != null) {
            callback.onError(null, null, "errorCode", "NEPAggregatePay Error:");
        }
    }

    /**
     * Builds an ERROR_FAIL result whose errorLog is "NEPAggregatePay Error:" followed by the
     * exception message. It sends the result through the shared stack callback, which skips
     * payCallback's current-payment check.
     */
    private void reportError(Exception e, NEPAggregatePayResult.Channel channel) {
        NEPAggregatePayResult resultData = NEPAggregatePayResult.create(NEPAggregatePayResult.PayCode.ERROR_FAIL, channel);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("NEPAggregatePay Error:");
        if (e != null) {
            stringBuilder.append(e.getMessage());
        } else {
            stringBuilder.append("callExit exception is null");
        }
        PayActivityStack.getInstance().payCallback.onResult(resultData.withErrorLog(stringBuilder.toString()));
    }

    /**
     * Null results, such as the one replacePay sends, are ignored. Exceptions thrown by the
     * caller's callback are caught here, so PayActivityStack still clears currentPay afterwards.
     */
    public void notifyResult(NEPAggregatePayResult resultData) {
        if (resultData != null) {
            try {
                callback.onResult(resultData);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Keep
    public NEPAggregatePay selectEpayAddCardMode() {
        this.addCardMode = true;
        return this;
    }

    @Keep
    public NEPAggregatePay selectEpayCard(String card) {
        this.epayCard = card;
        return this;
    }
}
