/*
 * Swaps in the corner_2.pag composition and otherwise keeps Corner1GiftAnimation's behaviour. The
 * factory uses it for gift code 2010 with a combo of 2 to 4.
 */
package com.netease.lottery.competition.details.fragments.chat.gift

import com.netease.hcres.offline.OfflineManager
import com.netease.lottery.model.GiftModel
import org.libpag.PAGComposition
import org.libpag.PAGFile

//角球(2-4个)
class Corner2GiftAnimation(giftModel: GiftModel) : Corner1GiftAnimation(giftModel) {

    override fun createComposition(): PAGComposition? = PAGFile.Load(OfflineManager.resolveUrl("hcres://Gift3/pag/corner_2.pag"))

}
