/*
 * Pull-to-refresh header showing an arrow, a status line, a spinner and the time of the last
 * refresh. onPulling switches the status between pull and release text and rotates the arrow.
 * startRefreshing hides the arrow and shows the spinner, and onReleasing restores the arrow below
 * progress 1. onFinish stamps the refresh time for the next pull.
 */
package com.netease.lottery.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.netease.lottery.util.TimeUtils;
import com.netease.lotterynews.R;

import refreshlayout.GiftTaskTracker;

public class HeaderRefreshView extends FrameLayout implements GiftTaskTracker {
    private ImageView arrowView;
    private TextView statusText;
    private ProgressBar loadingView;
    private TextView timeText;
    private boolean canUpdateTime = true;
    /**
     * Seeded with construction time, so pulls before the first onFinish show when the view was
     * created.
     */
    private long lastRefreshTime = System.currentTimeMillis();
    private String pullDownText = "下拉刷新";
    private String releaseText = "释放刷新";
    private String refreshingText = "正在刷新";

    public HeaderRefreshView(Context context) {
        this(context, null);
    }

    private void initView() {
        // Inflated with no parent, so addView below gives the root default FrameLayout params.
        View view = View.inflate(getContext(), R.layout.view_refresh_header, null);
        arrowView = (ImageView) view.findViewById(R.id.iv_arrow);
        statusText = (TextView) view.findViewById(R.id.tv_text);
        loadingView = (ProgressBar) view.findViewById(com.netease.loginapi.R.id.iv_loading);
        timeText = (TextView) view.findViewById(R.id.tv_time);
        addView(view);
    }

    private void updateTimeText() {
        String time = TimeUtils.formatTime(lastRefreshTime);
        timeText.setText("上次刷新:" + time);
    }

    @Override
    public void startRefreshing(float progress, float duration) {
        statusText.setText(refreshingText);
        arrowView.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
    }

    @Override
    public void onReleasing(float progress, float duration, float time) {
        if (progress < 1) {
            statusText.setText(pullDownText);
            // Rotation in degrees is progress*time/duration*180; for example, progress 0.5 with
            // time equal to duration gives 90.
            arrowView.setRotation(progress * time / duration * 180);
            // Arrow and spinner are swapped back only if startRefreshing had hidden the arrow.
            if (arrowView.getVisibility() == GONE) {
                arrowView.setVisibility(VISIBLE);
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPulling(float progress, float duration, float time) {
        // The time label is rewritten on every callback below progress 1, because the flag is
        // re-armed there, but only once after progress reaches 1.
        if (canUpdateTime) {
            canUpdateTime = false;
            updateTimeText();
        }
        if (progress < 1) {
            canUpdateTime = true;
            statusText.setText(pullDownText);

        }
        // At progress exactly 1 neither branch runs, and the previous status text stays.
        if (progress > 1) {
            statusText.setText(releaseText);
        }
        arrowView.setRotation(progress * time / duration * 180);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onFinish() {
        // Re-arms the label so that the next pull shows this finish time.
        canUpdateTime = true;
        lastRefreshTime = System.currentTimeMillis();
    }

    public HeaderRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


}
