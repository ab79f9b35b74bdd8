// Stand-in for vivo push's PushClient (push SDK not served). There is no vivo push service here: turning push
// on answers 101 (system not supported) and no registration id is ever received.
package com.vivo.push;

import android.content.Context;

import com.vivo.push.util.VivoPushException;

public class PushClient {
    public static final int STATE_NOT_SUPPORTED = 101;
    private static PushClient instance;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public void initialize(PushConfig config) throws VivoPushException {
        if (config == null) {
            throw new VivoPushException("PushConfig is null");
        }
    }

    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(STATE_NOT_SUPPORTED);
        }
    }
}
