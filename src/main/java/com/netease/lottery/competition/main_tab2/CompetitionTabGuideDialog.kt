/*
 * Three-step guide popup. The content view is inflated from the fragment's inflater when the popup
 * is constructed. The buttons move forward one step at a time by swapping visibility, and only the
 * close button dismisses the popup.
 */
package com.netease.lottery.competition.main_tab2

import android.view.View
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.ActivityCompetitionTabGuideBinding
import razerdp.basepopup.BasePopupWindow

/**
 * 赛况Tab新手指引
 */
class CompetitionTabGuideDialog(fragment: BaseFragment) : BasePopupWindow(fragment) {

    /**
     * Inflated with no parent. The popup's `setContentView` decides how the root is laid out.
     */
    private val binding by lazy {
        ActivityCompetitionTabGuideBinding.inflate(fragment.layoutInflater, null, false)
    }

    /**
     * Touching `binding` here forces the lazy inflation during construction.
     */
    init {
        setContentView(binding.root)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        bindClickListeners()
    }

    /**
     * Steps only move forward, from 1 to 2 to 3; no listener hides a later step again.
     */
    fun bindClickListeners() {
        binding.btnNext1.setOnClickListener {
            binding.guideStep1.visibility = View.GONE
            binding.guideStep2.visibility = View.VISIBLE
        }
        binding.btnNext2.setOnClickListener {
            binding.guideStep2.visibility = View.GONE
            binding.guideStep3.visibility = View.VISIBLE
        }
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }
}
