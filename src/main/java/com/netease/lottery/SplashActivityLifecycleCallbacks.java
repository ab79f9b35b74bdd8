/*
 * Tracks when the app leaves and re-enters the foreground, times each visible session, and
 * launches SplashActivity after a long enough absence. getInstance builds the single instance and
 * registers it for activity callbacks and screen broadcasts. Stopping with another task on top,
 * screen-off while on top, or handleTrimMemory stamps lastPauseTime and sets sessionState to 2.
 * The next onActivityResumed then restarts the appDuration measurement, posts DurationEvent(0),
 * sets sessionState to 1 and checks shouldShowSplash. The timestamps and sessionState are static
 * and shared with that static check.
 */
package com.netease.lottery;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.netease.ASMPrivacyUtil;
import com.netease.lottery.app.Lottery;
import com.netease.lottery.event.DurationEvent;
import com.netease.lottery.galaxy2.bean.AppDuEvent;
import com.netease.lottery.manager.privacy.PrivacyManager;
import com.netease.lottery.push.PushManager;

import java.util.List;

public class SplashActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public boolean isAppVisible() {
        // Returns true only when some activity is started and the last resumed one is an
        // AppCompatActivity at least RESUMED. Any other activity type gives false.
        boolean isResume = false;
        if (currentActivity instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) currentActivity;
            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                isResume = true;
            }
        }
        return startedCount > 0 && isResume;
    }

    private final String tag = getClass().getSimpleName();
    private boolean needsSplash;
    private boolean pendingResume;

    private int startedCount = 0;

    /**
     * Milliseconds. lastPauseTime is stamped on leaving the foreground, and lastActiveTime on
     * every resume.
     */
    private static long lastPauseTime;
    private static long lastActiveTime;
    // 0: in foreground, 1: just returned to foreground, 2: in background
    private static int sessionState;

    private Activity currentActivity;

    private static SplashActivityLifecycleCallbacks instance;

    private AppDuEvent appDuration = new AppDuEvent();

    private String screenAction = Intent.ACTION_USER_PRESENT;
    LockScreenReceiver lockScreenReceiver;

    // True when the app came back after more than ten minutes in the background
    public static boolean shouldShowSplash() {
        // Example: a pause at 100000 and a resume at 760000 give a gap of 660000, above 600000, so
        // this is true while sessionState is still 1.
        return sessionState == 1 && (lastActiveTime - lastPauseTime > 10 * 60 * 1000);
    }

    public static SplashActivityLifecycleCallbacks getInstance() {
        // Registration of callbacks and receiver happens only here, on the first call. At TIRAMISU
        // and above the overload with RECEIVER_EXPORTED is used.
        if (instance == null) {
            instance = new SplashActivityLifecycleCallbacks();
            Lottery.getApplication().registerActivityLifecycleCallbacks(instance);

            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                Lottery.getApplication().registerReceiver(instance.getLockScreenReceiver(), filter, Context.RECEIVER_EXPORTED);
            } else {
                Lottery.getApplication().registerReceiver(instance.getLockScreenReceiver(), filter);
            }
        }

        return instance;
    }

    public SplashActivityLifecycleCallbacks() {
        // Measurement starts at construction. The first resume finds neither flag set, so it does
        // not restart it.
        appDuration.startDuration();
    }

    public class LockScreenReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts are ignored unless this app's task is on top. Screen-off is then handled
            // like leaving the foreground.
            if (!isAppOnTop(context)) {
                return;
            }
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                appDuration.stopDuration(null);
                org.greenrobot.eventbus.EventBus.getDefault().post(new DurationEvent(1));
                sessionState = 2;
                lastPauseTime = System.currentTimeMillis();
                pendingResume = true;
                screenAction = Intent.ACTION_SCREEN_OFF;
            } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                screenAction = Intent.ACTION_SCREEN_ON;
            } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
                screenAction = Intent.ACTION_USER_PRESENT;
            }
        }
    }
    @Deprecated
    public static boolean isAppOnTop(Context mContext) {
        // Returns true only when the first running task's top and base activities both belong to
        // this package. A null context, a null or empty list, or a missing component gives false.
        if (mContext == null) {
            return false;
        }
        String packageName = mContext.getPackageName();
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos;
        // Before privacy consent, the task list comes from ASMPrivacyUtil instead.
        runningTaskInfos = ASMPrivacyUtil.isPrivacyNotAgreed() ? ASMPrivacyUtil.getRunningTasks(1) : am.getRunningTasks(1);
        if (runningTaskInfos == null) {
            return false;
        }
        if (runningTaskInfos.size() <= 0) {
            return false;
        }
        ActivityManager.RunningTaskInfo current = runningTaskInfos.get(0);
        if (current.topActivity == null || current.baseActivity == null) {
            return false;
        }
        if (!current.topActivity.getPackageName().equals(packageName)
                || !current.baseActivity.getPackageName().equals(packageName)) {
            return false;
        } else {
            return true;
        }
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public LockScreenReceiver getLockScreenReceiver() {
        if (lockScreenReceiver == null) {
            lockScreenReceiver = new LockScreenReceiver();
        }
        return lockScreenReceiver;
    }

    public void handleTrimMemory(int level) {
        // UI_HIDDEN and BACKGROUND set needsSplash; COMPLETE sets it only when not on top. Other
        // levels keep its previous value.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
                || level == ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            needsSplash = true;
        } else if (level == ComponentCallbacks2.TRIM_MEMORY_COMPLETE) {
            needsSplash = !isAppOnTop(Lottery.getContext());
        }

        if (needsSplash) {
            lastPauseTime = System.currentTimeMillis();
            sessionState = 2;
        } else {
            sessionState = 0;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        PrivacyManager.instance.onActivityCreated();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedCount--;
        if (!isAppOnTop(activity)) {
            // The duration ends and DurationEvent(1) is posted only for the last resumed activity.
            // The state fields are updated for any stopped one.
            if (activity.equals(currentActivity)) {
                appDuration.stopDuration(null);
                org.greenrobot.eventbus.EventBus.getDefault().post(new DurationEvent(1));
            }
            sessionState = 2;
            lastPauseTime = System.currentTimeMillis();
            pendingResume = true;
        } else {
            sessionState = 0;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
        // Clearing both flags makes any later resume take the else branch and reset sessionState
        // to 0, so the splash starts at most once per return.
        if (needsSplash || pendingResume) {
            appDuration.startDuration();
            org.greenrobot.eventbus.EventBus.getDefault().post(new DurationEvent(0));
            needsSplash = false;
            pendingResume = false;
            sessionState = 1;
        } else {
            sessionState = 0;
        }
        // This timestamp is set before the check below, which reads it.
        lastActiveTime = System.currentTimeMillis();

        if (sessionState == 1) {
            PushManager.INSTANCE.uploadRegistration();
        }

        if (SplashActivityLifecycleCallbacks.shouldShowSplash()) {
            // The second argument is true past 1800000 ms. For example, 45 minutes away passes
            // true, and 15 minutes away passes false.
            SplashActivity.start(activity, (lastActiveTime - lastPauseTime) > (30 * 60 * 1000));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
