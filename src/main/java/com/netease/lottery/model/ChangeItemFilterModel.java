/*
 * List row for one filter option at a position; getId returns null, so equality rests on
 * refreshId, not on text or position.
 */
package com.netease.lottery.model;

public class ChangeItemFilterModel extends BaseListModel {
    public String text;
    public int filterPostion;

    public ChangeItemFilterModel(int filterPostion, String text) {
        this.filterPostion = filterPostion;
        this.text = text;
    }

    @Override
    public String getId() {
        return null;
    }
}
