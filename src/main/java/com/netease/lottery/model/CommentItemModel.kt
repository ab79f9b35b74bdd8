/*
 * Holds one comment of a threaded discussion; a root comment nests its replies through
 * repliedList, which reuses this same type, so replies form a tree.
 */
package com.netease.lottery.model

/**
 * Only owner and voteStatus default to false; every other property is nullable with no default, so
 * callers must pass each one, even as null.
 */
data class CommentItemModel(
    var area: String?,
    var commentId: String?,
    var content: String?,
    var createTime: Long?,
    var levelNum: Int?,//层主评论层数（子级评论不存在）
    var owner: Boolean = false,
    var replayId: Int?,//回复的评论ID，只用与该实体类作为子级评论的数据结构
    var replayUserId: Int?,//被回复人的id，只用与该实体类作为子级评论的数据结构
    var repliedList: List<CommentItemModel>?,
    var repliedNum: Int?,
    var rootId: String?,//主评论ID
    var rootUserId: String?,//主评论的用户id
    var status: Int?,
    var time: String?,
    var topicId: Int?,
    var typeId: Int?,
    var userId: Int?,
    var userInfo: CommunityUserInfo?,
    var replayInfo: CommentItemModel?,//回复该子级评论的时候存在数据
    var voteNum: Int?,
    var voteStatus: Boolean = false,
) : BaseModel()
