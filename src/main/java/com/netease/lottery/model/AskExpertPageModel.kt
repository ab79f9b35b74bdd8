package com.netease.lottery.model

/**
 * Unlike AskExpModel, packService and status are non-null and default to 0, so a missing value
 * reads as no service.
 */
data class AskExpertPageModel(
    /**
     * 头像
     */
    var avatar: String? = null,

    /**
     * 主键id
     */
    var expertId: Long? = null,

    /**
     * 服务时间
     */
    var lessServiceTime: String? = null,

    /**
     * 昵称
     */
    var nickname: String? = null,

    /**
     * 服务中（0没有 1正在进行 2有待确认 4全部结束）
     */
    var packService: Int = 0,

    /**
     * 大于recent service count 显示
     */
    var packServiceStatus: Boolean? = null,

    /**
     * 用户剩余的愿望卡数
     */
    var remainWishCardNum: Int? = null,

    /**
     * 状态（4 服务中。2预约成功待开始。0无。3排满）
     */
    var status: Int = 0,

    ) : BaseModel()
