package com.netease.lottery.model

/**
 * 用户主页总览
 */
data class UserForumProfile(
    val userInfo: CommunityUserInfo?,
    val reward: ForumReward?,
    val topicList: List<TopicListModel>?,
    val commentList: List<ForumUserCommentListVo>?
) : BaseModel()
