/*
 * Carries one question-and-answer topic as a list entry: the asking user's details, the expert's
 * reply, and the precise-interpretation start time and status.
 */
package com.netease.lottery.model

/**
 * Every property is nullable and defaults to null, so an instance can be built empty and any field
 * missing from the data stays null.
 */
data class QuestionAnsweringTopicVo(
    /**用户头像*/
    var avatar: String? = null,
    /**发布时间*/
    var createTime: Long? = null,
    /**专家头像*/
    var expertAvatar: String? = null,
    /**专家姓名*/
    var expertNickName: String? = null,
    /**用户等级*/
    var level: Int? = null,
    /**用户名称*/
    var nickName: String? = null,
    /**精准解读开始时间*/
    var preciseStartTime: Long? = null,
    /**精准解读状态*/
    var preciseStatus: Int? = null,
    /**回复内容*/
    var replyContent: String? = null,
    /**回复Id*/
    var replyId: Int? = null,
    /**回复角色Id*/
    var replyRoleId: Int? = null,
    var status: Int? = null,
    /**话题标题*/
    var title: String? = null,
    /**话题Id*/
    var topicId: Int? = null,
    /**用户Id*/
    var userId: Int? = null,
    var baseIdCount: Int? = null
) : BaseListModel()
