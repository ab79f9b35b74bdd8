/*
 * Pairs a comment with its topic; both are nullable and default to null.
 */
package com.netease.lottery.model

data class ForumUserCommentListVo(
    val commentInfo: CommentItemModel? = null,
    val topicInfo: TopicInfo? = null
) : BaseModel()
