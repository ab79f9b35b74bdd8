package com.netease.lottery.model

/**
 * 脚本分析时间赔率曲线
 */
data class TimeCurveModel(
    /** 指数与即时相差比例*/
    var baseOddsDiffRate: Float = 0f,
    /** 即时赔率相对初赔的位置*/
    var plusCoordinateRed: Int = 0,
    /** 用户选的赔率名称*/
    var diffTheoryName: String? = null,
    /** 用户选的赔率 */
    var diffTheoryOdds: String? = null,
    /** 推荐信息实体*/
    var tips: TipsModel? = null,
    /** 脚本数据*/
    var pointVoList: List<PointVoListModel>? = null
) : BaseModel()
