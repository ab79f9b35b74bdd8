/*
 * Carries the top section's data: the expiration date, free-trial days, trial and VIP trial
 * product ids, order status and league match list.
 */
package com.netease.lottery.model

data class TopInfo(
    var expirationDate: String? = null,
    var freeTrialDays: Int = 0,
    var hitRateAndRed: HitRateAndRed? = null,
    var leagueMatchList: List<LeagueMatchInfo>? = null,
    var orderStatus: Int = 0,
    var showReminding: Int = 0,
    var trialProductId: Long = 0L,
    var vipTrialProductId: Long = 0L
) : BaseModel()
