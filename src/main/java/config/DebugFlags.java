package config;

import android.content.pm.ApplicationInfo;

import com.netease.lottery.app.Lottery;

/** Whether the app runs as a debuggable build (the manifest's debuggable flag). */
public class DebugFlags {
    public static boolean isDebug() {
        return (Lottery.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
