// Stand-in for Getui's PushService (push SDK not served): the core service the app declares under its own
// name. Without the Getui core it runs idle and binds nothing.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
