package com.netease.lottery.model

//深度分析
data class OptimizationMatchDeepAnalyzeModel(
    //    深度分析ID
    var analyfenseId: Long? = null,
    //    比赛编号
    var matchInfoId: Long? = null,
    //    赛事等级
    var labelId: Int? = null,
    //    推荐
    var recommend: String? = "",
    //    推荐时间
    var recommendTime: Long? = null,
    //    删除原因
    var remove: String? = "",
    //    删除时间
    var removeTime: Long?,
    //    数据
    var relationData: String? = "",
    var relationDataId: Long? = null,
    //    0->优化中，1->优化成功，2->优化失败
    var status: Int = 0,
    var vipStatus: Boolean = false,   //  vip账号   vip用户保存状态
    var eType: Int? = null
) : BaseListModel()
