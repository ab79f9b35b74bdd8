/*
 * Wraps a video player in an Android view. A black ConstraintLayout container holds the inflated
 * player layout, and a lazily created TextureView supplies the SurfaceTexture that the player
 * renders into. setPlayer registers this view and its listener objects with a
 * NeiLivePlayerManager. That player's prepare, position, buffering, size and state callbacks then
 * drive the progress bars, labels, loading and error views, and the play/pause buttons. Controls
 * hide themselves through Runnables posted on a Handler, while taps, clicks and seek-bar drags
 * feed commands back to the player. Fullscreen moves the container from this view into the
 * activity's content view; onInitialize moves it back.
 */
package com.netease.lottery.nei_player

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.os.Handler
import android.view.Gravity
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.netease.lottery.base.BaseActivity
import com.netease.lottery.competition.LiveRemind.LiveRemindManager
import com.netease.lottery.databinding.LayoutVideoPlayerViewBinding
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.util.LogUtil
import com.netease.lottery.widget.DelayedTapListener
import com.netease.lotterynews.R

@StabilityInferred(parameters = 0)
class LotteryVideoPlayerView : PlayerView, TextureView.SurfaceTextureListener {
    /**
     * Black holder for the inflated layout. In portrait it is this view's child, and in landscape
     * a child of the activity's content view, so everything visible moves with it.
     */
    private var container: ConstraintLayout? = null
    /**
     * Assigned through setPlayer, which also wires the listeners. It is null until then, and every
     * player call in this class is null-safe.
     */
    var player: NeiLivePlayerManager? = null
        private set

    /**
     * Passing the same instance again is ignored, so listeners are not bound twice. Otherwise this
     * view registers itself with the player, re-adds the layout root into the container and hands
     * the player its listener objects.
     */
    fun setPlayer(value: NeiLivePlayerManager?) {
            if (player == value) {
                return
            }

            player = value
            player?.setPlayerView(this)
            attachPlayerView()
            bindPlayerListeners()
        }

    /**
     * Created once by initTextureView and reused afterwards. Its SurfaceTexture callbacks come
     * back to this class.
     */
    private var textureView: TextureView? = null

    /**
     * The SurfaceTexture currently held and given to the player. It is stored on the first
     * availability after being null and cleared by releaseSurfaceTexture.
     */
    private var surfaceTexture: SurfaceTexture? = null

    /**
     * Starts at 0, which matches neither mode constant, so onInitialize does nothing until
     * enterFullscreen has set MODE_LANDSCAPE.
     */
    private var screenMode = 0

    private var controlsListener: ControlVisibilityListener? = null

    /**
     * Null when the context's activity is not a BaseActivity. In that case orientation requests
     * and runOnUiThread updates through it are skipped.
     */
    private val mActivity by lazy {
        TimeFormatter.findActivity(context) as? BaseActivity
    }

    /**
     * Inflated on first access, which happens in bindListeners during construction. The root is
     * placed into the container by attachPlayerView.
     */
    private val binding by lazy {
        LayoutVideoPlayerViewBinding.bind(
            inflate(context, R.layout.layout_video_player_view, null)
        )
    }

    /**
     * Handler bound to the looper of the thread that first uses it. It carries the show and hide
     * Runnables so they can be cancelled and re-posted.
     */
    private val mHandler by lazy {
        Handler()
    }

    /**
     * True while the full control bar is shown. hideControlsAnimated returns early when it is
     * false, and single taps use it to toggle.
     */
    private var controlsVisible = true

    private val videoInfoListener = object : PreparedListener {
        // With autoplay, only the delayed hide is armed. Otherwise the controls are shown first
        // and the hide is armed after, because showing cancels pending hides. The duration becomes
        // the max of both bars, so 90000 gives a 90000-step seek bar in the same unit as positions
        // and seekTo.
        override fun onPrepared(info: NEIVideoInfo) {
            hideLoadingView()
            if (info.isAutoPlay) scheduleHideControls() else {
                scheduleShowControls()
                scheduleHideControls()
            }
            info.duration?.let {
                binding.duration.text = TimeFormatter.formatTime(it)
                binding.progress.max = it.toInt()
                binding.progressBottom.max = it.toInt()
            }
            // Re-seeks to the position the player already reports, or 0 when it reports none.
            player?.seekTo(player?.getCurrentPosition() ?: 0L)
            binding.loading.visibility = View.GONE
        }
    }
    private val positionListener = object : CurrentPositionListener {
        override fun onCurrentPosition(position: Long?) {
            // Positions are ignored outside STATE_PLAYING, so a stopped or completed player does
            // not move bars that the completion branch has zeroed.
            if (player?.getPlayState() != STATE_PLAYING) return

            position?.let {
                // Views are updated through the activity's runOnUiThread, whichever thread reports
                // the position. Without a BaseActivity nothing is updated.
                mActivity?.runOnUiThread {
                    binding.position.text = TimeFormatter.formatTime(it)
                    binding.progress.progress = it.toInt()
                    binding.progressBottom.progress = it.toInt()
                }
            }
        }
    }
    private val bufferingListener = object : BufferingUpdateListener {
        // info.buffering 是百分比，5 表示百分之5
        override fun onBufferingUpdate(info: NEIVideoInfo) {
            info.buffering?.let { percent ->
                binding.progress.secondaryProgress = percent.toInt()
                val secondaryProgress = percent.toInt() * 0.01 * (info.duration ?: 0L).toInt()
                LogUtil.debug("111", "duration: ${info.duration?.toInt()}, secondaryProgress: ${secondaryProgress}, percent: ${percent}.toInt() ")

            }
        }
    }
    private val stateListener = object : PlayStateListener {
        // States 1 and 5 show the loading spinner, while 2 and 6 hide it. Any unlisted value is
        // handled like a stop: the play button shows, keep-screen-on is cleared and
        // LiveRemindManager gets setSoundMuted(false).
        override fun onStateChanged(state: Int) {
            when (state) {
                STATE_ERROR -> {
                    LogUtil.debug("player1", "STATE_ERROR")
                    updatePlayPauseButton(false)
                    DeviceUtil.clearKeepScreenOn(mActivity)
                    LiveRemindManager.instance.setSoundMuted(false)
                    binding.loading.visibility = View.GONE
                    // The spinner is hidden first, then showLoadingView reveals the error view,
                    // plus the back button in landscape.
                    showLoadingView()
                    // Hides the controls on the next loop pass and cancels any pending show.
                    postHideControls()
                }
                STATE_IDLE -> {
                    LogUtil.debug("player1", "STATE_IDLE")
                    binding.loading.visibility = View.GONE
                }
                1 -> {
                    binding.loading.visibility = View.VISIBLE
                }
                2 -> {
                    binding.loading.visibility = View.GONE
                }
                STATE_PLAYING -> {
                    LogUtil.debug("player1", "STATE_PLAYING")
                    updatePlayPauseButton(true)
                    // The screen is kept on and LiveRemindManager sound is muted while playing.
                    // The error, completed and fallback branches undo both.
                    DeviceUtil.keepScreenOn(mActivity)
                    LiveRemindManager.instance.setSoundMuted(true)
                    binding.loading.visibility = View.GONE
                }
                5 -> {
                    binding.loading.visibility = View.VISIBLE
                }
                6 -> {
                    binding.loading.visibility = View.GONE
                }
                STATE_COMPLETED -> {
                    LogUtil.debug("player1", "STATE_COMPLETED")
                    updatePlayPauseButton(false)
                    DeviceUtil.clearKeepScreenOn(mActivity)
                    LiveRemindManager.instance.setSoundMuted(false)
                    // Swaps the control bar for the bottom bar without animation. The lines after
                    // then override that result: the bottom bar is hidden, the replay overlay is
                    // shown, and back is shown in landscape.
                    showCompletionState()
                    binding.progressBottom.visibility = View.GONE
                    binding.loading.visibility = View.GONE
                    binding.rePlay.visibility = View.VISIBLE // 需要主动点击 rePlayButton 才能重新开始播放
                    if (screenMode == MODE_LANDSCAPE) {
                        binding.back.visibility = View.VISIBLE
                    }
                    binding.progress.progress = 0
                    binding.progress.secondaryProgress = 0
                    binding.position.text = TimeFormatter.formatTime(0)
                    binding.progressBottom.progress = 0
                    // The player is reset and the SurfaceTexture released. A later startPlayback
                    // re-adds the TextureView if the player then reports STATE_IDLE, and the new
                    // surface is picked up in onSurfaceTextureAvailable.
                    player?.reset()
                    releaseSurfaceTexture()
                }
                else -> {
                    updatePlayPauseButton(false)
                    DeviceUtil.clearKeepScreenOn(mActivity)
                    LiveRemindManager.instance.setSoundMuted(false)
                    binding.loading.visibility = View.GONE
                }
            }
        }
    }
    private val sizeListener = object : VideoSizeChangedListener {
        override fun onVideoSizeChanged(info: NEIVideoInfo) {
            // Recomputes the player area's size and ratio each time the video size changes.
            binding.player.layoutParams = computeLayoutParams()
        }
    }

    /**
     * Both tasks run on mHandler. cancelHideCallbacks removes both, while scheduleHideControls
     * replaces only the hide task.
     */
    private val hideControlsTask = Runnable { hideControlsAnimated(context) }

    private val showControlsTask = Runnable { showControlsNow() }

    /**
     * A single tap toggles the controls and a double tap toggles play/pause. Both are ignored in
     * the idle, error and completed states, but still run when there is no player (state null).
     */
    private val touchHelper = DelayedTapListener(object : DelayedTapListener.TapCallback {
        override fun onSingleTap() {
            val state = player?.getPlayState()
            if (state != null && (state == STATE_IDLE || state == STATE_ERROR || state == STATE_COMPLETED)) return
            // The show is posted before the delayed hide is armed, because scheduleShowControls
            // cancels pending hides.
            if (controlsVisible) postHideControls() else {
                scheduleShowControls()
                scheduleHideControls()
            }
        }
        override fun onDoubleTap() {
            val state = player?.getPlayState()
            if (state != null && (state == STATE_IDLE || state == STATE_ERROR || state == STATE_COMPLETED)) return
            if (player?.getPlayState() == STATE_PLAYING) {
                pausePlayer()
                scheduleHideControls()
            } else {
                // Without a network, a toast is shown and playback is not started. The same check
                // guards the play, restart and replay clicks.
                if (!DeviceUtil.isNetworkAvailable(context)) {
                    ToastHelper.showToast("")
                    return
                }
                startPlayback()
                scheduleHideControls()
            }
        }
    })

    /**
     * Construction builds the container, inflates the layout and wires the view listeners. Player
     * listeners wait for setPlayer.
     */
    constructor(context: Context) : super(context) {
        bindListeners()
    }

    /**
     * Arguments are positional and must follow setListeners' parameter order. Two slots are passed
     * null.
     */
    fun bindPlayerListeners() {
        player?.setListeners(
            videoInfoListener,
            positionListener,
            bufferingListener,
            null,
            null,
            sizeListener,
            stateListener
        )
    }

    /**
     * Reaches the same end state as hideControlsAnimated, but without animation or the early
     * return, and after cancelling both pending tasks.
     */
    private fun showCompletionState() {
        cancelHideCallbacks()
        binding.controlView.visibility = View.GONE
        controlsListener?.setHidden(true)
        binding.progressBottom.visibility = View.VISIBLE
        if (player?.getPlayState() != STATE_COMPLETED) {
            binding.back.visibility = View.GONE
        }
        binding.controlView.isClickable = false
        controlsVisible = false
    }

    /**
     * Fades the control bar out and the bottom progress bar in. The back button is kept only in
     * the completed state and hidden otherwise.
     */
    private fun hideControlsAnimated(context: Context) {
        if (!controlsVisible) return
        binding.controlView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.player_hide_control))
        binding.controlView.visibility = View.GONE
        controlsListener?.setHidden(true)
        binding.progressBottom.startAnimation(AnimationUtils.loadAnimation(context, R.anim.player_show_control))
        binding.progressBottom.visibility = View.VISIBLE
        if (player?.getPlayState() != STATE_COMPLETED) {
            binding.back.visibility = View.GONE
        }
        binding.controlView.isClickable = false
        controlsVisible = false
    }

    /**
     * Restarts the 5000 ms countdown. Removing the task first means repeated calls postpone the
     * hide instead of stacking it.
     */
    private fun scheduleHideControls() {
        mHandler.removeCallbacks(hideControlsTask)
        mHandler.postDelayed(hideControlsTask, HIDE_CONTROLS_DELAY_MS)
    }

    /**
     * Hides the controls on the next loop pass, after cancelling any pending show so it cannot
     * reappear right after.
     */
    private fun postHideControls() {
        cancelHideCallbacks()
        mHandler.post(hideControlsTask)
    }

    /**
     * The container is cleared before the root is added, so a second setPlayer does not try to add
     * a view that already has this parent.
     */
    private fun attachPlayerView() {
        container?.removeAllViews()
        val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        container?.addView(binding.root, params)
    }

    /**
     * Creates the TextureView only once and makes this class its surface listener.
     */
    private fun initTextureView() {
        if (textureView == null) {
            textureView = TextureView(context)
            textureView?.surfaceTextureListener = this
        }
    }

    /**
     * 绑定 view 的各种事件
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindListeners() {
        if (context != null) {
            container = ConstraintLayout(context)
        }
        container?.setBackgroundColor(Color.BLACK)
        val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(container, params)
        // This is the first binding access, which inflates the layout. The container has just been
        // added at full size as this view's child.
        binding.play.setOnClickListener { onPlayClick(it) }
        binding.pause.setOnClickListener { onPauseClick(it) }
        binding.refresh.setOnClickListener { onRestartClick(it) }
        binding.control.setOnTouchListener(touchHelper)
        binding.rePlayButton.setOnClickListener { onStartClick(it) }
        binding.fullScreen.setOnClickListener { onLandscapeClick(it) }
        binding.back.setOnClickListener { onBackClick(it) }
        binding.scaleScreen.setOnClickListener { onCloseClick(it) }

        // Seek-bar values are in duration units because onPrepared set max to the duration. For
        // example, dragging to 30000 of 90000 labels both values and later calls seekTo(30000).
        binding.progress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("")
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags update the labels and the bottom bar here; progress set by the
                // position listener is skipped.
                if (fromUser) {
                    binding.currentDrag.text = TimeFormatter.formatTime(progress.toLong())
                    binding.durationDrag.text = TimeFormatter.formatTime(seekBar.max.toLong())
                    binding.position.text = TimeFormatter.formatTime(progress.toLong())
                    binding.progressBottom.progress = progress
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                binding.track.visibility = View.VISIBLE
                // Pending show and hide tasks are cancelled so the controls stay visible while
                // dragging.
                cancelHideCallbacks()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                binding.track.visibility = View.GONE
                // Seeks only when the drag is released, then re-arms the hide timer.
                player?.seekTo(seekBar.progress.toLong())
                scheduleHideControls()
            }
        })
    }

    /**
     * Leaves landscape: exits fullscreen mode, requests portrait, moves the container from the
     * activity content view back into this view, resizes the player and restores the portrait
     * buttons. It does nothing when the view is not in landscape.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onInitialize() {
        if (screenMode == MODE_LANDSCAPE) {

            TimeFormatter.exitFullScreenMode(context)
            mActivity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            val decorView = (TimeFormatter.findActivity(context).findViewById<View>(android.R.id.content) as ViewGroup)
            decorView.removeView(container)
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            addView(container, params)
            binding.player.layoutParams = computeLayoutParams()

            screenMode = MODE_PORTRAIT
            updateModeViews(MODE_PORTRAIT)
        }
    }

    /**
     * 点击播放
     */
    private fun onPlayClick(view: View) {
        if (!DeviceUtil.isNetworkAvailable(context)) {
            ToastHelper.showToast("")
            return
        }

        // The optional controlsListener gets onHide on play, onShow on pause and onToggle on
        // replay.
        startPlayback()
        controlsListener?.onHide()
    }

    /**
     * 点击暂停
     */
    private fun onPauseClick(view: View) {
        pausePlayer()
        controlsListener?.onShow()
    }

    /**
     * 点击重新开始
     */
    private fun onRestartClick(view: View) {
        if (!DeviceUtil.isNetworkAvailable(context)) {
            ToastHelper.showToast("")
            return
        }
        // Runs a full restart on the player: reset, init, hand over the held SurfaceTexture, then
        // start.
        player?.let {
            it.reset()
            it.init()
            it.setSurfaceTexture(surfaceTexture)
            it.startPlayback()
        }

        hideLoadingView()
    }

    /**
     * 再次播放
     */
    private fun onStartClick(view: View) {
        if (!DeviceUtil.isNetworkAvailable(context)) {
            ToastHelper.showToast("")
            return
        }

        startPlayback()
        // Replay hides the overlay and the back button, and brings back the bottom bar that the
        // completion branch had hidden.
        binding.rePlay.visibility = View.GONE
        binding.back.visibility = View.GONE
        binding.progressBottom.visibility = View.VISIBLE
        controlsListener?.onToggle()
    }

    /**
     * 点击全屏
     */
    private fun onLandscapeClick(view: View) {
        enterFullscreen()
    }

    /**
     * 点击返回
     */
    private fun onBackClick(view: View) {
        // Both the back and the exit-fullscreen buttons route to onInitialize.
        onInitialize()
    }

    /**
     * 点击退出全屏
     */
    private fun onCloseClick(view: View) {
        onInitialize()
    }

    /**
     * Removes both pending control tasks. It is called before explicit shows and hides so an older
     * task cannot undo them.
     */
    private fun cancelHideCallbacks() {
        mHandler.removeCallbacks(showControlsTask)
        mHandler.removeCallbacks(hideControlsTask)
    }

    /**
     * Shows the error view and, in landscape, the back button.
     */
    private fun showLoadingView() {
        binding.error.visibility = View.VISIBLE
        if (screenMode == MODE_LANDSCAPE) {
            binding.back.visibility = View.VISIBLE
        }
    }

    private fun hideLoadingView() {
        binding.error.visibility = View.GONE
    }

    private fun scheduleShowControls() {
        cancelHideCallbacks()
        mHandler.post(showControlsTask)
    }

    /**
     * Replaces the bottom bar with the control bar. The back button is visible only in landscape.
     */
    private fun showControlsNow() {
        binding.controlView.visibility = View.VISIBLE
        controlsListener?.setHidden(false)
        binding.back.visibility = if (screenMode == MODE_LANDSCAPE) View.VISIBLE else View.GONE
        binding.progressBottom.visibility = View.GONE
        binding.controlView.isClickable = true
        controlsVisible = true
    }

    private fun updatePlayPauseButton(isPlaying: Boolean) {
        if (isPlaying) {
            binding.play.visibility = View.INVISIBLE
            binding.pause.visibility = View.VISIBLE
        } else {
            binding.play.visibility = View.VISIBLE
            binding.pause.visibility = View.INVISIBLE
        }
    }

    /**
     * Uses the video ratio, or 1.78 with no player. For portrait at 1.78, width is MATCH_PARENT
     * and height 0, so height is derived from the ratio; at 0.5, height is MATCH_PARENT and width
     * 0. Landscape fixes height and derives width. Any other orientation, or no BaseActivity, only
     * sets the ratio. The existing params object is mutated and returned.
     */
    private fun computeLayoutParams(): ConstraintLayout.LayoutParams? {
        // 更新 layoutParams ，代表这个 playerContainer 怎么显示（竖屏旋转等状况下都需要更新）
        val videoRatio = player?.getVideoRatio() ?: 1.78F
        val layoutParams = binding.player.layoutParams as? ConstraintLayout.LayoutParams

        // 更新 orientation landscape 的宽高布局
        when (mActivity?.requestedOrientation) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> {
                layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams?.width = 0
            }
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> {
                // 更新 orientation portrait 的宽高布局
                layoutParams?.height = if (videoRatio < 1.0f) ViewGroup.LayoutParams.MATCH_PARENT else 0
                layoutParams?.width = if (videoRatio < 1.0f) 0 else ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        layoutParams?.dimensionRatio = videoRatio.toString()
        return layoutParams
    }

    /**
     * Returns early if already in landscape. Otherwise it calls TimeFormatter.enterFullScreenMode,
     * requests landscape, and re-parents the container into the activity content view at full size
     * before resizing the player.
     */
    fun enterFullscreen() {
        if (screenMode == MODE_LANDSCAPE) return
        TimeFormatter.enterFullScreenMode(context)
        mActivity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        val decorView = (TimeFormatter.findActivity(context).findViewById<View>(android.R.id.content) as ViewGroup)
        removeView(container)
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        decorView.addView(container, params)
        binding.player.layoutParams = computeLayoutParams()

        screenMode = MODE_LANDSCAPE
        updateModeViews(MODE_LANDSCAPE)
    }

    /**
     * Same as onInitialize, so it does nothing outside landscape.
     */
    fun exitFullscreen() = onInitialize()

    /** Clears the picture and the progress shown, for a player that went back to idle. */
    fun reset() {
        // Cancels the control tasks, detaches the TextureView and releases the SurfaceTexture. A
        // later startPlayback from STATE_IDLE then re-attaches the view and receives a new
        // surface.
        cancelHideCallbacks()
        binding.player.removeView(textureView)
        releaseSurfaceTexture()
        binding.progress.progress = 0
        binding.progress.secondaryProgress = 0
        binding.progressBottom.progress = 0
        binding.position.text = TimeFormatter.formatTime(0)
        updatePlayPauseButton(false)
    }

    /**
     * Sets the fullscreen, exit and back buttons for the mode; mode 0 changes none of them. While
     * playing, it also restarts the hide timer. Portrait makes the fullscreen button VISIBLE even
     * after setLandEnable(false).
     */
    private fun updateModeViews(mode: Int) {
        when (mode) {
            MODE_PORTRAIT -> {
                binding.scaleScreen.visibility = View.INVISIBLE
                binding.back.visibility = View.GONE
                binding.fullScreen.visibility = View.VISIBLE
            }
            MODE_LANDSCAPE -> {
                binding.scaleScreen.visibility = View.VISIBLE
                binding.back.visibility = View.VISIBLE
                binding.fullScreen.visibility = View.INVISIBLE
            }
            else -> {

            }
        }
        if (player?.getPlayState() == STATE_PLAYING) {
            cancelHideCallbacks()
            scheduleHideControls()
        }
    }

    private fun pausePlayer() {
        player?.pause()
    }

    private fun attachTextureView() {
        binding.player.removeView(textureView)
        // The TextureView is re-added at index 0 so it sits beneath the other children. Removing
        // it first avoids adding a view that already has a parent.
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER)
        binding.player.addView(textureView, 0, params)
    }

    fun startPlayback() {
        // The TextureView is attached only when the player reports STATE_IDLE; in other states the
        // current surface is kept.
        if (player?.getPlayState() == STATE_IDLE) {
            initTextureView()
            attachTextureView()
        }
        player?.startPlayback()
        binding.rePlay.visibility = View.GONE
        binding.error.visibility = View.GONE
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        LogUtil.debug("video123", "onSurfaceTextureAvailable, callback View: $surface")
        // The first texture since a release is stored and given to the player. If one is still
        // held, the TextureView is pointed back at it, so the player keeps rendering into the same
        // texture.
        if (surfaceTexture == null) {
            surfaceTexture = surface
            player?.setSurfaceTexture(surfaceTexture)
        } else {
            textureView?.setSurfaceTexture(surfaceTexture!!)
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        LogUtil.debug("video123", "onSurfaceTextureSizeChanged, callback View: $surface")
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        LogUtil.debug("video123", "onSurfaceTextureDestroyed, callback View: $surface")
        // Returns false while a texture is held, which tells TextureView not to release it so it
        // can be reattached. After releaseSurfaceTexture it returns true, and the view releases
        // its own texture.
        return surfaceTexture == null
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

    fun setLandEnable(enable: Boolean) {
        // Only changes this button's visibility; enterFullscreen can still be called directly.
        binding.fullScreen.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun setVideoPlayerControllerListener(listener: ControlVisibilityListener) {
        controlsListener = listener;
    }

    fun releaseSurfaceTexture() {
        // Releases and forgets the held texture, and does nothing when none is held.
        surfaceTexture?.release()
        surfaceTexture = null
    }

    companion object {
        /**
         * Values for screenMode; the initial 0 means neither mode.
         */
        private const val MODE_PORTRAIT = 1000
        private const val MODE_LANDSCAPE = 1001
        /**
         * Delay before the controls auto-hide, in milliseconds.
         */
        private const val HIDE_CONTROLS_DELAY_MS = 5000L
        /**
         * Compared against getPlayState() results and onStateChanged values.
         */
        private const val STATE_ERROR = -1
        private const val STATE_IDLE = 0
        private const val STATE_PLAYING = 3
        private const val STATE_COMPLETED = 7
    }
}
