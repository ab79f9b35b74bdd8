// Stand-in for the old HMS push PushReceiver (push SDK not served): the receiver the app subclasses for push
// callbacks. Only HMS Core sends its broadcasts, and there is none here.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class PushReceiver extends BroadcastReceiver {
    /** Notification events handed to onEvent. */
    public enum Event { NOTIFICATION_OPENED, NOTIFICATION_CLICK_BTN }

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    /** Returns whether the message was handled. */
    public boolean onPushMsg(Context context, byte[] msg, Bundle extras) {
        return false;
    }

    public void onPushState(Context context, boolean connected) {
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }
}
