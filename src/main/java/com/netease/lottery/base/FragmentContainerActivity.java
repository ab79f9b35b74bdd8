/*
 * Generic host activity that shows one BaseFragment, chosen by class name. The static start
 * methods put that name into the extras bundle under "fragment_name". On first creation,
 * parseIntent instantiates the fragment with the whole bundle as its arguments and adds it to the
 * content container. After recreation the existing fragment is found again in the same container.
 * Back presses go to the fragment first.
 */
package com.netease.lottery.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.netease.ASMPrivacyUtil;
import com.netease.lotterynews.R;

/**
 * 用于包裹一个Fragment，各模块的Fragment均可以通过本Activity来实现加载
 *
 */
public class FragmentContainerActivity extends SwipeBackBaseActivity {

    /**
     * The hosted fragment; null when parsing failed or after destruction.
     */
    protected BaseFragment fragment;

    protected String fragmentName;

    /**
     * 以该方法为入口启动Activity，并将Fragment承载
     */
    public static void startFragment(Activity from, String fragmentName, Bundle bundle) {
        if (null == from) {
            return;
        }

        Intent intent = new Intent(from, FragmentContainerActivity.class);
        // The caller's bundle itself gets the fragment_name entry added.
        bundle = null == bundle ? new Bundle() : bundle;
        bundle.putString("fragment_name", fragmentName);
        intent.putExtras(bundle);

        from.startActivity(intent);
    }

    /**
     * 该方法作用同startFragment，以Context为入口启动
     */

    public static void startFragmentFromContext(Context from, String fragmentName, Bundle bundle) {
        if (null == from) {
            return;
        }

        Intent intent = new Intent(from, FragmentContainerActivity.class);

        bundle = null == bundle ? new Bundle() : bundle;
        bundle.putString("fragment_name", fragmentName);
        intent.putExtras(bundle);
        // Non-activity contexts start the activity through ASMPrivacyUtil instead of
        // Context.startActivity.
        ASMPrivacyUtil.startActivitySafely(from,intent);
    }

    /** Starts the host for the fragment: from an Activity as startFragment, else as startFragmentFromContext. */
    public static void start(Context from, String fragmentName, Bundle bundle) {
        // An Activity goes through startFragment; any other context goes through
        // startFragmentFromContext.
        if (from instanceof Activity) {
            startFragment((Activity) from, fragmentName, bundle);
        } else {
            startFragmentFromContext(from, fragmentName, bundle);
        }
    }

    /** Same as {@link #start(Context, String, Bundle)}. */
    public static void launch(Context from, String fragmentName, Bundle bundle) {
        start(from, fragmentName, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container_layout);
        // Only on first creation. After recreation the fragment manager restores the fragment, and
        // this field is taken back from it.
        if (savedInstanceState == null) {
            parseIntent();
        } else {
            fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(com.bun.miitmdid.R.id.content);
        }
    }

    @Override
    protected void onDestroy() {
        fragment = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance at back, and only while it is attached. Returning
        // true from it stops the activity from closing.
        if (fragment != null && fragment.getActivity() != null && fragment.onBackPressed()) {
            return;
        }

        super.onBackPressed();
    }

    protected void parseIntent() {
        Bundle bundle = getIntent().getExtras();
        // Without a fragment name there is nothing to show, so the activity closes at once.
        if (null == bundle || !bundle.containsKey("fragment_name")) {
            finish();
            return;
        }

        fragmentName = bundle.getString("fragment_name");
        // The name must be a BaseFragment subclass with a public no-argument constructor;
        // otherwise the cast fails. The fragment receives every extra, including fragment_name.
        fragment = (BaseFragment) Fragment.instantiate(this, fragmentName, bundle);

        if (this.fragment == null) {
            finish();
            return;
        }

        getSupportFragmentManager().beginTransaction().add(com.bun.miitmdid.R.id.content, this.fragment).commit();
    }

    @Override
    public void disableSwipeBack() {
        super.disableSwipeBack();
        // Also clears this activity's swipeBackEnabled flag.
        swipeBackEnabled = false;
    }
}
