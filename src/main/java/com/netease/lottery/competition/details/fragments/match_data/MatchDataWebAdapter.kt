/*
 * Supplies the web pages for the match-data tab: two NestedScrollWebFragment pages when
 * showDataCompare is on, one otherwise. getRealPosition maps pager positions to page kinds, so
 * every title and URL is chosen from the mapped value.
 */
package com.netease.lottery.competition.details.fragments.match_data

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.BaseFragmentStateAdapter
import com.netease.lottery.manager.web.fragment.NestedScrollWebFragment

/**
 * 赛事数据 Tab 内 WebView 页面（数据对比 / 详细数据）的适配器，供 [MatchDataWebFragment] 使用。
 */
class MatchDataWebAdapter(
    mFragment: MatchDataWebFragment,
    private val matchId: Long,
    private val showDataCompare: Boolean
) : BaseFragmentStateAdapter(mFragment) {

    companion object

    // 未开启数据对比时只有详情页
    private fun getRealPosition(position: Int): Int {
        // With compare off, the only page, position 0, is treated as the detail page 1.
        return if (!showDataCompare) 1 else position
    }

    override fun getItemCount(): Int {
        return if (showDataCompare) 2 else 1
    }

    override fun getFragmentTag(position: Int): String {
        return if(getRealPosition(position) == 1){
            "详情"
        }else{
            "对比"
        }
    }

    override fun createFragment(position: Int): Fragment {
        val realPosition = getRealPosition(position)
        val fragment: Fragment = NestedScrollWebFragment()
        val bundle = Bundle()
        //1-详细数据,0-数据对比
        val path = if (realPosition == 1) {
            "data/${matchId}" + if (showDataCompare) "?top=0" else ""
        } else {
            "compare/${matchId}"
        }
        // Each URL is the configured host followed by "vuehtml/" and the path.
        bundle.putString("web_view_key", "${AppConfig.hostUrl}vuehtml/" + path)
        bundle.putBoolean("web_is_title_bar_gone", true)
        fragment.arguments = bundle
        return fragment
    }


}
