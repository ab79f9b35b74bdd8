/*
 * Hosts the UnionPay flow. On first creation it hands itself to the current payment's
 * UnionPayHandler to start the SDK, and it passes its activity result back to the same handler. If
 * there is no current payment, or its policy is not a UnionPayHandler, it reports ERROR_FAIL with
 * CHANNEL_ANDROIDPAY through PayActivityStack instead. That report also finishes the registered
 * screens.
 */
package com.netease.nepaggregate.sdk.unionpay;

import android.content.Intent;
import android.os.Bundle;

import com.netease.nepaggregate.sdk.BaseActivity;
import com.netease.nepaggregate.sdk.PayActivityStack;
import com.netease.nepaggregate.sdk.open.NEPAggregatePay;
import com.netease.nepaggregate.sdk.open.NEPAggregatePayResult;

public class UnionPayActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start, so recreating the activity from saved state does not launch the
        // payment a second time.
        if (savedInstanceState == null) {
            PayActivityStack activityStack = PayActivityStack.getInstance();
            NEPAggregatePay pay = activityStack.currentPay;
            if (pay != null && pay.policy instanceof UnionPayHandler) {
                ((UnionPayHandler) pay.policy).start(this);
            } else {
                NEPAggregatePayResult resultMsg = NEPAggregatePayResult.create(NEPAggregatePayResult.PayCode.ERROR_FAIL, NEPAggregatePayResult.Channel.CHANNEL_ANDROIDPAY);
                activityStack.payCallback.onResult(resultMsg);
            }
        }
    }

    /**
     * Back presses are ignored, so the user cannot leave this screen while the UnionPay result is
     * pending.
     */
    @Override
    public void onBackPressed() {
        //no call super, not finish activity
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode and resultCode are not checked; only the returned intent is passed on.
        PayActivityStack activityStack = PayActivityStack.getInstance();
        NEPAggregatePay pay = activityStack.currentPay;
        if (pay != null && pay.policy instanceof UnionPayHandler) {
            ((UnionPayHandler) pay.policy).handleResult(data);
        } else {
            NEPAggregatePayResult resultMsg = NEPAggregatePayResult.create(NEPAggregatePayResult.PayCode.ERROR_FAIL, NEPAggregatePayResult.Channel.CHANNEL_ANDROIDPAY);
            activityStack.payCallback.onResult(resultMsg);
        }
    }
}
