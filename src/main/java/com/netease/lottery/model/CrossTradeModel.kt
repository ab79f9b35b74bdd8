package com.netease.lottery.model

/*********************************************
 *
 * Cross获取数据实体
 *********************************************
 */
data class CrossTradeModel(

    var creditTips: String? = null,

    var desc: String? = null,

    var discountsType: Int = 0,

    var operationTaskType: String? = null,

    var orderStatus: Int = 0,

    var subscribeProductVoList: List<CrossProduct>? = null,

    var taskDetail: TaskDetail? = null,

    var tips: String? = null
) : BaseModel()
