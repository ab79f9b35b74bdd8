/*
 * Reacts to the PAG animation only when it ends, by launching a coroutine that sets isShowPost for
 * five seconds; the other callbacks do nothing.
 */
package com.netease.lottery.community.tab

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.libpag.PAGView

class PagViewAnimationListener(
    private val scope: CoroutineScope,
    private val isShowPost: MutableState<Boolean>
) : PAGView.PAGViewListener {
    override fun onAnimationStart(view: PAGView?) {}

    override fun onAnimationEnd(view: PAGView?) {
        // The work is launched in scope so that the delay does not block the callback.
        scope.launch {
            ShowPostFlagCoroutine(isShowPost).run()
        }
    }

    override fun onAnimationCancel(view: PAGView?) {}

    override fun onAnimationRepeat(view: PAGView?) {}

    override fun onAnimationUpdate(view: PAGView?) {}
}
