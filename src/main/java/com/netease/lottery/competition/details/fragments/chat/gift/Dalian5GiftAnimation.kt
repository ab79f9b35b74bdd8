/*
 * Keeps DalianGiftAnimation's delayed rotation wobble with the dalian_5.pag composition. The
 * factory picks it for gift code 1003 at combos of 5 or more.
 */
package com.netease.lottery.competition.details.fragments.chat.gift

import com.netease.hcres.offline.OfflineManager
import com.netease.lottery.model.GiftModel
import org.libpag.PAGComposition
import org.libpag.PAGFile

class Dalian5GiftAnimation(giftModel: GiftModel) : DalianGiftAnimation(giftModel) {

    override fun createComposition(): PAGComposition? = PAGFile.Load(OfflineManager.resolveUrl("hcres://Gift2/pag/dalian_5.pag"))

}
