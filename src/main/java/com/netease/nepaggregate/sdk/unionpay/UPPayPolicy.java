/*
 * PayLauncher for UnionPay that runs in two steps through UnionPayActivity. startPay stores the
 * data and callback, then opens that activity, and the activity calls start. start picks the
 * transaction number and launches the UnionPay SDK, using startSEPay when seType is non-empty. The
 * activity's result comes back to handleResult, which maps the pay_result extra to a PayCode.
 * Every result goes to the stored callback, which is NEPAggregatePay's private payCallback.
 */
package com.netease.nepaggregate.sdk.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import com.netease.nepaggregate.sdk.open.NEPAggregatePayCallback;
import com.netease.nepaggregate.sdk.open.NEPAggregatePayResult;
import com.unionpay.UPPayAssistEx;

import org.json.JSONException;
import org.json.JSONObject;

import app.pay.PayLauncher;

@Keep
public class UPPayPolicy implements PayLauncher, UnionPayHandler {
    private String payData;
    private NEPAggregatePayCallback callback;
    /**
     * Sent with every result. It is switched to CHANNEL_ANDROIDPAY in start when seType is
     * non-empty.
     */
    private NEPAggregatePayResult.Channel channel = NEPAggregatePayResult.Channel.CHANNEL_UNION;
    private String seType;


    public UPPayPolicy(String seType) {
        this.seType = seType;
    }

    @Override
    public void handleResult(Intent data) {
        // A null intent, missing extras or a missing pay_result key falls through to the
        // ERROR_FAIL report at the end.
        if (data != null && data.getExtras() != null && data.getExtras().containsKey("pay_result")) {
            // 结果result为"success"或"fail"或"cancel"
            final String status = data.getExtras().getString("pay_result");
            // A non-empty status other than success, fail or cancel returns without calling the
            // callback. An empty status falls through to ERROR_FAIL.
            if (!TextUtils.isEmpty(status)) {
                if (status.equalsIgnoreCase("success")) {
                    callback.onResult(NEPAggregatePayResult.create(NEPAggregatePayResult.PayCode.SUCCESS, channel));
                } else if (status.equalsIgnoreCase("fail")) {
                    callback.onResult(NEPAggregatePayResult.create(NEPAggregatePayResult.PayCode.ERROR_FAIL, channel));
                } else if (status.equalsIgnoreCase("cancel")) {
                    callback.onResult(NEPAggregatePayResult.create(NEPAggregatePayResult.PayCode.FAIL_CANCEL, channel));
                }
                return;
            }
        }
        //null or invalid data
        callback.onResult(NEPAggregatePayResult.create(NEPAggregatePayResult.PayCode.ERROR_FAIL, channel));
    }

    @Override
    public void start(Context context) {
        if (!TextUtils.isEmpty(seType)) {
            channel = NEPAggregatePayResult.Channel.CHANNEL_ANDROIDPAY;
        }
        // Examples: {"orderInfo":"A"} gives "A"; {"token":"B"} gives "B"; non-JSON "C" gives "C"
        // itself; "{}" has neither field, so the whole string "{}" is used.
        String tn = null;
        try {
            // payData可能是包含orderInfo或token字段的JSON字符串，否则直接使用payData
            JSONObject jsonObject = new JSONObject(payData);
            tn = jsonObject.optString("orderInfo");
            if (TextUtils.isEmpty(tn)) {
                tn = jsonObject.optString("token");
            }
        } catch (JSONException e) {
            Log.w("unionpaySdk", "payData is not a jsonObject String");
        }
        if (TextUtils.isEmpty(tn)) {
            tn = payData;
        }
        if (TextUtils.isEmpty(tn)) {
            // Reached only when payData itself is empty or null.
            callback.onResult(NEPAggregatePayResult.create(NEPAggregatePayResult.PayCode.ERROR_PARAMETER, channel));
            return;
        }
        try {
            if (TextUtils.isEmpty(seType)) {
                UPPayAssistEx.startPay(context, null, null, tn, "00");
            } else {
                UPPayAssistEx.startSEPay(context, null, null, tn, "00", seType);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onResult(NEPAggregatePayResult.create(NEPAggregatePayResult.PayCode.ERROR_FAIL, channel));
            }
        }
    }

    @Override
    public void startPay(Activity activity, String data, NEPAggregatePayCallback callback) {
        this.payData = data;
        this.callback = callback;
        // The callback is stored first, so start and handleResult, which UnionPayActivity calls
        // later, can report through it.
        activity.startActivity(new Intent(activity, UnionPayActivity.class));
    }
}
