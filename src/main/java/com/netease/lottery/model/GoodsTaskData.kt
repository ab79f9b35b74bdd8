/*
 * Holds price, creditPresent and exCreditPresent, each zero when not given.
 */
package com.netease.lottery.model

data class GoodsTaskData(
    var creditPresent: Int = 0, var exCreditPresent: Int = 0, var price: Float = 0F
) : BaseModel()
