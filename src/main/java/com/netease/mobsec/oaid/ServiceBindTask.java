/*
 * Runnable that performs one OAID service bind-and-read, discarding the result and any exception
 * so the worker thread survives failures.
 */
package com.netease.mobsec.oaid;

import android.content.Context;

public class ServiceBindTask implements Runnable {

    public final Context context;

    public ServiceBindTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            OaidServiceConnector.bindOaidService(context);
        } catch (Exception ignored) {
        }
    }

}
