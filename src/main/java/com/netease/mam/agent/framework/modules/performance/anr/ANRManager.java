/*
 * Pairs an ANRFileObserver with a WatchDog thread and starts or stops them together, reporting
 * success as a boolean. Any Throwable is swallowed and turns into false.
 */
package com.netease.mam.agent.framework.modules.performance.anr;

import com.netease.mam.agent.framework.modules.performance.anr.observer.ANRFileObserver;
import com.netease.mam.agent.framework.modules.performance.anr.watch.WatchDog;

public class ANRManager {
    private WatchDog watchDog;
    private ANRFileObserver fileObserver;

    public ANRManager() {
        watchDog = new WatchDog();
        fileObserver = new ANRFileObserver();
    }

    /**
     * The observer starts before the watchdog. If the watchdog fails to start, the observer keeps
     * watching and false is returned.
     */
    public boolean start() {
        boolean success = false;
        try {
            fileObserver.startWatching();
            watchDog.start();
            success = true;
        } catch (Throwable e) {
        }
        return success;
    }

    public boolean stop() {
        boolean success = false;
        try {
            fileObserver.stopWatching();
            watchDog.interrupt();
            // A thread runs once, so the next start gets a fresh watchdog.
            watchDog = new WatchDog();
            success = true;
        } catch (Throwable e) {
        }
        return success;
    }
}
