/*
 * Reuses DalianGiftAnimation's delayed rotation wobble but loads dalian_2.pag instead. The factory
 * picks it for gift code 1003 when the combo is 2 to 4.
 */
package com.netease.lottery.competition.details.fragments.chat.gift

import com.netease.hcres.offline.OfflineManager
import com.netease.lottery.model.GiftModel
import org.libpag.PAGComposition
import org.libpag.PAGFile

class Dalian2GiftAnimation(giftModel: GiftModel) : DalianGiftAnimation(giftModel) {

    override fun createComposition(): PAGComposition? = PAGFile.Load(OfflineManager.resolveUrl("hcres://Gift2/pag/dalian_2.pag"))

}
