/*
 * Carries a topic page's comment lists, topic, user and tip texts; every field is nullable and
 * mutable, so readers must null-check.
 */
package com.netease.lottery.model

data class TopicIndexModel(
    var commentInfoList: MutableList<CommentItemModel?>?, //评论列表
    var hotList: MutableList<CommentItemModel?>?, //热门列表
    var positionList: MutableList<CommentItemModel?>?,
    var topicInfo: TopicInfo?,
    var userInfo: CommunityUserInfo?,
    var commentTips: String?,
    var pubTips: String?,
) : BaseModel()
