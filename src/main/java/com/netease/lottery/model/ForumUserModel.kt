/*
 * A mutable forum user record; all eleven fields are nullable Ints without defaults, so each must
 * be passed.
 */
package com.netease.lottery.model

data class ForumUserModel(
    var chatLevel: Int?,
    var fansCount: Int?,
    var followCount: Int?,
    var forumUserId: Int?,
    var typeId: Int?,
    var userCommentStatus: Int?,
    var userId: Int?,
    var userPubStatus: Int?,
    var dialogStatus: Int?,
    var userType: Int?,
    var voteLevel: Int?,
) : BaseModel()
