/*
 * Supplies the single-corner PAG composition to GiftAnimation2. The factory picks it for gift code
 * 2010 when combo is below 2, and the other corner tiers extend it.
 */
package com.netease.lottery.competition.details.fragments.chat.gift

import com.netease.hcres.offline.OfflineManager
import com.netease.lottery.model.GiftModel
import org.libpag.PAGComposition
import org.libpag.PAGFile

//角球(1个)
open class Corner1GiftAnimation(giftModel: GiftModel) : GiftAnimation2(giftModel) {

    override fun createComposition(): PAGComposition? = PAGFile.Load(OfflineManager.resolveUrl("hcres://Gift3/pag/corner_1.pag"))

}
