/*
 * Holds one ELO odds snapshot: average and theory odds, their difference rate and direction,
 * prediction time, and reference odds.
 */
package com.netease.lottery.model

/**
 * Numeric fields default to 0, and all other fields default to null.
 */
data class EloODDs(
    // 平均赔率
    var averOdds: OddsModel? = null,
    // 平均赔率(理论赔率)差率
    var averOddsDiffRate: Float = 0f,
    // 平均赔率(理论赔率)方向
    var averOddsDisplayPosition: Int = 0,
    // 预测时间
    var predictTime: String? = null,
    //亚 欧指数
    var referAsiaOddsVo:ReferAsiaOddsVoModel?=null,
    var referEuOddsVo:ReferEuOddsVoModel?=null,
    // 理论赔率
    var theoryOdds: OddsModel? = null
) : BaseModel()
