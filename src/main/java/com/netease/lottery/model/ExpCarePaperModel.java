/*
 * Holds recommended experts together with the plans of followed experts.
 */
package com.netease.lottery.model;

import java.util.List;

public class ExpCarePaperModel extends BaseModel {

    public List<ExpItemModel> recommendExpertList;
    public List<AttachProjectModel> followExpertPlanList;
}
