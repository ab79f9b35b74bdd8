/*
 * Goal gift animation whose composition is a PAG file loaded from an hcres URL resolved through
 * OfflineManager; the nullable return allows a load that yields nothing.
 */
package com.netease.lottery.competition.details.fragments.chat.gift

import androidx.compose.runtime.internal.StabilityInferred
import com.netease.hcres.offline.OfflineManager
import com.netease.lottery.model.GiftModel
import org.libpag.PAGComposition
import org.libpag.PAGFile

@StabilityInferred(parameters = 0)
class GoalGiftPagAnimation(giftModel: GiftModel) : GoalPagGift(giftModel) {

    override fun createComposition(): PAGComposition? {
        val url = OfflineManager.resolveUrl("hcres://Gift3/pag/goal_2.pag")
        return PAGFile.Load(url)
    }

}
