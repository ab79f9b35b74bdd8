/*
 * Key function that returns null for every item passed in.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.gift_mask

class GiftVerticalGridDefaultKey : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? = null

}
