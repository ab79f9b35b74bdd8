// Stand-in for Tingyun's NBSEventTraceEngine (APM library not served). The app calls it around click handlers
// for the vendor's instrumentation; without that agent these calls only pass through.
package com.networkbench.agent.impl.instrumentation;

import android.view.View;

public final class NBSEventTraceEngine {
    private NBSEventTraceEngine() {
    }

    public static void onClickEventEnter(View view, Object listener) {
    }

    public static void onClickEventExit() {
    }
}
