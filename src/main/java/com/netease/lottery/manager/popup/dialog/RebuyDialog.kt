/*
 * Shows a picture dialog for a DialogModel. In onCreate the title and subtitle are filled as HTML
 * when present, and the image url is loaded into the picture view. In onClick the close button
 * only dismisses, while the picture first opens the model's jump and then dismisses. The companion
 * show builds and shows the dialog only for a live activity and a model that has dialogMeta.
 */
package com.netease.lottery.manager.popup.dialog

import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.view.View
import com.netease.lottery.app.GlideUtils
import com.netease.lottery.databinding.DialogRebuyBinding
import com.netease.lottery.model.DialogModel
import com.netease.lottery.util.OpenNativeActivityUtil
import com.netease.lotterynews.R

/**
 * Notice that yesterday's plans are handed out again (bizType 6). It shows itself; the picture
 * opens the jump of the dialog, the close button dismisses it.
 */
class RebuyDialog(
    private val activity: Activity,
    private val dialogModel: DialogModel
) : PopupDialog(activity, R.style.NormalDialog), View.OnClickListener {

    private val binding: DialogRebuyBinding by lazy {
        DialogRebuyBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.close.setOnClickListener(this)
        binding.bg.setOnClickListener(this)
        val content = dialogModel.dialogMeta?.diaglogContent
        // A null title or subtitle leaves the layout's own text in place.
        content?.title?.let { binding.title.text = Html.fromHtml(it) }
        content?.subTitle?.let { binding.content.text = Html.fromHtml(it) }
        GlideUtils.with(activity).load(dialogModel.dialogMeta?.dialogImageUrl).into(binding.bg)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.close -> dismiss()
            R.id.bg -> {
                // With no jumpMeta, a tap on the picture only dismisses the dialog.
                dialogModel.dialogMeta?.jumpMeta?.let {
                    OpenNativeActivityUtil.openNativeActivity(activity, it.jumpTypeId, it.jumpParam)
                }
                dismiss()
            }
        }
    }

    companion object Helper {
        @JvmStatic
        fun show(activity: Activity?, dialogModel: DialogModel?) {
            // A finishing activity, a null model or a model without dialogMeta returns before any
            // dialog is built.
            if (activity == null || activity.isFinishing || dialogModel?.dialogMeta == null) return
            RebuyDialog(activity, dialogModel).show()
        }
    }
}
