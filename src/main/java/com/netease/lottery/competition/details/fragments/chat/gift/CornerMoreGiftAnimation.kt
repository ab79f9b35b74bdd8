/*
 * Plays corner_more.pag and otherwise keeps Corner1GiftAnimation's behaviour unchanged. The
 * factory chooses it for gift code 2010 once the combo reaches 5 or more.
 */
package com.netease.lottery.competition.details.fragments.chat.gift

import com.netease.hcres.offline.OfflineManager
import com.netease.lottery.model.GiftModel
import org.libpag.PAGComposition
import org.libpag.PAGFile

//角球(5个及以上)
class CornerMoreGiftAnimation(giftModel: GiftModel) : Corner1GiftAnimation(giftModel) {

    override fun createComposition(): PAGComposition? = PAGFile.Load(OfflineManager.resolveUrl("hcres://Gift3/pag/corner_more.pag"))

}
