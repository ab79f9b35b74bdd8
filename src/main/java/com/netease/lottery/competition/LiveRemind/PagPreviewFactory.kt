/*
 * Builds the background view for a tip. In preview it returns a plain red view. Otherwise it
 * returns a PAG animation loaded from app assets, which plays once and is scaled to fill.
 */
package com.netease.lottery.competition.LiveRemind

import android.content.Context
import android.view.View
import com.netease.lottery.app.Lottery
import com.netease.lottery.model.LiveRemindTipsModel
import com.netease.lotterynews.R
import org.libpag.PAGFile
import org.libpag.PAGScaleMode
import org.libpag.PAGView

/**
 * 用于兼容预览、实机显示 pag
 */

class PagPreviewFactory(
    private val previewFlag: Boolean,
    private val liveRemindTipsModel: LiveRemindTipsModel
) : (Context) -> View {
    override fun invoke(context: Context): View {
        return if (previewFlag) {
            View(context).apply {
                setBackgroundColor(context.getColor(R.color.red1))
            }
        } else {
            PAGView(context).apply {
                // The model's bg value is used as the asset path for the PAG file.
                composition = PAGFile.Load(Lottery.getInstance().assets, liveRemindTipsModel.bg)
                setRepeatCount(1)
                setScaleMode(PAGScaleMode.Zoom)
                play()
                // This runs on a later main-thread pass and starts playback again if the first
                // play() did not leave it playing.
                post {
                    if (!this.isPlaying()) {
                        this.play()
                    }

                }
            }
        }
    }
}
