// Stand-in for Getui's PushManager (push SDK not served). There is no Getui push service here: the calls are
// accepted, no client id is ever issued and no message arrives.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Class<?> pushActivity;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    /** The activity a notification opens; the app sets it through reflection. */
    void registerPushActivity(Context context, Class<?> activity) {
        pushActivity = activity;
    }

    public void setGuardOptions(Context context, boolean openGuard, boolean notify) {
    }

    public void turnOnPush(Context context) {
    }
}
