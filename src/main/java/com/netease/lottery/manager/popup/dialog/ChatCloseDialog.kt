/*
 * Shows a non-cancelable message dialog whose only exit is the confirm text: tapping it dismisses
 * the dialog and then fires the callback. The Factory skips showing when no activity is given.
 */
package com.netease.lottery.manager.popup.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.netease.lottery.databinding.DialogChatCloseBinding
import com.netease.lotterynews.R

class ChatCloseDialog(
    context: Context,
    private val content: String?,
    private val callback: ActionCallback
) : Dialog(context, R.style.NormalDialog) {

    /**
     * Inflated lazily on its first use in onCreate.
     */
    private val binding: DialogChatCloseBinding by lazy {
        DialogChatCloseBinding.inflate(layoutInflater)
    }

    private fun bindContent() {
        binding.contentText.text = content
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onOkClick(view: View) {
        this.dismiss()
        callback.onAction()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Back presses and outside taps cannot close it, so the confirm text is the only way out.
        setCancelable(false)
        binding.confirmText.setOnClickListener {
            onOkClick(it)
        }
        bindContent()
    }

    companion object Factory {
        fun show(activity: Activity?, content: String?, callBack: ActionCallback) {
            if (activity == null) {
                return
            }
            ChatCloseDialog(activity, content, callBack).show()
        }
    }
}
