/*
 * Builds the tab set for a match detail screen that has predictions: live, data and intel, plus
 * community when SwitchManager.isMiliaoChannel is off. createFragment follows that visible order,
 * passing isModel = true to the data page. There is no chat or scheme tab, so updateSchemeTabTitle
 * does nothing and the tabs do not scroll.
 */
package com.netease.lottery.competition.details.adapter

import androidx.fragment.app.Fragment
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.model.CompetitionModel

/**
 *@Description 有预测
 */
class ModelHistoryFragmentAdapter(
    mFragment: CompetitionMainFragment,
    mLinkInfo: LinkInfo?,
    model: CompetitionModel?,
    matchID: Long,
    private val mIndex: Int
) : CompetitionMainAdapter(mFragment, mLinkInfo, model, matchID) {

    /**
     * Every position from 3 upward builds the community page, even though buildTabTitles puts 模型
     * at index 3.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                createLiveDataFragment()
            }
            1 -> {
                createMatchDataFragment(isModel = true, mIndex)
            }
            2 -> {
                createInformationFragment()
            }
            else -> {
                createCommunityFragment()
            }
        }
    }

    override fun buildTabTitles(): MutableList<String> {
        return mutableListOf("直播", "数据", "情报", "模型")
    }

    override fun getMaxPageIndex(): Int {
        return 3
    }

    /**
     * Codes map to fixed values, e.g. 23 gives 3 and 13 gives 2. Unknown codes give 0 and never
     * read competitionModel.
     */
    override fun getTabType(index: Int): Int {
        return when (index) {
            1 -> 1
            13 -> 2
            1000 -> 1
            10 -> 0
            11 -> 1
            21, 22 -> 1
            23 -> 3
            else -> 0
        }
    }

    override fun getSelectablePageCount(): Int {
        return 2
    }

    override fun buildVisibleTabTitles(): MutableList<String> {
        //开关开启时不显示社区标签
        return if (SwitchManager.isMiliaoChannel) {
            mutableListOf("直播", "数据", "情报")
        } else {
            mutableListOf("直播", "数据", "情报", "社区")
        }
    }

    override fun getInitialTab(): Int? {
        return null
    }

    override fun updateSchemeTabTitle(threadCount: Int?) {

    }

    override fun isScrollable(): Boolean {
        return false
    }
}
