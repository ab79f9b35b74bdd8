package v4

/**
 * Callbacks of one HorizonScrollClickView scroll animation: start, each extra loop, the finish of
 * an endless run, and the end (after which the next notice may start).
 */
interface GiftTaskTracker {
    fun onStart()
    fun onRepeat(loop: Int)
    fun onFinish()
    fun onEnd()
}
