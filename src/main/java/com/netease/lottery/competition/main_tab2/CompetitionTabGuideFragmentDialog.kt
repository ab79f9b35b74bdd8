/*
 * Shows a full-screen guide dialog that walks through four steps (guideStep1 to guideStep4) and
 * remembers the current step under the key "show_competition_tab_index" through DataStoreUtils.
 * The static create() builds the dialog, records the host fragment and shows it. onCreateView then
 * sets up the window and inflates the binding, and onViewCreated calls showGuideForTab.
 * showGuideForTab reads the stored index to choose the visible step and wires the buttons. Each
 * "next" button shows the following step and saves its index, so reopening the dialog resumes
 * there. The close button dismisses the dialog and saves 4.
 */
package com.netease.lottery.competition.main_tab2

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.ActivityCompetitionTabGuideBinding
import com.netease.lottery.manager.popup.dialog.BaseDialogFragment
import com.netease.lottery.util.DataStoreUtils

class CompetitionTabGuideFragmentDialog :BaseDialogFragment(){
    private lateinit var binding: ActivityCompetitionTabGuideBinding
    /**
     * Assigned only by create(), from the fragment whose parent fragment manager hosts this
     * dialog.
     */
    private var fragment: BaseFragment? = null
    companion object {
        /**
         * 创建并显示引导弹窗
         */

        fun create(fragment: BaseFragment) : CompetitionTabGuideFragmentDialog{
            val dialog = CompetitionTabGuideFragmentDialog()
            dialog.fragment = fragment
            // Shown under a fixed tag on the host fragment's parent manager, not its child
            // manager.
            dialog.showDialog(
                fragment.parentFragmentManager,
                "CompetitionTabGuideFragment"
            )
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The window must be set up here, before the content view exists, because a window feature
        // such as no-title has to be requested before content is added.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.let { window ->
            window.decorView.setPadding(0, 0, 0, 0)
            val layoutParams = window.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            // With both dimensions at MATCH_PARENT the dialog fills the screen, so bottom gravity
            // only matters if the size is changed later.
            layoutParams.gravity = Gravity.BOTTOM
            window.attributes = layoutParams
            // A ColorDrawable built with no arguments is transparent, which replaces the default
            // dialog frame and background.
            window.setBackgroundDrawable(ColorDrawable())
        }
        // binding is lateinit, so showGuideForTab and the click handlers must not run before this
        // assignment.
        binding = ActivityCompetitionTabGuideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showGuideForTab()

    }
    fun showGuideForTab() {
        // Defaults to 0 when nothing is stored, so the first showing starts at step 1.
        val showIndex: Int = DataStoreUtils.getValue("show_competition_tab_index", 0)
        // Exactly one step is visible at a time; for example, a stored 2 shows guideStep3 and
        // hides the other three.
        when (showIndex) {
            1 -> {
                binding.guideStep1.visibility = View.GONE
                binding.guideStep2.visibility = View.VISIBLE
                binding.guideStep3.visibility = View.GONE
                binding.guideStep4.visibility = View.GONE
            }
            2 -> {
                binding.guideStep1.visibility = View.GONE
                binding.guideStep2.visibility = View.GONE
                binding.guideStep3.visibility = View.VISIBLE
                binding.guideStep4.visibility = View.GONE
            }
            3 -> {
                binding.guideStep1.visibility = View.GONE
                binding.guideStep2.visibility = View.GONE
                binding.guideStep3.visibility = View.GONE
                binding.guideStep4.visibility = View.VISIBLE
            }
            else -> {
                binding.guideStep1.visibility = View.VISIBLE
                binding.guideStep2.visibility = View.GONE
                binding.guideStep3.visibility = View.GONE
                binding.guideStep4.visibility = View.GONE
            }
        }
        // Steps 1 to 3 each have their own next button, and btnClose ends the guide.
        binding.btnNext1.setOnClickListener { view -> onTab1Click(view) }
        binding.btnNext2.setOnClickListener { view -> onTab2Click(view) }
        binding.btnNext3.setOnClickListener { view -> onTab3Click(view) }
        binding.btnClose.setOnClickListener { view -> onCloseClick(view) }
    }

    /**
     * Moves from step 1 to step 2 and saves 1, so the next showing opens at step 2.
     */
    private fun onTab1Click(view: View) {
        binding.guideStep1.visibility = View.GONE
        binding.guideStep2.visibility = View.VISIBLE
        binding.guideStep3.visibility = View.GONE
        binding.guideStep4.visibility = View.GONE
        DataStoreUtils.saveValue("show_competition_tab_index", 1)
    }

    private fun onTab2Click(view: View) {
        binding.guideStep1.visibility = View.GONE
        binding.guideStep2.visibility = View.GONE
        binding.guideStep3.visibility = View.VISIBLE
        binding.guideStep4.visibility = View.GONE
        DataStoreUtils.saveValue("show_competition_tab_index", 2)
    }

    private fun onTab3Click(view: View) {
        binding.guideStep1.visibility = View.GONE
        binding.guideStep2.visibility = View.GONE
        binding.guideStep3.visibility = View.GONE
        binding.guideStep4.visibility = View.VISIBLE
        DataStoreUtils.saveValue("show_competition_tab_index", 3)
    }

    /**
     * The value 4 is written after dismiss() returns, and no when branch in showGuideForTab
     * matches it.
     */
    private fun onCloseClick(view: View) {
        dismiss()
        DataStoreUtils.saveValue("show_competition_tab_index", 4)
    }


    }
