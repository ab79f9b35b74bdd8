package com.netease.lottery.expert.follow.ExpCareScheme;

/**
 * The list adapter handed to each ExpFollowHolder of the followed-experts plan list; the holder only
 * keeps it.
 */
public interface OnTapListener {
}
