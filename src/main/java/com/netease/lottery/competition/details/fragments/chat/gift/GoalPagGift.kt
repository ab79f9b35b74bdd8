/*
 * Open goal gift animation that loads the goal_1 PAG resource; GoalMorePagGift overrides
 * createComposition to reuse the rest with another file.
 */
package com.netease.lottery.competition.details.fragments.chat.gift

import com.netease.hcres.offline.OfflineManager
import com.netease.lottery.model.GiftModel
import org.libpag.PAGComposition
import org.libpag.PAGFile

open class GoalPagGift(giftModel: GiftModel) : GiftAnimation2(giftModel) {
    override fun createComposition(): PAGComposition? {
        return PAGFile.Load(OfflineManager.resolveUrl("hcres://Gift3/pag/goal_1.pag"))
    }
}
