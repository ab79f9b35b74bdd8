/*
 * Holds one gift entry in twelve mutable, nullable properties. As a data class, its equality,
 * hashCode and copy cover only these fields, not any state inherited from BaseModel.
 */
package com.netease.lottery.model

data class CommunityGiftModel(
        var animation: String?,
        var canPointPay: Boolean?,
        var canRedCurrencyPay: Boolean?,
        var giftCode: Int?,
        var giftId: String?,
        var giftType: Int?,
        var imgUrl: String?,
        var manyClick: Int?,
        var name: String?,
        var point: Int?,
        var redCurrency: Int?,
        var weight: Int?
) : BaseModel()
