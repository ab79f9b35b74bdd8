/*
 * Gives this boom gift its composition from the resolved boom_5 PAG resource, while
 * BoomGiftAnimation supplies the rest of its playback behaviour.
 */
package com.netease.lottery.competition.details.fragments.chat.gift

import com.netease.hcres.offline.OfflineManager
import com.netease.lottery.model.GiftModel
import org.libpag.PAGComposition
import org.libpag.PAGFile

class Boom5PagGift(giftModel: GiftModel) : BoomGiftAnimation(giftModel) {

    override fun createComposition(): PAGComposition? {
        return PAGFile.Load(OfflineManager.resolveUrl("hcres://Gift2/pag/boom_5.pag"))
    }
}
