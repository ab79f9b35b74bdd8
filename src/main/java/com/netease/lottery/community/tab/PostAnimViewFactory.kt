/*
 * Builds the post animation view. In preview mode it is a plain View with the red1 background.
 * Otherwise it is a PAGView that plays the community post asset once and sets isShowPost when the
 * animation ends.
 */
package com.netease.lottery.community.tab

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import com.netease.lottery.app.Lottery
import com.netease.lotterynews.R
import kotlinx.coroutines.CoroutineScope
import org.libpag.PAGFile
import org.libpag.PAGView
import org.libpag.PAGScaleMode

class PostAnimViewFactory(
    private val previewFlag: Boolean,
    private val scope: CoroutineScope,
    private val isShowPost: MutableState<Boolean>
) : (Context) -> View {
    override fun invoke(context: Context): View {
        if (previewFlag) {
            return View(context).apply {
                setBackgroundColor(context.getColor(R.color.red1))
            }
        } else {
            return PAGView(context).apply {
                setComposition(PAGFile.Load(Lottery.appInstance.assets, "pag/community_post.pag"))
                setRepeatCount(1)
                addListener(PagViewAnimationListener(scope, isShowPost))
                setScaleMode(PAGScaleMode.Stretch)
                // Playback is posted rather than called directly, so it starts on a later pass of
                // the view's message queue.
                this.post(PlayPagRunnable(this))
            }
        }
    }
}
