/*
 * Supplies the pages of a match details screen to BaseActivityPagerAdapter. The pages come from a
 * lazily built list of six fragments (chat, live web page, schemes, data web page, information,
 * model), each given the match id and its own arguments. A list of six titles holds the same
 * positions. When tabType is 1, only positions 0, 1, 3 and 4 of both lists are handed out;
 * otherwise both full lists are returned. updateSchemeTitle edits the titles list in place.
 */
package com.netease.lottery.competition.details

import android.os.Bundle
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.BaseActivityPagerAdapter
import com.netease.lottery.base.BaseBridgeWebFragment
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.competition.details.fragments.CompetitionWebFragment
import com.netease.lottery.competition.details.fragments.WebUrlFragment
import com.netease.lottery.competition.details.fragments.chat.ChatFragment
import com.netease.lottery.competition.details.fragments.information_viewpager_fragment.InformationViewPagerFragment
import com.netease.lottery.competition.details.fragments.match_scheme.MatchSchemeFragment
import com.netease.lottery.competition.details.fragments.matchmodel.MatchModelFragment
import com.netease.lottery.model.CompetitionModel

class CompetitionPageAdapter(
    activity: CompetitionMainActivity,
    competition: CompetitionModel?,
    private val linkInfo: LinkInfo?,
    private val matchId: Long,
    private val index: Int,
    private var tabType: Int
) : BaseActivityPagerAdapter(activity) {

    var competition: CompetitionModel? = competition
        private set

    @get:JvmName("titleList")
    private val titles: MutableList<String> by lazy {
        mutableListOf("聊天室", "直播", "方案", "数据", "情报", "模型")
    }

    @get:JvmName("fragmentList")
    private val fragments: List<BaseFragment> by lazy {
        val testData = mutableListOf<BaseFragment>()

        val chatFragment = ChatFragment()
        chatFragment.arguments = Bundle().apply {
            this.putLong("match_id", matchId)
            // Reads competition at the moment the list is first built; later values are not copied
            // into this bundle.
            this.putSerializable("match_data", this@CompetitionPageAdapter.competition)
        }
        testData.add(chatFragment)

        val liveFragment = CompetitionWebFragment()
        liveFragment.arguments = Bundle().apply {
            putSerializable("LINK_INFO", linkInfo)
            // For example, matchId 42 yields BASE_URL + "html/livedata.html?matchid=42".
            putString(BaseBridgeWebFragment.KEY_URL, AppConfig.BASE_URL + "html/livedata.html?matchid=$matchId")
            putLong("match_id", matchId)
        }
        testData.add(liveFragment)

        val schemeFragment = MatchSchemeFragment()
        schemeFragment.arguments = Bundle().apply {
            putLong("match_id", matchId)
        }
        testData.add(schemeFragment)

        val dataFragment = WebUrlFragment()
        dataFragment.arguments = Bundle().apply {
            putString("load_url", AppConfig.BASE_URL + "vuehtml/data/$matchId")
        }
        testData.add(dataFragment)


        testData.add(InformationViewPagerFragment.newInstance(matchId, linkInfo))

        val modalFragment = MatchModelFragment()
        modalFragment.arguments = Bundle().apply {
            // LINK_INFO is added only when non-null here, while the live page's bundle always gets
            // the key.
            if (linkInfo != null) {
                putSerializable("LINK_INFO", linkInfo)
            }
            putLong("match_id", matchId)
            putInt("index", index)
        }
        testData.add(modalFragment)
        testData
    }


    override fun createFragments(): List<BaseFragment> {
        // Keeps chat, live, data and information and drops schemes (2) and model (5), giving four
        // pages.
        return if (tabType == 1) mutableListOf<BaseFragment>().also {
            it.add(fragments[0])
            it.add(fragments[1])
            it.add(fragments[3])
            it.add(fragments[4])
        } else fragments
    }

    override fun createTitles(): List<String> {
        // Must pick the same indices as createFragments, or titles and pages fall out of step.
        return if (tabType == 1) mutableListOf<String>().also {
            it.add(titles[0])
            it.add(titles[1])
            it.add(titles[3])
            it.add(titles[4])
        } else titles
    }

    /**
     * Null, zero or negative numbers leave the title unchanged; 5 gives "方案(5)". When tabType is
     * 1, the copy from createTitles lacks position 2, so the change does not reach it.
     */
    fun updateSchemeTitle(number: Int?) {
        if (number != null && number > 0) {
            titles[2] = "方案($number)"
        }
    }
}
