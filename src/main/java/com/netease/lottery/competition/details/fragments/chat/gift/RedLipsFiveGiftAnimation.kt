/*
 * Reuses RedLipsGiftAnimation and overrides only createComposition, loading redlips_5.pag from the
 * path that OfflineManager.resolveUrl returns.
 */
package com.netease.lottery.competition.details.fragments.chat.gift

import com.netease.hcres.offline.OfflineManager
import com.netease.lottery.model.GiftModel
import org.libpag.PAGComposition
import org.libpag.PAGFile

//红唇5
class RedLipsFiveGiftAnimation(giftModel: GiftModel) : RedLipsGiftAnimation(giftModel) {
    override fun createComposition(): PAGComposition? {
        return PAGFile.Load(
            OfflineManager.resolveUrl("hcres://Gift2/pag/redlips_5.pag")
        )
    }
}
