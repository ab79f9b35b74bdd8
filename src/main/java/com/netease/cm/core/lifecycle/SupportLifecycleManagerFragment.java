/*
 * Headless androidx fragment that passes its start, resume, pause, stop and destroy callbacks to a
 * LifecycleDispatcher and links to the root fragment the retriever keeps for its activity's
 * support fragment manager. Unlike the platform variant, it skips linking for a finishing or
 * destroyed activity, drops any exception from the lookup, and dispatches destroy after the
 * framework's onDestroy.
 */
package com.netease.cm.core.lifecycle;

import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.HashSet;

public class SupportLifecycleManagerFragment extends Fragment {

    private final lifecyclenode.LifecycleNode placeholderListener = new EmptyLifecycleListener();

    private final HashSet<SupportLifecycleManagerFragment> children = new HashSet<>();

    private final LifecycleDispatcher lifecycleDispatcher;

    private SupportLifecycleManagerFragment parent;

    public SupportLifecycleManagerFragment() {
        this(new LifecycleDispatcher());
    }

    private void addChild(SupportLifecycleManagerFragment child) {
        children.add(child);
    }

    private void removeChild(SupportLifecycleManagerFragment child) {
        children.remove(child);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A finishing or destroyed activity leaves parent null, so onDetach later skips unlinking;
        // a null activity falls through to the lookup.
        if (null != activity) {
            if (activity.isFinishing()) {
                return;
            } else if (activity.isDestroyed()) {
                return;
            }
        }
        // If the lookup throws, the exception is dropped and parent is not assigned, so this
        // fragment stays unlinked.
        try {
            parent = FragmentLifecycleRetriever.getInstance().getSupportLifecycleFragment(getActivity().getSupportFragmentManager());
            if (parent != this) {
                parent.addChild(this);
            }
        } catch (Exception ignored) {
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners receive onDestroy only after super.onDestroy has run.
        lifecycleDispatcher.dispatchDestroy();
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

    /**
     * Public, so a caller can supply its own dispatcher; the no-argument constructor also routes
     * through here.
     */
    @SuppressLint("ValidFragment")
    public SupportLifecycleManagerFragment(LifecycleDispatcher lifecycleDispatcher) {
        this.lifecycleDispatcher = lifecycleDispatcher;
    }

    /**
     * 空实现占位
     */
    private class EmptyLifecycleListener implements lifecyclenode.LifecycleNode {
    }

}
