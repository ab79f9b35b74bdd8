/*
 * Supplies the three pages of the expert pager: a follow list at position 0, and two ball-list
 * pages at positions 1 and 2 that differ only by a category argument. Every page's arguments end
 * with a link-info entry built from the host's page info. The category keys go into a Bundle
 * separate from the host's, so the host's own arguments stay untouched. Titles double as fragment
 * tags, and the page count follows the titles list.
 */
package com.netease.lottery.expert

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.BaseFragmentStateAdapter
import com.netease.lottery.expert.ball.ExpertBallFragment
import com.netease.lottery.expert.follow.ExpertFollowFragment

/**
 * 专家页Pager适配器
 */
class ExpPaperAdapter(private val hostFragment: BaseFragment) : BaseFragmentStateAdapter(hostFragment) {
    val titles: ArrayList<String> by lazy {
        arrayListOf<String>().apply {
            add("关注")
            add("足球")
            add("篮球")
        }
    }
    /**
     * Each createFragment call appends here, so entries accumulate instead of being replaced per
     * position.
     */
    private val fragments: MutableList<BaseFragment> = mutableListOf()
    private var defaultIndex: Int? = null

    override fun getFragmentTag(category: Int): String {
        // Positions beyond the titles give an empty tag instead of throwing.
        return titles.getOrNull(category) ?: ""
    }

    override fun createFragment(category: Int): Fragment {
        // Copies the host's arguments when present, and makes a fresh Bundle only when it has
        // none.
        val bundle = hostFragment.arguments?.let { Bundle(it) } ?: Bundle()
        val fragment = when (category) {
            0 -> {
                fragments += ExpertFollowFragment()
                (fragments.last()).apply {
                }
            }
            1 -> {
                fragments += ExpertBallFragment()
                (fragments.last()).apply {
                    bundle.putInt("expert_ball_list_category", 1)
                    defaultIndex?.let { bundle.putInt("expert_ball_default_index", it) }
                }
            }
            2 -> {
                fragments += ExpertBallFragment()
                (fragments.last()).apply {
                    bundle.putInt("expert_ball_list_category", 2)
                    defaultIndex?.let { bundle.putInt("expert_ball_default_index", it) }
                }
            }
            else -> BaseFragment()
        }
        bundle.putSerializable("LINK_INFO", hostFragment.pageInfo.createLinkInfo())
        fragment.arguments = bundle
        return fragment
    }

    override fun getItemCount(): Int = titles.size
}
