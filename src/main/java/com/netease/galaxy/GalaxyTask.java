/*
 * Base Runnable whose run chooses save, prepare, send or upload steps from isComplete and
 * isPending, then calls onTaskFinished when that path counts as done. run, putCache and getCached
 * all hold the same static lock, so task runs and cache access through them exclude one another.
 * Every task shares the one static cache map.
 */
package com.netease.galaxy;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class GalaxyTask implements Runnable {
    private static Map<String, JSONObject> cache;
    static final Object lock = new Object();

    public GalaxyTask() {
    }

    protected static Map<String, JSONObject> getCache() {
        if (cache == null) {
            cache = new HashMap();
        }
        return cache;
    }

    protected void onTaskFinished() {
    }

    /**
     * Skips empty keys and null values. It also skips the put when the key already holds this same
     * instance, compared by reference; any other earlier value is replaced.
     */
    protected void putCache(String key, JSONObject value) {
        synchronized (lock) {
            if (TextUtils.isEmpty(key) || value == null) {
            } else {
                if (getCache().get(key) != value) {
                    getCache().put(key, value);
                }
            }
        }
    }

    public final Context getContext() {
        return Galaxy.getContext();
    }

    protected JSONObject getCached(String key) {
        synchronized (lock) {
            if (TextUtils.isEmpty(key)) {
                return null;
            }
            return getCache().get(key);
        }
    }

    @Override
    public final void run() {
        // Not complete and pending: save and mark finished. Not complete otherwise: prepare,
        // ignoring its result. Then a non-empty getUrl sends, and sendRequest's result decides
        // finishing, while an empty URL finishes only the saved case. Complete and pending returns
        // without finishing; complete otherwise uploads and finishes.
        synchronized (lock) {
            boolean isFinished = false;
            boolean finishNow;
            try {
                if (!isComplete()) {
                    if (isPending()) {
                        saveRequest();
                        isFinished = true;
                    } else {
                        prepareRequest();
                    }
                    finishNow = !TextUtils.isEmpty(getUrl()) ? sendRequest() : isFinished;
                } else {
                    if (isPending()) {
                        return;
                    }
                    upload();
                    finishNow = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                finishNow = isFinished;
            } catch (Throwable th) {
                if (isFinished) {
                    onTaskFinished();
                }
                throw th;
            }
            if (finishNow) {
                onTaskFinished();
            }
        }
    }

    // The steps below are supplied by subclasses; the base versions only throw.
    protected boolean prepareRequest() {
        throw null;
    }

    protected void saveRequest() {
        throw null;
    }

    protected void upload() {
        throw null;
    }

    protected boolean sendRequest() {
        throw null;
    }

    protected boolean isPending() {
        throw null;
    }

    protected boolean isComplete() {
        throw null;
    }

    protected String getUrl() {
        throw null;
    }
}
