/*
 * Keeps one headless lifecycle fragment per fragment manager, for both platform and androidx
 * managers, under one shared tag. A lookup asks the manager by tag, then a pending map, and only
 * then creates and adds a new fragment, because commitAllowingStateLoss schedules the add instead
 * of applying it at once. Each add also queues a main-looper message that carries the manager, and
 * handleMessage drops that manager's pending entry when the message runs. Both maps are plain
 * HashMaps with no locking and are shared through the single instance, and handleMessage reads and
 * writes them on the main thread.
 */
package com.netease.cm.core.lifecycle;

import android.annotation.TargetApi;
import android.app.FragmentManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import com.netease.lottery.util.LogUtil;

public class FragmentLifecycleRetriever implements Handler.Callback {

    /**
     * Both fragment kinds share this tag, and each lookup casts whatever the manager holds under
     * it, so no other fragment may use this tag.
     */
    private static final String FRAGMENT_TAG = "com.netease.cm.core.lifecycle";

    /**
     * Created eagerly, and its constructor binds the handler to the main looper, so it works no
     * matter which thread first loads the class.
     */
    private final static FragmentLifecycleRetriever instance = new FragmentLifecycleRetriever();

    /**
     * Pending adds for LifecycleFragment for an activity.
     */
    final Map<FragmentManager, LifecycleManagerFragment> fragmentsByManager =
            new HashMap<FragmentManager, LifecycleManagerFragment>();

    /**
     * Pending adds for SupportLifecycleFragment.
     */
    final Map<androidx.fragment.app.FragmentManager, SupportLifecycleManagerFragment> supportFragmentsByManager =
            new HashMap<androidx.fragment.app.FragmentManager, SupportLifecycleManagerFragment>();

    /**
     * Handler bound to the main thread.
     */
    private final Handler handler;

    /**
     * Main thread handler MSG types processed.
     */
    private static final int ID_FRAGMENT = 1;

    private static final int ID_SUPPORT_FRAGMENT = 2;

    FragmentLifecycleRetriever() {
        handler = new Handler(Looper.getMainLooper(), this);
    }

    public static FragmentLifecycleRetriever getInstance() {
        return instance;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    LifecycleManagerFragment getLifecycleFragment(
            android.app.FragmentManager fm) {
        // Example: two calls for the same manager arrive before the commit runs. The first misses
        // both the tag and the map, then creates, stores and adds a fragment. The second misses
        // the tag, hits the map and gets the same instance, so only one fragment is added.
        LifecycleManagerFragment current =
                (LifecycleManagerFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (current == null) {
            current = fragmentsByManager.get(fm);
            if (current == null) {
                current = new LifecycleManagerFragment();
                fragmentsByManager.put(fm, current);
                fm.beginTransaction().add(current, FRAGMENT_TAG).commitAllowingStateLoss();
                // The manager travels as the message object so handleMessage knows which pending
                // entry to remove.
                handler.obtainMessage(ID_FRAGMENT, fm).sendToTarget();
            }
        }

        return current;
    }

    SupportLifecycleManagerFragment getSupportLifecycleFragment(androidx.fragment.app.FragmentManager fm) {
        SupportLifecycleManagerFragment current =
                (SupportLifecycleManagerFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (current == null) {
            current = supportFragmentsByManager.get(fm);
            if (current == null) {
                current = new SupportLifecycleManagerFragment();
                supportFragmentsByManager.put(fm, current);
                fm.beginTransaction().add(current, FRAGMENT_TAG).commitAllowingStateLoss();
                handler.obtainMessage(ID_SUPPORT_FRAGMENT, fm).sendToTarget();
            }
        }

        return current;
    }

    @Override
    public boolean handleMessage(Message message) {
        Object removed = null;
        Object key = null;
        switch (message.what) {
            case ID_FRAGMENT: {
                FragmentManager fm = (FragmentManager) message.obj;
                key = fm;
                removed = fragmentsByManager.remove(fm);
                break;
            }
            case ID_SUPPORT_FRAGMENT: {
                androidx.fragment.app.FragmentManager supportFm = (androidx.fragment.app.FragmentManager) message.obj;
                key = supportFm;
                removed = supportFragmentsByManager.remove(supportFm);
                break;
            }
            default:
                return false;
        }
        // Null means no pending entry existed for that manager; this is only logged, and the
        // message still counts as handled.
        if (removed == null) {
            LogUtil.log("RMRetriever", "Failed to remove expected request manager fragment, manager: " + key);
        }
        return true;
    }
}
