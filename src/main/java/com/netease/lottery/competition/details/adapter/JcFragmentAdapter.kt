/*
 * Tab layout for Jc matches: chat, live, scheme, data and info, plus a community page unless
 * SwitchManager.isMiliaoChannel is set. Here the data page is created in model mode. isScrollable
 * returns false for this layout. Once the scheme thread count is known, it is written into the
 * scheme tab title.
 */
package com.netease.lottery.competition.details.adapter

import androidx.fragment.app.Fragment
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.model.CompetitionModel

/**
 * 类说明：竞彩Adapter
 * */
class JcFragmentAdapter(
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
            0 -> createChatFragment()
            1 -> createLiveDataFragment()
            2 -> createSchemeFragment()
            3 -> createMatchDataFragment(true, tabIndex)
            4 -> createInformationFragment()
            else -> createCommunityFragment()
        }
    }

    override fun isScrollable(): Boolean {
        return false
    }

    override fun buildTabTitles(): MutableList<String> {
        return mutableListOf("聊天室", "直播", "方案", "数据", "情报", "模型")
    }

    override fun buildVisibleTabTitles(): MutableList<String> {
        return if (SwitchManager.isMiliaoChannel) {
            mutableListOf("聊天室", "直播", "方案", "数据", "情报")
        } else {
            mutableListOf("聊天室", "直播", "方案", "数据", "情报", "社区")
        }
    }

    override fun getMaxPageIndex(): Int {
        return 5
    }

    override fun getInitialTab(): Int? {
        return 0
    }

    override fun updateSchemeTabTitle(threadCount: Int?) {
        if (threadCount != null && threadCount > 0) {
            // Index 2 is 方案 in both visible lists. For example, threadCount 12 turns it into
            // 方案(12), while null or 0 keeps the previous title.
            tabTitles[2] = "方案(" + threadCount + ")"
        }
    }

    override fun getTabType(index: Int): Int {
        // Unknown codes depend on the match. With matchStatus 1, a userConsumeStatus of 0 opens 数据
        // (3) and any other value opens 方案 (2); any other status, or a null model, opens 直播 (1).
        when (index) {
            1, 11, 21, 22 -> return 3
            1000 -> return 0
            10 -> return 1
            12 -> return 2
            13 -> return 4
            23 -> return 5
            else -> {
                return if (competitionModel?.matchStatus == 1) {
                    if (competitionModel?.userConsumeStatus == 0) {
                        3
                    } else {
                        2
                    }
                } else {
                    1
                }
            }
        }
    }

    override fun getSelectablePageCount(): Int {
        return 4
    }

}
