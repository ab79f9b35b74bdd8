/*
 * Holds the followed experts and a list of recommended ones.
 */
package com.netease.lottery.model;

import java.util.List;

/**
 * 文件描述： 我关注的专家列表
 */

public class ExpertCareListModel extends BaseListModel {

    public List<ExpFollowItemModel> follow;
    public List<ExpRecommendItemModel> recommend;

}
