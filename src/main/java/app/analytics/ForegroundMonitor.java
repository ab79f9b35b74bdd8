/*
 * Tracks whether the app has any started activity by counting lifecycle start and stop callbacks,
 * and passes each transition to registered listeners. The singleton registers itself with the
 * application on the first getInstance call, so counting begins only from then. A stop that drops
 * the count to zero sets a flag. That flag is reported with the background event and consumed by
 * the next start, so listeners can tell a return from background apart from an ordinary activity
 * switch.
 */
package app.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.netease.lottery.app.Lottery;
import com.netease.lottery.util.ListUtils;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 前后台状态监听服务
 */
public class ForegroundMonitor implements Application.ActivityLifecycleCallbacks {

    public interface ForegroundListener {
        void onForeground(Activity activity, boolean ignoreNextStart);
        void onBackground(Activity activity, boolean ignoreNextStart);
    }

    private static ForegroundMonitor instance;
    /**
     * The first call creates the instance and registers it for lifecycle callbacks; later calls
     * return the same object.
     */
    public static ForegroundMonitor getInstance() {
        if (instance == null) {
            instance = new ForegroundMonitor();
            Lottery.getApplication().registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    private int activityCount = 0;
    /**
     * Set when a stop leaves no started activity, and cleared by the following start.
     */
    private boolean ignoreNextStart;

    /**
     * Copy-on-write set, so listeners can be added while a callback loop iterates, and adding the
     * same listener twice keeps one entry.
     */
    private Set<ForegroundListener> listeners = new CopyOnWriteArraySet<>();

    // 统计活跃Activity数目
    private boolean countStart() {
        // Returns true only for the first start after the count reached zero: with count 0 and the
        // flag true, a start gives count 1 and returns true, and the next start returns false.
        activityCount++;
        if (ignoreNextStart) {
            ignoreNextStart = false;
            return true;
        }
        return false;
    }

    private boolean countStop() {
        activityCount--;
        if (activityCount == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // This local shadows the field and holds this start's result, because countStart has
        // already reset the field.
        boolean ignoreNextStart = countStart();
        if (ListUtils.isEmpty(listeners)) {
            return;
        }
        for (ForegroundListener listener : listeners) {
            if (listener == null) {
                continue;
            }
            listener.onForeground(activity, ignoreNextStart);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // For stops the field itself is updated, so the value passed to onBackground is the one
        // the next start will see.
        ignoreNextStart = countStop();
        if (ListUtils.isEmpty(listeners)) {
            return;
        }
        for (ForegroundListener listener : listeners) {
            if (listener == null) {
                continue;
            }
            listener.onBackground(activity, ignoreNextStart);
        }
    }

    public void addListener(ForegroundListener foregroundListener) {
        listeners.add(foregroundListener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

}
