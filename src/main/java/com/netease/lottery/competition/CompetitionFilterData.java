/*
 * A selectable filter entry: label and selected back the FilterView.FilterItem accessors, id
 * travels alongside them, and Serializable lets instances be serialized, for example into a
 * Bundle.
 */
package com.netease.lottery.competition;

import com.netease.lottery.widget.FilterView;

import java.io.Serializable;

public class CompetitionFilterData implements FilterView.FilterItem, Serializable {
    public String label;
    public boolean selected;
    public long id;

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return "CompetitionFilterData{" +
                "label='" + label + '\'' +
                ", selected=" + selected +
                ", id=" + id +
                '}';
    }
}
