/*
 * Describes one thread gift by code, name and integer price, all nullable.
 */
package com.netease.lottery.model

data class ThreadGift (
    var code: String? = null,
    var name: String? = null,
    var price: Int? = null
) : BaseModel()
