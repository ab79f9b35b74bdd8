/*
 * Plays a gift whose only override, createComposition, loads 2013.pag from the path that
 * OfflineManager.resolveUrl returns.
 */
package com.netease.lottery.competition.details.fragments.chat.gift

import com.netease.hcres.offline.OfflineManager
import com.netease.lottery.model.GiftModel
import org.libpag.PAGComposition
import org.libpag.PAGFile

class Gift2013GiftAnimation(giftModel: GiftModel) : GiftAnimation2(giftModel) {
    override fun createComposition(): PAGComposition? {
        return PAGFile.Load(
            OfflineManager.resolveUrl("hcres://Gift4/pag/2013.pag")
        )
    }
}
