/*
 * Joins the hit-record header with the expert's list of plans.
 */
package com.netease.lottery.model;

import java.util.List;

public class SfcHitDetailModel extends BaseListModel {

    public SfcHitDetailHeaderModel expertDetail;
    public List<ExpPlanModel> expertPlanList;
}
