package com.netease.lottery.widget.indicator.buildins.commonnavigator.titles.badge;

/** Where a badge is pinned on its title: an edge of the title or its centre. */
public enum BadgeAnchor {
    LEFT, TOP, RIGHT, BOTTOM, CENTER_X, CENTER_Y
}
