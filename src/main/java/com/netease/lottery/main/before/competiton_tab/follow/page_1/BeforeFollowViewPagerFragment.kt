/*
 * Hosts the follow tab's view pager: onCreateView inflates the binding, then onViewCreated
 * attaches the lazily built adapter and links the tab strip to the pager. setupViewPager must run
 * after onCreateView, since binding is lateinit and reading it earlier throws.
 */
package com.netease.lottery.main.before.competiton_tab.follow.page_1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.base.ListBaseFragment
import com.netease.lottery.databinding.FragmentBeforeFellowViewPageBinding

class BeforeFollowViewPagerFragment : ListBaseFragment() {
    companion object {
        fun newInstance(): BeforeFollowViewPagerFragment {
            return BeforeFollowViewPagerFragment()
        }
    }

    private lateinit var binding: FragmentBeforeFellowViewPageBinding
    /**
     * lazy builds the adapter once per fragment instance, so a recreated view reuses this same
     * adapter.
     */
    private val adapter by lazy { BeforeFollowViewPagerAdapter(this) }

    private fun setupViewPager() {
        binding.viewPager.adapter = adapter
        binding.includedTabLayout.tabLayout.setViewPager(binding.viewPager)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBeforeFellowViewPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
    }
}
