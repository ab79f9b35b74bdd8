/*
 * Holds one gift's data on BaseListModel; most fields are nullable, while weight and the three
 * combo counters default to zero.
 */
package com.netease.lottery.model

data class GiftModel(
        var animation: String? = null,
        var canPointPay: Boolean? = null,
        var canRedCurrencyPay: Boolean? = null,
        var giftCode: Int? = null,
        var giftId: Long? = null,
        var giftType: Int? = null,
        var homeStatus: Int? = null,
        var playZone: Int? = null,
        var playRegion: Int? = null,
        var imgUrl: String? = null,
        var name: String? = null,
        var point: Long? = null,
        var redCurrency: Float? = null,
        var num: Int? = null,
        var weight: Int = 0,
        var manyClickCount: Int = 0,//连送次数
        var manyClickSend: Int = 0,//连送禮物個數
        var manyClick: Int = 0//是否连送 1是
) : BaseListModel() {
    /**
     * Only a manyClick value of exactly 1 counts as a combo; the default 0 or any other value
     * returns false.
     */
    fun isCombo(): Boolean {
        return manyClick == 1
    }
}
