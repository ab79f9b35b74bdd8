package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.gift_mask

import com.netease.lottery.model.GiftModel
import com.netease.lottery.model.LocalSendGift

/**
 * Gift panel events. openRechargeRed, openRechargeDialog and reloadGifts carry no data, so the implementer acts on
 * state it already holds.
 */
interface GiftCallback {

    fun onPayTypeSelected(type: Int)

    fun cancelCountdown(localSendGift: LocalSendGift?)

    fun onGiftChanged(giftModel: GiftModel, pager: Int)

    fun openRechargeRed()

    fun openRechargeDialog()

    fun reloadGifts()
}
