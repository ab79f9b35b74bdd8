/*
 * Base activity that hides the soft keyboard when a touch lands outside the focused text field,
 * and that reports page views and visit durations. Every touch goes through dispatchTouchEvent
 * into handleTouchDown, which checks the exclude views, then the focused EditText, then the
 * registered callbacks. onResume starts timing a page and onPause reports and clears it, so the
 * two must alternate. onCreate registers the activity and a fragment tracker, and onDestroy
 * removes both.
 */
package com.netease.lottery.base;

import app.analytics.EventReporter;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.netease.lottery.logreport.PageTracker;
import com.netease.lottery.util.ActivityRegistry;
import com.netease.lottery.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity的基类
 * 提供自动实现了埋点和页面配置
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Page name resolved in onResume; null means the visit is not timed.
     */
    private String pageName;
    /**
     * Resume time in milliseconds, or 0 when no visit is pending; onPause reports only when it is
     * positive.
     */
    private long resumeTimestamp;
    private PageInfo pageInfo;
    /**
     * While true, onResume also sends a page view through EventReporter.
     */
    protected boolean firstResume = true;

    private FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleCallbacks;
    /**
     * Views inside which an ACTION_DOWN neither hides the keyboard nor fires touchCallbacks.
     */
    public List<View> touchViews = new ArrayList<View>();
    public List<TouchCallback> touchCallbacks = new ArrayList<TouchCallback>();

    /** The views a touch inside of keeps the keyboard open: {@link #touchViews}. */
    public List<View> getKeyboardExcludeViews() {
        return touchViews;
    }

    public interface TouchCallback {
        void onTouched();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Keyboard handling runs before normal dispatch, so it sees every down event. An
        // IllegalArgumentException from either step is printed and the event is reported as
        // unhandled.
        try {
            handleTouchDown(this, event, touchViews);
            return super.dispatchTouchEvent(event);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    public AssetManager getAssets() {
        return super.getAssets();
    }

    public void initPageInfo() {
        pageInfo = new PageInfo();
        if (getIntent() != null) {
            pageInfo.extendsLinkInfo((LinkInfo) getIntent().getSerializableExtra("LINK_INFO"));
        }
    }

    public LinkInfo getLinkInfo() {
        return getPageInfo().linkInfo;
    }

    public PageInfo getPageInfo() {
        if (pageInfo == null) {
            initPageInfo();
        }
        return pageInfo;
    }

    /**
     * Only ACTION_DOWN is handled. A hit on any view in views returns at once and skips both the
     * keyboard hide and the callbacks.
     */
    public void handleTouchDown(BaseActivity activity, MotionEvent event, List<View> views) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (views != null && !views.isEmpty()) {
                for (int i = 0; i < views.size(); i++) {
                    if (isTouchInside(views.get(i), event)) {
                        return;
                    }
                }
            }

            View view = activity.getCurrentFocus();
            if (shouldHideKeyboard(view, event)) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            for (TouchCallback callback : touchCallbacks) {
                callback.onTouched();
            }
        }
    }

    public boolean shouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            return !isTouchInside(v, event);
        }
        return false;
    }

    /**
     * Bounds are the view's window position plus its size, and the comparisons are strict, so
     * edges count as outside. A view at left 100 with width 200 matches only x strictly between
     * 100 and 300. Views that are not VISIBLE never match.
     */
    public boolean isTouchInside(View v, MotionEvent event) {
        if (v != null && event != null && v.getVisibility() == View.VISIBLE) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarStyle(this, true);
        ActivityRegistry.getInstance().addActivity(this);
        initPageInfo();
        fragmentLifecycleCallbacks = PageTracker.createLifecycleCallbacks();
        // The true flag also reports nested child fragments to the tracker.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fragmentLifecycleCallbacks != null) {
            getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks);
            fragmentLifecycleCallbacks = null;
        }
        ActivityRegistry.getInstance().removeActivity(this);
    }

    @Override
    protected void onPause() {
        // Resetting both fields stops a repeated pause from reporting the same visit twice.
        if (resumeTimestamp > 0) {
            PageTracker.trackPageDurationSimple(pageName, resumeTimestamp, System.currentTimeMillis());
            pageName = null;
            resumeTimestamp = 0;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (firstResume) {
            EventReporter.sendPageView(getPageInfo());
        }
        pageName = PageTracker.resolvePageName(this, getPageInfo());
        PageTracker.trackPageView(pageName);
        // Timing starts only when a page name exists; a null name leaves 0, so the next onPause
        // skips the duration report.
        resumeTimestamp = pageName == null ? 0 : System.currentTimeMillis();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
