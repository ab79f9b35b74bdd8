/*
 * Hosts the three top-level tabs (关注, 足球 and 篮球) in a ViewPager driven by
 * BeforeCompetitionTabAdapter. onViewCreated builds the pager and then touches the lazy view model
 * so that it gets created. The pager opens on the football page, and each later page change is
 * reported to MatchEventTracker by title. Visibility reporting to the base class takes both the
 * user-visible flag and the hidden state into account.
 */
package com.netease.lottery.main.before.competiton_tab.page_1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.competition.main_tab2.CompetitionTabVM
import com.netease.lottery.databinding.FragmentBeforeCompetitionTabBinding
import app.tracking.MatchEventTracker

/**
 * 赛前
 */
class BeforeCompetitionTabFragment : LazyLoadBaseFragment() {

    private var adapter: BeforeCompetitionTabAdapter? = null

    /**
     * The view model is created only on first access, which onViewCreated forces.
     */
    private val viewModel by lazy { ViewModelProviders.of(this).get(CompetitionTabVM::class.java) }

    private lateinit var binding: FragmentBeforeCompetitionTabBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBeforeCompetitionTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /* 初始化 ViewPager */
        initViewPager()

        /* 触发 ViewModel 初始化 */
        viewModel
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /* 初始化 ViewPager */
    private fun initViewPager() {

        adapter = BeforeCompetitionTabAdapter(this)

        binding.viewPager.apply {
            adapter = this@BeforeCompetitionTabFragment.adapter
            // There are only three pages, so a limit of 2 on each side keeps every page attached
            // whichever one is shown.
            offscreenPageLimit = 2
        }
        binding.tabLayout.setViewPager(binding.viewPager)

        // The listener below is registered after this line, so this initial jump to the football
        // page is not tracked.
        binding.viewPager.currentItem = 1

        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The title is looked up by position. For example, position 2 sends "篮球".
                MatchEventTracker.trackSwitchCompetitionTabByTitle(
                    adapter?.getPageTitle(position)?.toString()
                )
            }
        })
    }

    override fun updateUserVisible(isUserVisible: Boolean) {
        // The visible state is passed on as true only when the fragment is also not hidden. This
        // means a fragment hidden through show/hide is never reported visible.
        super.updateUserVisible(isUserVisible && !isHidden)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Forwards hide and show changes through updateUserVisible, which also checks isHidden.
        updateUserVisible(!hidden)
    }

    override fun initPageInfo() {
        super.initPageInfo()

        reportOnResume = false
    }

}
