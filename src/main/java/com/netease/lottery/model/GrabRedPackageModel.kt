/*
 * Carries a red packet grab's description, id, status code and tip, all nullable.
 */
package com.netease.lottery.model

data class GrabRedPackageModel(
    //抢红包描述
    var grabRed: String? = null,
    //红包id
    var redBizId: String? = null,
    //红包状态
    var status: Int? = null,
    //提示语
    var tip: String? = null
) : BaseModel()
