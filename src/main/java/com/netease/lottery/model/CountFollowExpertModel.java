package com.netease.lottery.model;

/**
 * Field names differ from the placeholder names in the template comment below.
 */
public class CountFollowExpertModel extends BaseModel {
    //您关注的 {expertCnt} 个专家有 {newPostCnt} 篇新帖
    public int followExpertCount;
    public int followNewThreadCount;
}
