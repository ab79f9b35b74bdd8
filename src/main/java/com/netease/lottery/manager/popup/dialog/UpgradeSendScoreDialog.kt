/*
 * Shows a text popup that closes itself 3000 ms after it is created or attached to a window. The
 * timer lives on one Handler, is reposted on each attach and is cancelled on detach, so at most
 * one dismiss is pending.
 */
package com.netease.lottery.manager.popup.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import com.netease.lottery.databinding.DialogUpgradeSendScoreBinding
import com.netease.lottery.model.DialogModel
import com.netease.lotterynews.R

class UpgradeSendScoreDialog(private val context: Context, private val content: String?) :
    PopupDialog(context, R.style.NormalDialog) {

    private val binding: DialogUpgradeSendScoreBinding by lazy {
        DialogUpgradeSendScoreBinding.inflate(layoutInflater)
    }

    fun bindContent() {
        binding.content.text = content
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the dialog.
     */
    private val handler = Handler()

    // Closes the dialog automatically once the delay has passed
    private val dismissRunnable = Runnable {
        if (isShowing) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        bindContent()

        handler.postDelayed(dismissRunnable, 3000)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first keeps this post from stacking on the one made in onCreate, and the delay
        // restarts from the attach.
        handler.removeCallbacks(dismissRunnable)
        handler.postDelayed(dismissRunnable, 3000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(dismissRunnable)
    }

    companion object Factory {
        /**
         * Returns null for a null model or missing dialog content, and also when reading the model
         * throws, in which case the exception is only printed.
         */
        fun create(activity: Activity, dialogModel: DialogModel?): PopupDialog? {
            if (dialogModel == null) {
                return null
            }
            try {
                val dialogMeta = dialogModel.dialogMeta
                if (dialogMeta?.diaglogContent != null) {
                    return UpgradeSendScoreDialog(
                        activity,
                        dialogMeta.diaglogContent?.bizPojo
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }
}
