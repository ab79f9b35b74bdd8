package com.netease.lottery.model

/**
 * pointAward and nextLevel default to 0 rather than null; levelUpPercent is a fraction, e.g. 0.25f
 * for a quarter.
 */
data class UserLevelInfo(
        var desc: String? = null,//该等级相关描述
        var levelId: Int? = null,//等级Id
        var pushType: Int? = null, //推送类型0:不推送1:弹窗推送2:纯文本推送
        var pushParam: String? = null, //推送参数根据pushType：类型1-->images + text，类型2-->text+actionUrl
        var pointAward: Int = 0, // 等级奖励积分
        var pointHigh: Int? = null, // 升级后可达到的最高积分
        var levelUpPercent: Float? = null, // 升级进度 0~1f 之间
        var levelUpDesc: String? = null, // 升级进度的文案描述（不足100分之类）
        var nextLevel: Int = 0 //下一级的等级
) : BaseModel()
