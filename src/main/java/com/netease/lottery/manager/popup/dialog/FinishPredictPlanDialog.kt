/*
 * Shows a dialog with an animated GIF and two buttons, and either button just dismisses it. The
 * view binding is inflated lazily on first access, and onCreate sets it as the content view.
 * initViews then loads the GIF through GlideUtils and wires both click handlers.
 */
package com.netease.lottery.manager.popup.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.netease.lottery.app.GlideUtils
import com.netease.lottery.databinding.DialogFinishPredictPlanBinding
import com.netease.lotterynews.R

class FinishPredictPlanDialog(context: Context) : Dialog(context, R.style.NormalDialog) {

    companion object {

        fun create(context: Context): Dialog {
            return FinishPredictPlanDialog(context)
        }

    }

    private val bindingLazy by lazy {
        DialogFinishPredictPlanBinding.inflate(layoutInflater)
    }

    private val binding: DialogFinishPredictPlanBinding
        get() {
            return bindingLazy
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        GlideUtils.with(context).asGif()
            .load(R.mipmap.dialog_finish_predict_plan_gif).into(binding.vGif)

        // Each button routes to its own handler, but both handlers only call dismiss().
        binding.vKnow.setOnClickListener(::onCancelClick)
        binding.vClose.setOnClickListener(::onConfirmClick)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        dismiss()
    }

}
