/*
 * Calls buyThreadGift with TextHolder.text as the topic id and the dialog's selected gift id,
 * which is null if no gift is selected.
 */
package com.netease.lottery.community.details

import com.netease.lottery.model.ApiBaseKt
import com.netease.lottery.network.ApiService

class AgreeRequestSuspend(private val dialog: RewardExpertDialog) {
    suspend operator fun invoke(api: ApiService): ApiBaseKt<Any> =
        api.buyThreadGift(topicId = TextHolder.text, giftId = dialog.selectedGift?.giftId)
}
