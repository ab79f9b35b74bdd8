/*
 * Adds images, flags, a count and an extra name to TipsEntranceModel; fields marked @Nullable may
 * be null.
 */
package com.netease.lottery.model;

import androidx.annotation.Nullable;

public class EntranceTipsModel extends TipsEntranceModel {
    @Nullable
    public String img;
    public boolean packServiceStatus;
    public boolean redPoint;
    @Nullable
    public String packImg;
    public int cnt;
    @Nullable
    public String nameExtra;
}
