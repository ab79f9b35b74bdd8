/*
 * Starts playback of the given PAGView whenever this runnable runs.
 */
package com.netease.lottery.community.tab

import org.libpag.PAGView

class PlayPagRunnable(
    private val view: PAGView
) : Runnable {
    override fun run() {
        view.play()
    }
}
