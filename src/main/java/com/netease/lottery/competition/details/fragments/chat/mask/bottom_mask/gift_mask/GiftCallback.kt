package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.gift_mask

import com.netease.lottery.model.GiftModel
import com.netease.lottery.model.LocalSendGift

/**
 * Gift panel events. onCancel, onConfirm and onClose carry no data, so the implementer acts on
 * state it already holds.
 */
interface GiftCallback {

    fun onTypeChanged(type: Int)

    fun onGiftSelected(localSendGift: LocalSendGift)

    fun onGiftPageSelected(giftModel: GiftModel, pager: Int)

    fun onCancel()

    fun onConfirm()

    fun onClose()
}
