/*
 * Swaps in the goal_more PAG resource and inherits every other behaviour from GoalPagGift.
 */
package com.netease.lottery.competition.details.fragments.chat.gift

import com.netease.hcres.offline.OfflineManager
import com.netease.lottery.model.GiftModel
import org.libpag.PAGComposition
import org.libpag.PAGFile

class GoalMorePagGift(giftModel: GiftModel) : GoalPagGift(giftModel) {
    override fun createComposition(): PAGComposition? {
        return PAGFile.Load(OfflineManager.resolveUrl("hcres://Gift3/pag/goal_more.pag"))
    }
}
