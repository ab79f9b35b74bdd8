/*
 * Click handler that stores its gift as the dialog's selectedGift, replacing any earlier
 * selection.
 */
package com.netease.lottery.community.details

import com.netease.lottery.model.TipInfoGiftModel

internal class SelectGiftAction(private val dialog: RewardExpertDialog, private val gift: TipInfoGiftModel) : Function0<Unit> {
    override fun invoke() {
        dialog.selectedGift = gift
    }

}
