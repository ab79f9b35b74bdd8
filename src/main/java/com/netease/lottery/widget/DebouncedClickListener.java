/*
 * Forwards a click to onSingleClick only when more than 1000 ms have passed since the last
 * forwarded click, so the first click always passes.
 */
package com.netease.lottery.widget;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {

    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > 1000) {
            lastClickTime = currentTime;
            onSingleClick(v);
        }
    }

    public abstract void onSingleClick(View v);
}
