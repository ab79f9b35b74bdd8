package com.netease.lottery.competition.details.fragments.chat.gift

import com.netease.hcres.offline.OfflineManager
import com.netease.lottery.model.GiftModel
import org.libpag.PAGComposition
import org.libpag.PAGFile

/**
 * PAG only. animatorFinished stays true, so the PAG end completes it.
 */
class ShootGiftAnimation(giftModel: GiftModel) : GiftAnimation2(giftModel) {
    override fun createComposition(): PAGComposition? {
        return PAGFile.Load(OfflineManager.resolveUrl("hcres://Gift3/pag/shoot.pag"))
    }
}
