/*
 * Carries per-key Boolean push states in a SparseArray; the constructor does not set
 * mfivePushStatus, so it starts null.
 */
package com.netease.lottery.event;

import android.util.SparseArray;

import com.netease.lottery.model.FiveStarPushModel;

public class PushControlEvent {
    public SparseArray<Boolean> pushArrayStatus;
    public FiveStarPushModel mfivePushStatus;

    public PushControlEvent(SparseArray<Boolean> pushArrayStatus) {
        this.pushArrayStatus = pushArrayStatus;
    }
}
