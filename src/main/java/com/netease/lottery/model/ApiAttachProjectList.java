package com.netease.lottery.model;

import java.util.List;

/**
 * Plans of the followed experts, with recommended experts for users who follow few.
 */
public class ApiAttachProjectList extends ApiBase {
    public Data data;

    public static class Data extends BaseModel {
        public List<AttachProjectModel> expertPlan;
        public List<ExpItemModel> recommendExpert;
        public int followExpertCount;
    }
}
