/*
 * Supplies the beers gift animation by loading the PAG file resolved from its hcres path, leaving
 * all playback to GiftAnimation2.
 */
package com.netease.lottery.competition.details.fragments.chat.gift

import com.netease.hcres.offline.OfflineManager
import com.netease.lottery.model.GiftModel
import org.libpag.PAGComposition
import org.libpag.PAGFile

class BeersPagGift(giftModel: GiftModel) : GiftAnimation2(giftModel) {
    override fun createComposition(): PAGComposition? {
        return PAGFile.Load(OfflineManager.resolveUrl("hcres://Gift/pag/beers.pag"))
    }

}
