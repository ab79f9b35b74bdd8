/*
 * Supplies the three data-service pages and their tab titles in matching order, so index i of
 * titles names index i of fragments; DataServiceFragment relies on these positions for the demo
 * button and the notes tab mapping.
 */
package com.netease.lottery.dataservice

import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.BaseFragmentPagerAdapter
import com.netease.lottery.dataservice.MacauStar.MacauStarFragment
import com.netease.lottery.dataservice.RelotteryIndex.RelotteryIndexFragment
import com.netease.lottery.dataservice.dish_road.DishRoadFragment

class DataServicePagerAdapter(fragment: BaseFragment) : BaseFragmentPagerAdapter(fragment) {
    private val titlesLazy = lazy {
        listOf(
            "红彩指数",
            "五星指数",
            "盘路榜"
        )
    }
    @get:JvmName("titlesValue")
    private val titles get() = titlesLazy.value
    /**
     * Built once on first access, so repeated createFragments calls return the same three fragment
     * instances.
     */
    private val fragmentsLazy = lazy {
        val list: MutableList<BaseFragment> = ArrayList()
        list.add(RelotteryIndexFragment())
        list.add(MacauStarFragment())
        list.add(DishRoadFragment())
        list
    }
    @get:JvmName("fragmentsValue")
    private val fragments get() = fragmentsLazy.value

    override fun createFragments(): List<BaseFragment> {
        return fragments
    }

    override fun createTitles(): List<String> {
        return titles
    }

}
