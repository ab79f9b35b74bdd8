package com.netease.lottery.model

/**
 * 用户信息
 */
class UserBean(
    var avatar: String? = null,
    var userId: String? = null, // 用户id
    var nickname: String? = null, // 用户昵称
    var labelId: Int? = 0,
    var userLevelId : Int = 0,
    var realLevelId : Int = 0,
    var voteLevelId : Int? = null,//投彩等级
    var talkLevelId : Int? = null,//聊球等级
    var isBlock: Int? = null,//拉黑状态
    var isArticlePay: Int? = null,
    var chatLimit: ChatLimitVo? = null
) : BaseListModel()
