/*
 * Shows two model pages in a ViewPager2, with two text tabs drawn above it. Tab clicks and swipes
 * both go through the pager. onPageSelected restyles the tabs through selectTab and reports the
 * position to a parent fragment that implements MatchModelCallback. The index argument picks the
 * first page: 22 opens page 1 and any other value opens page 0.
 */
package com.netease.lottery.competition.details.fragments.match_data.match_model

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.FragmentMatchModelLayoutBinding
import com.netease.lottery.widget.indicator.ViewPager2Helper
import com.netease.lotterynews.R

class MatchModelFragment : BaseFragment() {
    private lateinit var binding: FragmentMatchModelLayoutBinding

    /**
     * Because of lazy, one adapter is built per fragment instance and reused each time
     * setupViewPager runs on a new view. The match id is read when the adapter is first needed.
     */
    private val adapterLazy by lazy {
        MatchModelAdapter(this, getMatchId())
    }

    private fun getPageAdapter() = adapterLazy

    private val indexLazy by lazy {
        // With no arguments this is 0, so the first tab opens.
        arguments?.getInt("index") ?: 0
    }

    private fun getIndex(): Int {
        return indexLazy
    }

    private val matchIdLazy by lazy {
        arguments?.getLong("match_id") ?: 0L
    }

    private fun getMatchId(): Long {
        return matchIdLazy
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMatchModelLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewPager()
    }

    private fun setupViewPager() {
        binding.vViewpager.adapter = getPageAdapter()
        binding.vViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
                val callback = parentFragment as? MatchModelCallback
                callback?.onTabSelected(position)
            }
        })
        ViewPager2Helper.increaseTouchSlop(binding.vViewpager)
        // The labels come from the adapter's titles, so the tab text and the page order use one
        // source.
        binding.tab0.text = getPageAdapter().getFragmentTag(0)
        binding.tab1.text = getPageAdapter().getFragmentTag(1)
        binding.tab0.setOnClickListener { binding.vViewpager.setCurrentItem(0) }
        binding.tab1.setOnClickListener { binding.vViewpager.setCurrentItem(1) }

        if (getIndex() == 22) {
            setCurrentTab(1)
        } else {
            setCurrentTab(0)
        }
    }

    /**
     * The chosen tab gets text1 colour and bold type, and the other gets text4 and normal type.
     * Any position other than 0 or 1 leaves both styles as they are.
     */
    private fun selectTab(position: Int) {
        when (position) {
            0 -> {
                binding.tab0.setTextColor(binding.root.context.getColor(R.color.text1))
                binding.tab0.typeface = Typeface.DEFAULT_BOLD
                binding.tab1.setTextColor(binding.root.context.getColor(R.color.text4))
                binding.tab1.typeface = Typeface.DEFAULT
            }

            1 -> {
                binding.tab0.setTextColor(binding.root.context.getColor(R.color.text4))
                binding.tab0.typeface = Typeface.DEFAULT
                binding.tab1.setTextColor(binding.root.context.getColor(R.color.text1))
                binding.tab1.typeface = Typeface.DEFAULT_BOLD
            }
        }
    }

    override fun initPageInfo() {
        super.initPageInfo()
        pageInfo._pt = "赛事详情页"
    }

    fun setCurrentTab(position: Int) {
        // A call made before onCreateView is dropped, not queued. MatchDataWebFragment.selectPage,
        // by contrast, saves its request.
        if (!::binding.isInitialized) {
            return
        }
        // This scrolls smoothly by default. selectTab is also called directly, so the tab styles
        // are applied even when the pager reports no page change, for example when the page asked
        // for is already shown.
        binding.vViewpager.setCurrentItem(position)
        selectTab(position)
    }

    interface MatchModelCallback {
        fun onTabSelected(position: Int)
    }
}
