/*
 * Holds one process-wide Android context for the GSLB code.
 */
package com.netease.gslb.core.network;

import android.content.Context;

/**
 * The application context NELPGslb.init hands over.
 */
public final class AppContext {

    private static Context context;

    public static void setContext(Context context) {
        // Keeps the application context rather than the component passed in.
        AppContext.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
