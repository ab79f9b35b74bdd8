/*
 * Provides a two-page pager whose page count and tags come from the two sport titles. Each page is
 * a new NewsPageFragment that gets the host's link info and a numeric sport type.
 */
package com.netease.lottery.news

import android.os.Bundle
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.BaseFragmentStateAdapter

class NewsMainAdapter(private val hostFragment: BaseFragment) : BaseFragmentStateAdapter(hostFragment) {
    private val sportTitles: List<String> by lazy {
        arrayListOf("足球", "篮球")
    }

    override fun getFragmentTag(position: Int): String {
        // A position outside the title list gets an empty tag instead of throwing.
        return sportTitles.getOrNull(position) ?: ""
    }

    override fun createFragment(position: Int): BaseFragment {
        // Position 0 gives type 1 and any other position gives type 2, so with two titles the
        // pages get types 1 and 2.
        val type = if (position == 0) 1 else 2
        val fragment = NewsPageFragment().also {
            it.arguments = Bundle().also { bundle ->
                bundle.putSerializable("LINK_INFO", hostFragment.pageInfo.createLinkInfo())
                bundle.putInt("type", type)
            }
        }
        return fragment
    }

    override fun getItemCount(): Int {
        return sportTitles.size
    }
}
