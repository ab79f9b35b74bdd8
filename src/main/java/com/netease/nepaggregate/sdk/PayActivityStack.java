/*
 * Keeps one process-wide record of open payment screens and of the payment now running, so that
 * every result ends the flow in one place. Screens are held by weak references, so a closed
 * activity is not kept alive by this list. The shared payCallback finishes all live screens,
 * passes the result to the current payment and then clears it. replacePay runs that callback with
 * a null result before switching, which closes the previous payment's screens without notifying
 * its caller, because NEPAggregatePay.notifyResult ignores null.
 */
package com.netease.nepaggregate.sdk;

import android.app.Activity;

import com.netease.nepaggregate.sdk.open.NEPAggregatePay;
import com.netease.nepaggregate.sdk.open.NEPAggregatePayCallback;
import com.netease.nepaggregate.sdk.open.NEPAggregatePayResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PayActivityStack {
    private static PayActivityStack instance;

    /**
     * Double-checked locking: the instance is created on the first call, and later calls return it
     * without taking the lock.
     */
    public static PayActivityStack getInstance() {
        if (instance == null) {
            synchronized (PayActivityStack.class) {
                if (instance == null) {
                    instance = new PayActivityStack();
                }
            }
        }
        return instance;
    }


    private List<WeakReference<Activity>> activities = new ArrayList<>();

    private PayActivityStack() {

    }

    public void register(Activity activity) {
        if (activity == null) {
            return;
        }
        activities.add(new WeakReference<Activity>(activity));
    }

    public void finishAll() {
        // The loop runs over a fixed copy, so the list can change while activities finish.
        WeakReference<Activity>[] as = activities.toArray(new WeakReference[0]);
        for (int i = as.length - 1; i >= 0; i--) {
            Activity temp = as[i].get();
            // Skips references already cleared by the garbage collector and activities that are
            // already closing.
            if (temp != null && !temp.isFinishing() && !temp.isDestroyed()) {
                temp.finish();
            }
        }
        activities.clear();
    }

    public void unregister(Activity activity) {
        if (activity == null) {
            return;
        }
        // Searches from the newest entry and removes only the first match, so an activity
        // registered twice keeps one entry.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity temp = activities.get(i).get();
            if (temp != null && temp == activity) {
                activities.remove(i);
                return;
            }
        }
    }

    public NEPAggregatePay currentPay;

    public void replacePay(NEPAggregatePay pay) {
        // Example: with payment A current, replacePay(B) finishes A's screens,
        // A.notifyResult(null) does nothing, currentPay becomes null, and then B.
        payCallback.onResult(null);
        currentPay = pay;
    }

    public NEPAggregatePayCallback payCallback = new NEPAggregatePayCallback() {


        @Override
        public void onResult(NEPAggregatePayResult result) {
            finishAll();
            NEPAggregatePay temp = currentPay;
            if (temp != null) {
                temp.notifyResult(result);
            }
            currentPay = null;
        }
    };
}
