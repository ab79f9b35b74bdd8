/*
 * Tab layout for ordinary matches that fall outside the history, Jc and zcEtc cases. The tabs are
 * chat, live, data and info, plus a trailing community page unless SwitchManager.isMiliaoChannel
 * is set. createFragment sends every position from 4 up to the community page, and getTabType
 * turns jump codes into these positions, falling back on the match status.
 */
package com.netease.lottery.competition.details.adapter

import androidx.fragment.app.Fragment
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.model.CompetitionModel

/**
 * 类说明：默认页开赛Adapter
 * */
class DefaultFragmentAdapter(
    mFragment: CompetitionMainFragment,
    mLinkInfo: LinkInfo?,
    model: CompetitionModel?,
    matchID: Long,
    mIndex: Int
) :
    CompetitionMainAdapter(mFragment, mLinkInfo, model, matchID) {
    private val tabIndex = mIndex;

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> createChatFragment()
            1 -> createLiveDataFragment()
            2 -> createMatchDataFragment(false, tabIndex)
            3 -> createInformationFragment()
            else -> createCommunityFragment()
        }
    }

    override fun isScrollable(): Boolean {
        return true
    }

    override fun buildTabTitles(): MutableList<String> {
        return mutableListOf("聊天室", "直播", "数据", "情报")
    }

    override fun buildVisibleTabTitles(): MutableList<String> {
        return if (SwitchManager.isMiliaoChannel) {
            mutableListOf("聊天室", "直播", "数据", "情报")
        } else {
            mutableListOf("聊天室", "直播", "数据", "情报", "社区")
        }
    }

    override fun getMaxPageIndex(): Int {
        return 4
    }

    override fun getInitialTab(): Int {
        return 0
    }

    override fun updateSchemeTabTitle(threadCount: Int?) {

    }

    override fun getTabType(index: Int): Int {
        // Jump codes map to positions; for example, 13 gives 3 (情报) and 23 gives 4 (社区). Unknown
        // codes open 数据 (2) when matchStatus is 1 and 直播 (1) otherwise, which includes a null
        // model.
        when (index) {
            1, 11 -> return 2
            13 -> return 3
            23 -> return 4
            1000 -> return 0
            10 -> return 1
            else -> {
                return if (competitionModel?.matchStatus != 1) {
                    1
                } else {
                    2
                }
            }
        }
    }

    override fun getSelectablePageCount(): Int {
        return 3
    }

}
