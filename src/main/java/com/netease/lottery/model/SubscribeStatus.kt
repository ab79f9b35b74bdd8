package com.netease.lottery.model

/**
 * 用户VIP状态, 订单状态（1: 已过期
2: 有效期内
3: 非会员
4: 免费试用期内)

 */
data class SubscribeStatus(
    //到期时间
    var expirationDate : String? = null,
    //体验期限
    var freeTrialDays : Int = 0,
    //会员状态 （1: 已过期  2: 有效期内   3: 非会员   4: 免费试用期内)
    var orderStatus : Int = 0,
    //推介设置《用于关闭信息流会员引导 或 底部会员推荐模块的显示》（1:开启、0:关闭）
    var showReminding : Int = 0,
    var trialProductId:Long=0,
    //剩余天数
    var validityRemaining : Int = 0,
    var vipTrialProductId:Long=0
) : BaseModel() {
}
