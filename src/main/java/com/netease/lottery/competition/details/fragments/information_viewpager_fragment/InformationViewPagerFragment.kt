/*
 * Hosts the match information pager. It reads the match id from its arguments, builds the two-page
 * adapter with it, and drives two text tabs that mirror the pager. Tab clicks set the pager's
 * current item, and the page-selected callback restyles the tabs, so both stay in step whichever
 * side changes. The adapter is lazy, so it captures whatever matchId holds when it is first read.
 * matchId is assigned only in initPageInfo.
 */
package com.netease.lottery.competition.details.fragments.information_viewpager_fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.databinding.FragmentInformationViewPagerBinding
import com.netease.lottery.widget.indicator.ViewPager2Helper
import com.netease.lotterynews.R
import java.io.Serializable

class InformationViewPagerFragment : LazyLoadBaseFragment() {
    private var matchId = 0L
    private lateinit var binding: FragmentInformationViewPagerBinding
    /**
     * Built on first access with the current matchId. A later change to matchId does not reach an
     * adapter that already exists.
     */
    val adapter by lazy {
        InformationViewPagerAdapter(this, matchId)
    }

    companion object {
        /**
         * The keys written here must match the ones initPageInfo and the pages read. "match_id" is
         * read back below.
         */
        fun newInstance(matchID: Long, linkInfo: Serializable?) =
            InformationViewPagerFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("LINK_INFO", linkInfo)
                    putLong("match_id", matchID)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentInformationViewPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initPageInfo() {
        super.initPageInfo()
        // With no arguments, matchId stays 0L, and the page URLs end in /0.
        matchId = arguments?.getLong("match_id") ?: 0L
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        binding.vViewpager.adapter = adapter
        binding.vViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateTabStyles(position)
            }
        })

        ViewPager2Helper.increaseTouchSlop(
            binding.vViewpager
        )

        // Reads titles 0 and 1 directly, so the adapter must supply at least two titles.
        binding.tab0Text.text = adapter.getTitles()[0]
        binding.tab1Text.text = adapter.getTitles()[1]

        binding.tab0Text.setOnClickListener {
            binding.vViewpager.setCurrentItem(0)
        }

        binding.tab1Text.setOnClickListener {
            binding.vViewpager.setCurrentItem(1)
        }

        // Styles the starting tab directly rather than depending on the callback firing for page
        // 0.
        updateTabStyles(0)
        binding.vViewpager.setCurrentItem(0)
    }

    private fun updateTabStyles(position: Int) {
        // Only positions 0 and 1 are handled; any other position leaves both tabs as they were.
        // The selected tab gets indicator_true and #FFFE4144 text, and the other gets
        // indicator_false and #FF999999.
        when (position) {
            0 -> {
                binding.tab0Text.setBackgroundResource(R.drawable.indicator_true)
                binding.tab0Text.setTextColor(Color.parseColor("#FFFE4144"))
                binding.tab1Text.setBackgroundResource(R.drawable.indicator_false)
                binding.tab1Text.setTextColor(Color.parseColor("#FF999999"))
            }

            1 -> {
                binding.tab0Text.setBackgroundResource(R.drawable.indicator_false)
                binding.tab0Text.setTextColor(Color.parseColor("#FF999999"))
                binding.tab1Text.setBackgroundResource(R.drawable.indicator_true)
                binding.tab1Text.setTextColor(Color.parseColor("#FFFE4144"))
            }
        }
    }
}
