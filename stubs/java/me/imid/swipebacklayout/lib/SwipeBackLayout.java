// Stand-in for SwipeBackLayout (library not served): a FrameLayout that wraps an activity's content and, while
// the gesture is enabled, lets the user drag the content right from the left edge; released past a third of
// the width it finishes the activity, otherwise the content slides back.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    private Activity activity;
    private boolean enableGesture = true;
    private boolean tracking;
    private boolean dragging;
    private float downX;
    private final int touchSlop;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Moves the activity's window content into this layout, which takes its place. */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        if (content != null) {
            decor.removeView(content);
            addView(content);
        }
        decor.addView(this);
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    /** Finishes the attached activity, as a completed swipe does. */
    public void scrollToFinishActivity() {
        // This stub finishes the activity at once, whereas SwipeBackLayout first slides the
        // content off screen and finishes once it is out of view.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    private float edgeSize() {
        return 20f * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableGesture || activity == null || getChildCount() == 0) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracking = ev.getX() <= edgeSize();
                dragging = false;
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (tracking && ev.getX() - downX > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                tracking = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging && !(tracking && ev.getActionMasked() == MotionEvent.ACTION_DOWN)) {
            return super.onTouchEvent(ev);
        }
        View content = getChildAt(0);
        float dx = Math.max(0f, ev.getX() - downX);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                dragging = dragging || dx > touchSlop;
                content.setTranslationX(dx);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only the drag distance counts here, past a third of the width; SwipeBackLayout
                // also finishes on a rightward fling and uses 0.3 of the width as its default
                // threshold.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && dx > getWidth() / 3f) {
                    content.animate().translationX(getWidth()).setDuration(150).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            scrollToFinishActivity();
                        }
                    }).start();
                } else {
                    content.animate().translationX(0f).setDuration(150).start();
                }
                tracking = false;
                dragging = false;
                break;
            default:
                break;
        }
        return true;
    }
}
