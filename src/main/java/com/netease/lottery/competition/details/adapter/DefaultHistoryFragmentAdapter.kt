/*
 * Tab layout for finished matches that do not use the Jc model layout: live, data and info, plus
 * community unless SwitchManager.isMiliaoChannel is set. There is no chat page, so the positions
 * start at the live page. getInitialTab gives no default tab, and createFragment sends every
 * position from 3 up to the community page.
 */
package com.netease.lottery.competition.details.adapter

import androidx.fragment.app.Fragment
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.model.CompetitionModel

class DefaultHistoryFragmentAdapter(
    mFragment: CompetitionMainFragment,
    mLinkInfo: LinkInfo?,
    model: CompetitionModel?,
    matchID: Long,
    mIndex: Int
) :
    CompetitionMainAdapter(mFragment, mLinkInfo, model, matchID) {
    private val tabIndex = mIndex

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> createLiveDataFragment()
            1 -> createMatchDataFragment(false, tabIndex)
            2 -> createInformationFragment()
            else -> createCommunityFragment()
        }
    }

    override fun isScrollable(): Boolean {
        return true
    }

    override fun buildTabTitles(): MutableList<String> {
        return mutableListOf("直播", "数据", "情报")
    }

    override fun buildVisibleTabTitles(): MutableList<String> {
        return if (SwitchManager.isMiliaoChannel) {
            mutableListOf("直播", "数据", "情报")
        } else {
            mutableListOf("直播", "数据", "情报", "社区")
        }
    }

    override fun getMaxPageIndex(): Int {
        return 3
    }

    override fun getInitialTab(): Int? {
        return null
    }

    override fun updateSchemeTabTitle(threadCount: Int?) {

    }

    override fun getTabType(index: Int): Int {
        // Codes 1, 11 and 1000 open 数据 (1), 13 opens 情报 (2) and 23 opens 社区 (3); any other code,
        // including 10, opens 直播 (0).
        when (index) {
            1, 11, 1000 -> return 1
            13 -> return 2
            23 -> return 3
            else -> {
                return 0
            }
        }
    }

    override fun getSelectablePageCount(): Int {
        return 2
    }
}
