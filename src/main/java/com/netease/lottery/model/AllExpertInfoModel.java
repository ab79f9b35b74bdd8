/*
 * Carries two lists of ExpertAllInfo, expertList and recList, in addition to the fields it
 * inherits from BaseListModel.
 */
package com.netease.lottery.model;

import java.util.List;

public class AllExpertInfoModel extends BaseListModel {
    public List<ExpertAllInfo> expertList;
    public List<ExpertAllInfo> recList;

    @Override public String toString() {
        // A null list prints as null; otherwise each list's own toString is used.
        return "AllExpertInfoModel{" + "expertList=" + expertList + ", recList=" + recList + '}';
    }
}
