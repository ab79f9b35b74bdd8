/*
 * Plays a red-packet PAG animation inside the MaskManager container and closes itself when the
 * animation ends or the close button is tapped. create loads the animation file through
 * OfflineManager first, so a mask exists only when both the file and the model are present. The
 * init block starts playback as soon as the mask is built, before showMask adds it to the
 * container. dismiss stops playback before handing over to BaseMask.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.chat_mask

import android.view.LayoutInflater
import android.view.View
import com.netease.hcres.offline.OfflineManager
import com.netease.lottery.databinding.RedPackageAnimationMaskBinding
import com.netease.lottery.network.websocket.model.RedPackageAnimationModel
import mask.BaseMask
import org.libpag.PAGFile
import org.libpag.PAGScaleMode
import org.libpag.PAGView

class RedPackageAnimationMask(
    manager: MaskManager,
    private val model: RedPackageAnimationModel,
    private val pagFile: PAGFile
) : BaseMask() {
    val binding: RedPackageAnimationMaskBinding by lazy {
        RedPackageAnimationMaskBinding.inflate(LayoutInflater.from(manager.context))
    }

    companion object {
        private fun onCloseClick(mask: RedPackageAnimationMask, view: View) {
            mask.dismiss()
        }

        fun create(
            maskManager: MaskManager,
            model: RedPackageAnimationModel?,
        ): RedPackageAnimationMask? {
            // A failed load returns null before the model is checked, so a missing file means no
            // mask even for a valid model.
            val pagFile =
                PAGFile.Load(OfflineManager.resolveUrl("hcres://Gift2/pag/redpackage.pag"))
                    ?: return null
            model?.let { _model ->
                return RedPackageAnimationMask(
                    manager = maskManager,
                    model = _model,
                    pagFile = pagFile
                )
            }
            return null
        }
    }

    private val animationListener = object : PAGView.PAGViewListener {
        override fun onAnimationStart(pagView: PAGView?) {}

        // The end of the animation takes the same dismiss path as the close button.
        override fun onAnimationEnd(pagView: PAGView?) {
            dismiss()
        }

        override fun onAnimationCancel(pagView: PAGView?) {}

        override fun onAnimationRepeat(pagView: PAGView?) {}

        override fun onAnimationUpdate(pagView: PAGView?) {}
    }

    init {
        with(binding) {
            close.setOnClickListener {
                onCloseClick(this@RedPackageAnimationMask, it)
            }
            with(pagView) {
                // The file is set as the composition before play(), and the listener is added
                // first so the end of this first run is caught.
                composition = pagFile
                setScaleMode(PAGScaleMode.Zoom)
                addListener(animationListener)
                play()
            }
        }
    }

    override fun dismiss() {
        // Playback stops before BaseMask's dismiss runs, both for the close button and for the end
        // of the animation.
        binding.pagView.stop()
        super.dismiss()
    }

    override fun getView(): View {
        return binding.root
    }
}
