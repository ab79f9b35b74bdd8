/*
 * Shows one or two match-data pages in a ViewPager2, built by MatchDataWebAdapter from the
 * match_id and show_compare arguments. When show_compare is false, swiping is turned off and every
 * requested or restored index becomes 0. Page changes are passed to a parent fragment that
 * implements MatchDataWebCallback. A selectPage call made before the view exists is held in
 * pendingIndex and applied in onViewCreated, where it takes priority over the current_index
 * argument. Back presses go first to the page fragment currently shown.
 */
package com.netease.lottery.competition.details.fragments.match_data

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.FragmentMatchDataWebBinding
import com.netease.lottery.widget.indicator.ViewPager2Helper

class MatchDataWebFragment : BaseFragment() {
    private lateinit var binding: FragmentMatchDataWebBinding

    /**
     * Holds an index asked for by selectPage while no view exists. onViewCreated applies it and
     * then clears it.
     */
    private var pendingIndex: Int? = null

    interface MatchDataWebCallback {
        fun onPageSelected(position: Int)
    }

    private val matchIdLazy by lazy {
        arguments?.getLong("match_id") ?: 0L
    }

    private fun getMatchId(): Long {
        return matchIdLazy
    }

    private val showCompareLazy by lazy {
        arguments?.getBoolean("show_compare", false) ?: false
    }

    private fun getShowCompare(): Boolean {
        return showCompareLazy
    }

    private val adapterLazy by lazy {
        MatchDataWebAdapter(
            this,
            getMatchId(),
            getShowCompare()
        )
    }

    private fun getPageAdapter() = adapterLazy

    fun selectPage(index: Int) {
        // Without the compare page only page 0 exists, so selectPage(2) also lands on 0.
        val targetIndex = if (getShowCompare()) index else 0
        // The view == null check covers the time after onDestroyView, when binding is still set
        // but points at the old, detached view.
        if (!::binding.isInitialized || view == null) {
            pendingIndex = targetIndex
            return
        }
        binding.vViewpager.setCurrentItem(targetIndex, false)
    }

    override fun onBackPressed(): Boolean {
        if (view == null) {
            return super.onBackPressed()
        }
        // If getFragmentAt returns null, for example because that page has not been created, this
        // fragment's own default back handling is used.
        val f = getPageAdapter().getFragmentAt(binding.vViewpager.currentItem)
        return f?.onBackPressed() ?: super.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMatchDataWebBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        binding.vViewpager.adapter = getPageAdapter()
        binding.vViewpager.isUserInputEnabled = getShowCompare()
        binding.vViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val callback = parentFragment as? MatchDataWebCallback
                // Without the compare page the single page is reported as position 1
                val normalized = if (getShowCompare()) position else 1
                callback?.onPageSelected(normalized)
            }
        })
        ViewPager2Helper.increaseTouchSlop(binding.vViewpager)
        val targetIndex = if (getShowCompare()) {
            // For example, selectPage(1) before the view exists gives pendingIndex 1, and this
            // wins over a current_index of 0.
            pendingIndex ?: (arguments?.getInt("current_index") ?: 0)
        } else {
            0
        }
        // Cleared so that a later view rebuild falls back to the current_index argument and does
        // not reuse an old request.
        pendingIndex = null
        binding.vViewpager.setCurrentItem(targetIndex, false)
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here and set again in onViewCreated.
        binding.vViewpager.adapter = null
        super.onDestroyView()
    }
}
