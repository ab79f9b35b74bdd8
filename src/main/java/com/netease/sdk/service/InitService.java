/*
 * Loads the X5 web core through QbSdk.initX5Environment with the application context, then stops
 * itself once the view-init callback reports back, whether or not X5 loaded.
 */
package com.netease.sdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.tencent.smtt.sdk.QbSdk;

/**
 * Started by WebCoreManager.init: prepares the X5 web core off the caller's path, then stops.
 */
public class InitService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean x5Loaded) {
                // Stops only by this start's id, so a later start that arrived meanwhile keeps the
                // service running.
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
