/*
 * Feeds a match data pager with a data web page and, only when isModel is true, a second model
 * page. createFragment makes a new fragment on each call and keeps it in a field. The update
 * methods push a new selection into that fragment, and when the field is null they search the
 * host's child fragments. currentIndex is also written into the web page's arguments, so a web
 * page created later starts at the last index given to updateWebIndex.
 */
package com.netease.lottery.competition.details.fragments.match_data

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.netease.lottery.base.BaseFragmentStateAdapter
import com.netease.lottery.competition.details.fragments.match_data.match_model.MatchModelFragment

class MatchDataAdapter(
    mFragment: MatchDataTabFragment,
    private val matchId: Long,
    private val initialIndex: Int?,
    private val isModel: Boolean?,
    private val showDataCompare: Boolean
) : BaseFragmentStateAdapter(mFragment) {

    private val titles by lazy {
        if (isModel == true) {
            arrayOf("赛事数据", "赛事模型")
        } else {
            arrayOf("赛事数据")
        }
    }

    private var webFragment: MatchDataWebFragment? = null
    private var modelFragment: MatchModelFragment? = null
    /**
     * Starts at 0 when the comparison is shown and at 1 otherwise.
     */
    private var currentIndex = if (showDataCompare) 0 else 1

    override fun getFragmentTag(position: Int): String {
        return titles.getOrElse(position) { "" }
    }

    override fun getItemCount() = titles.size

    override fun createFragment(position: Int): Fragment {
        var fragment: Fragment? = null
        val bundle = Bundle()
        when (position) {
            0 -> {
                webFragment = MatchDataWebFragment()
                fragment = webFragment
                bundle.putLong("match_id", matchId)
                bundle.putInt("current_index", currentIndex)
                bundle.putBoolean("show_compare", showDataCompare)
            }
            1 -> {
                modelFragment = MatchModelFragment()
                fragment = modelFragment
                bundle.putLong("match_id", matchId)
                // Without initialIndex, the model page is given 21.
                bundle.putInt("index", initialIndex ?: 21)
            }
        }
        fragment?.arguments = bundle

        // Any position other than 0 or 1 gets a blank Fragment, but getItemCount keeps positions
        // within the titles.
        return fragment ?: Fragment()
    }

    fun updateWebIndex(index: Int) {
        currentIndex = index
        // If no web page exists yet and none is among the child fragments, this returns with no
        // effect. The index is still kept in currentIndex for the next creation.
        val fragment = webFragment ?: mFragment.childFragmentManager.fragments
            .filterIsInstance<MatchDataWebFragment>().firstOrNull()
            ?.also { webFragment = it }
            ?: return
        fragment.selectPage(index)
    }

    fun updateModelIndex(index: Int) {
        // Unlike updateWebIndex, this stores no index, so a model page created later still starts
        // from initialIndex or 21.
        val fragment = modelFragment ?: mFragment.childFragmentManager.fragments
            .filterIsInstance<MatchModelFragment>().firstOrNull()
            ?.also { modelFragment = it }
            ?: return
        fragment.setCurrentTab(index)
    }
}
