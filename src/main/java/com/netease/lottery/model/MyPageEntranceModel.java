/*
 * Groups the My page entrances returned by one aggregate call: Q&A, make-up sign-in card, activity
 * and user grade.
 */
package com.netease.lottery.model;

/**
 * 我的页面：入口聚合接口返回的实体类
 */
public class MyPageEntranceModel extends BaseModel {

    public EntranceTipsModel QuestionAnswering; //问答入口
    public TipsEntranceModel SupplyPointCard; // 补签卡入口
    public ActivityTipsModel Activity; //活动入口
    public UserGradeInfoModel userGrade; //个人等级信息
}
