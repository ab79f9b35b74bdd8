package com.netease.lottery.model

/**
 * @Description: 用户等级实体类 包括vip等级 当前用户等级
 */
data class UserGradeInfoModel(
        var userLevelInfo: UserLevelInfo? = null,
        var userVipInfoVo: UserVipInfoVo? = null//用户vip

) : BaseModel()
