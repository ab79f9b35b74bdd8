/*
 * Sends one manager fragment's lifecycle callbacks on to its registered listeners, and each
 * dispatch calls the matching method on every listener present at that moment. Start and stop
 * toggle a started flag, and destroy sets a destroyed flag, each before any listener runs.
 */
package com.netease.cm.core.lifecycle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Fragment生命周期事件分发器。
 */
class LifecycleDispatcher {

    /**
     * Weak keys let a listener that nothing else still references drop out without being
     * unregistered.
     */
    private final Set<lifecyclelistener.LifecycleListener> listeners =
            Collections.newSetFromMap(new WeakHashMap<lifecyclelistener.LifecycleListener, Boolean>());

    private boolean started;
    private boolean destroyed;

    /**
     * 采用快照模式分发，返回集合的副本。
     */
    public <T> List<T> snapshot(Collection<T> org) {
        // Looping over this copy lets a listener add or remove listeners from inside its callback
        // without disturbing the live set being iterated.
        final List<T> ret = new ArrayList<T>(org.size());
        for (T t : org) {
            ret.add(t);
        }
        return ret;
    }

    /**
     * 当生命周期已经结束，分发当前生命周期事件。
     */
    void dispatchDestroy() {
        destroyed = true;
        List<lifecyclelistener.LifecycleListener> snapshot = snapshot(listeners);
        for (lifecyclelistener.LifecycleListener lifecycleListener : snapshot) {
            lifecycleListener.onDestroy();
        }
    }

    void dispatchPause() {
        List<lifecyclelistener.LifecycleListener> snapshot = snapshot(listeners);
        for (lifecyclelistener.LifecycleListener lifecycleListener : snapshot) {
            lifecycleListener.onPause();
        }
    }

    void dispatchResume() {
        List<lifecyclelistener.LifecycleListener> snapshot = snapshot(listeners);
        for (lifecyclelistener.LifecycleListener lifecycleListener : snapshot) {
            lifecycleListener.onResume();
        }
    }

    void dispatchStart() {
        started = true;
        List<lifecyclelistener.LifecycleListener> snapshot = snapshot(listeners);
        for (lifecyclelistener.LifecycleListener lifecycleListener : snapshot) {
            lifecycleListener.onStart();
        }
    }

    void dispatchStop() {
        started = false;
        List<lifecyclelistener.LifecycleListener> snapshot = snapshot(listeners);
        for (lifecyclelistener.LifecycleListener lifecycleListener : snapshot) {
            lifecycleListener.onStop();
        }
    }
}
