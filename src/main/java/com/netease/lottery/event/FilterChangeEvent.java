package com.netease.lottery.event;

import com.netease.lottery.model.MatchFilterModel;

/**
 * A match filter chosen on the filter page, for the list of one tab (matchId) and category.
 */
public class FilterChangeEvent {
    public final MatchFilterModel filterModel;
    public final MatchFilterModel filterData;
    public final int matchId;
    public final int tabPosition;
    public final int position;
    public final int category;
    public final int matchCategory;
    public int type;

    public FilterChangeEvent(MatchFilterModel filterModel, int matchId, int category) {
        this.filterModel = filterModel;
        this.filterData = filterModel;
        this.matchId = matchId;
        this.tabPosition = matchId;
        this.position = matchId;
        this.category = category;
        this.matchCategory = category;
    }
}
