/*
 * Subclass of the Getui PushService that only adds debug logging around its lifecycle callbacks
 * and otherwise leaves the behaviour to the superclass; onLowMemory adds no logging.
 */
package com.netease.push.newpush.service;

import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.PushService;

import com.netease.lottery.util.LogUtil;

public class PushNewGTCoreService extends PushService{
    public static final String TAG = "com.netease.push.newpush.service.PushNewGTCoreService";

    @Override
    public void onCreate() {
        // Logging happens before super.onCreate, so the line appears even if the superclass fails
        // during creation.
        LogUtil.debug(TAG, TAG + " call -> onCreate -------");
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.debug(TAG, TAG + " call -> onStartCommand -------");
        // The superclass's restart mode is returned unchanged.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.debug(TAG, "onBind -------");
        return super.onBind(intent);
    }

    @Override
    public void onDestroy() {
        LogUtil.debug(TAG, "onDestroy -------");
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
}
