/*
 * Immutable pair of a badge anchor position and an integer offset, both fixed by the constructor
 * and exposed only through getters.
 */
package app.badge;

import com.netease.lottery.widget.indicator.buildins.commonnavigator.titles.badge.BadgeAnchor;

public class BadgeAnchorConfig {
    private BadgeAnchor anchor;
    private int offset;

    /**
     *
     * @param anchor 位置
     * @param offset 偏移
     */
    public BadgeAnchorConfig(BadgeAnchor anchor, int offset){
        this.anchor = anchor;
        this.offset = offset;
    }

    public BadgeAnchor getAnchor() {
        return anchor;
    }

    public int getOffset() {
        return offset;
    }
}
