package com.netease.lottery.model

/**
 * 关注列表 无数据推荐专家信息
 */
data class FollowExpert(
    // 关注的专家列表
    val followExpertList: List<ExpertInfo>? = null,
    // 推荐专家列表
    val recommendExpertList: List<ExpertInfo>? = null
) : BaseModel()
