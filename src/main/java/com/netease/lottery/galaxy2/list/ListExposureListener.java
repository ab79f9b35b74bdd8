package com.netease.lottery.galaxy2.list;

import android.view.View;

/**
 * Told when a list loads and when its item views attach and detach, for exposure reporting.
 */
public interface ListExposureListener {
    void onLoad(boolean direction, boolean autoType, String refreshType);

    void onViewAttached(View view);

    void onViewDetached(View view);
}
