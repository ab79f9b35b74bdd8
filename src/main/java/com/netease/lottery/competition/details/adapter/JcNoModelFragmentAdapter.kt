/*
 * Builds the tab set for a match detail screen that opens on a chat room. It has five titles, plus
 * a sixth community tab when SwitchManager.isMiliaoChannel is off. createFragment hands out pages
 * in that same title order, and every page comes from a create helper inherited from
 * CompetitionMainAdapter. getTabType turns an incoming code into a tab value and, for unknown
 * codes, falls back on the match and purchase state in competitionModel.
 */
package com.netease.lottery.competition.details.adapter

import androidx.fragment.app.Fragment
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.model.CompetitionModel

/**
 *@Description 竞彩无预测
 */
class JcNoModelFragmentAdapter(
    mFragment: CompetitionMainFragment,
    mLinkInfo: LinkInfo?,
    model: CompetitionModel?,
    matchID: Long,
    private val mIndex: Int
) : CompetitionMainAdapter(mFragment, mLinkInfo, model, matchID) {

    /**
     * Positions follow the visible title order. Any position from 5 upward builds the community
     * page, which only has a title when the switch is off.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                createChatFragment()
            }
            1 -> {
                createLiveDataFragment()
            }
            2 -> {
                createSchemeFragment()
            }
            3 -> {
                createMatchDataFragment(isModel = false, mIndex)
            }
            4 -> {
                createInformationFragment()
            }
            else -> {
                createCommunityFragment()
            }
        }
    }

    override fun buildTabTitles(): MutableList<String> {
        return mutableListOf("聊天室", "直播", "方案", "数据", "情报")
    }

    override fun getMaxPageIndex(): Int {
        return 5
    }

    /**
     * Listed codes map straight to a value, e.g. 1000 gives 0 and 12 gives 2. For any other code,
     * match status 1 gives 3 when consume status is 0 and 2 otherwise, null included. Every other
     * case gives 1, and so does a null competitionModel.
     */
    override fun getTabType(index: Int): Int {
        return when (index) {
            1 -> 3
            23 -> 5
            1000 -> 0
            10 -> 1
            11 -> 3
            12 -> 2
            13 -> 4
            else -> {
                // 比赛状态为 1 时按用户消费状态选择标签
                if (competitionModel?.matchStatus == 1) {
                    if (competitionModel?.userConsumeStatus == 0)
                        3
                    else
                        2
                } else {
                    1
                }
            }
        }
    }

    override fun getSelectablePageCount(): Int {
        return 4
    }

    override fun buildVisibleTabTitles(): MutableList<String> {
        //开关开启时不显示社区标签
        return if (SwitchManager.isMiliaoChannel) {
            mutableListOf("聊天室", "直播", "方案", "数据", "情报")
        } else {
            mutableListOf("聊天室", "直播", "方案", "数据", "情报", "社区")
        }
    }

    override fun getInitialTab(): Int {
        return 0
    }

    /**
     * Only a positive count changes the title, e.g. 7 turns index 2 into 方案(7). Null or 0 leaves
     * the earlier title in place.
     */
    override fun updateSchemeTabTitle(threadCount: Int?) {
        if (threadCount != null && threadCount > 0) {
            tabTitles[2] = "方案($threadCount)"
        }
    }

    override fun isScrollable(): Boolean {
        return true
    }
}
