/*
 * Builds the two pages of a match's pre-game screen: a web page for the match data, whose URL
 * joins the app host with a path ending in matchId, and an information fragment for the same
 * match. Titles come back in the same order, so index 0 pairs with the web page and index 1 with
 * the information tab.
 */
package com.netease.lottery.main.before.competition

import android.os.Bundle
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.BaseActivity
import com.netease.lottery.base.BaseActivityPagerAdapter
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.competition.details.fragments.information_viewpager_fragment.InformationViewPagerFragment
import com.netease.lottery.manager.web.fragment.NestedScrollWebFragment

class BeforeCompetitionPageAdapter(activity: BaseActivity, private val matchId: Long) :
    BaseActivityPagerAdapter(activity) {


    override fun createFragments(): List<BaseFragment> {
        val list = mutableListOf<BaseFragment>()
        val bundle = Bundle()
        bundle.putString("web_view_key", AppConfig.hostUrl + "vuehtml/data/$matchId")
        bundle.putBoolean("web_is_title_bar_gone", true)
        list.add(NestedScrollWebFragment().apply {
            arguments = bundle
        })
        list.add(InformationViewPagerFragment.newInstance(matchId, null))
        return list
    }

    override fun createTitles(): List<String> {
        val list = mutableListOf<String>()
        list.add("数据")
        list.add("情报")
        return list
    }
}
