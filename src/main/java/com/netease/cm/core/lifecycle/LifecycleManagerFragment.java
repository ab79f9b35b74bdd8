/*
 * Headless platform fragment that passes its own start, resume, pause, stop and destroy callbacks
 * to a LifecycleDispatcher. On attach it asks FragmentLifecycleRetriever for the fragment
 * registered for its activity's manager and, if that is another instance, joins that fragment's
 * child set; on detach it leaves again.
 */
package com.netease.cm.core.lifecycle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;

import java.util.HashSet;

/**
 * Fragment的生命周期管理Fragment，子Fragment的生命周期也应该接受此Fragment管理。
 */
public class LifecycleManagerFragment extends Fragment {

    private final lifecyclenode.LifecycleNode placeholderListener = new EmptyLifecycleListener();

    private final HashSet<LifecycleManagerFragment> children = new HashSet<>();

    private LifecycleManagerFragment parent;

    private final LifecycleDispatcher lifecycleDispatcher;

    /**
     * The framework recreates fragments through this public no-argument constructor, which
     * supplies a fresh dispatcher.
     */
    public LifecycleManagerFragment() {
        this(new LifecycleDispatcher());
    }

    private void addChild(LifecycleManagerFragment child) {
        children.add(child);
    }

    private void removeChild(LifecycleManagerFragment child) {
        children.remove(child);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // parent is kept even when it turns out to be this, so onDetach then calls removeChild on
        // a set that never held this instance, which changes nothing.
        parent = FragmentLifecycleRetriever.getInstance().getLifecycleFragment(getActivity().getFragmentManager());
        if (parent != this) {
            parent.addChild(this);
        }
    }

    @Override
    public void onDestroy() {
        // Listeners get onDestroy before the framework's own onDestroy runs.
        lifecycleDispatcher.dispatchDestroy();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (parent != null) {
            parent.removeChild(this);
            parent = null;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleDispatcher.dispatchPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleDispatcher.dispatchResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleDispatcher.dispatchStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycleDispatcher.dispatchStop();
    }

    @SuppressLint("ValidFragment")
    LifecycleManagerFragment(LifecycleDispatcher lifecycleDispatcher) {
        this.lifecycleDispatcher = lifecycleDispatcher;
    }

    /**
     * 空实现占位
     */
    private class EmptyLifecycleListener implements lifecyclenode.LifecycleNode {
    }

}
