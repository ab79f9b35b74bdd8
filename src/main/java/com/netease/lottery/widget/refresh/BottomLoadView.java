/*
 * Footer view for a refresh container that inflates a progress bar and text layout into itself
 * when it is constructed. It implements the GiftTaskTracker callbacks with empty bodies, so
 * pulling, releasing, refreshing and finishing leave the display unchanged, and getView hands back
 * this view itself.
 */
package com.netease.lottery.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.netease.lotterynews.R;

import refreshlayout.GiftTaskTracker;

public class BottomLoadView extends FrameLayout implements GiftTaskTracker {
    private ProgressBar progressBar;
    private TextView loadText;

    public BottomLoadView(Context context) {
        // Every constructor chains down to the three-argument one, which is where initView runs.
        this(context, null);
    }

    private void initView() {
        // Inflated with attachToRoot false, then attached by the addView call below.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.bottom_load_more_layout, this, false);
        progressBar = (ProgressBar) view.findViewById(R.id.load_anim);
        loadText = (TextView) view.findViewById(R.id.load_text);
        addView(view);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        // Full width, content height, centred; these params are set on this view itself before any
        // parent has added it.
        setLayoutParams(layoutParams);
    }

    @Override
    public void startRefreshing(float progress, float duration) {
    }

    @Override
    public void onReleasing(float progress, float duration, float time) {
    }

    @Override
    public void onPulling(float progress, float duration, float time) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onFinish() {
    }

    public BottomLoadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomLoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
