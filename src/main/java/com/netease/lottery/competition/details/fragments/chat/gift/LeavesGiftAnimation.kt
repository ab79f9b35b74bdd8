/*
 * Plays a gift whose only override, createComposition, loads leaves.pag from the path that
 * OfflineManager.resolveUrl returns.
 */
package com.netease.lottery.competition.details.fragments.chat.gift

import com.netease.hcres.offline.OfflineManager
import com.netease.lottery.model.GiftModel
import org.libpag.PAGComposition
import org.libpag.PAGFile

//树叶
class LeavesGiftAnimation(giftModel: GiftModel) : GiftAnimation2(giftModel) {
    override fun createComposition(): PAGComposition? {
        return PAGFile.Load(
            OfflineManager.resolveUrl("hcres://Gift/pag/leaves.pag")
        )
    }
}
