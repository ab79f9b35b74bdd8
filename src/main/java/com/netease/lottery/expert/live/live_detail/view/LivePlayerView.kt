/*
 * Shows a video through a TextureView inside a black, full-size ConstraintLayout and drives its
 * overlay (play/pause button, seek bar, spinner, error panel, cover image, control layer) from
 * callbacks of an attached NeiVideoManager. setPlayer stores the player, puts the bound layout
 * into the container and registers this view's listeners. The player then reports preparation,
 * position, buffering, errors, size and state codes back, and the state listener maps each code to
 * overlay visibility. An error schedules a delayed restart that rebuilds the surface and resets
 * the player. The SurfaceTexture is kept in mSurfaceTexture so onResume and a re-attached
 * TextureView can reuse it until release or releaseSurface frees it.
 */
package com.netease.lottery.expert.live.live_detail.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.netease.lottery.databinding.LayoutLivePlayerBinding
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.nei_player.BufferingUpdateListener
import com.netease.lottery.nei_player.CurrentPositionListener
import com.netease.lottery.nei_player.ErrorListener
import com.netease.lottery.nei_player.NeiVideoManager
import com.netease.lottery.nei_player.PlayStateListener
import com.netease.lottery.nei_player.PlayerView
import com.netease.lottery.nei_player.PreparedListener
import com.netease.lottery.nei_player.TimeFormatter
import com.netease.lottery.nei_player.VideoSizeChangedListener
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.util.LogUtil
import com.netease.lottery.widget.DelayedTapListener
import com.netease.lotterynews.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LivePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerView(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener {

    companion object {
        /**
         * Fallback width-to-height ratio for updateVideoLayoutParams when the player gives none;
         * because it is at least 1, it takes the full-width branch.
         */
        private const val VIDEO_RATIO = 1.78F

        // 播放器状态
        private const val STATE_ERROR = -1
        /**
         * These codes are compared with player.state and with the values PlayStateListener
         * delivers; 4 has no constant, so it lands in the else branch.
         */
        private const val STATE_IDLE = 0
        private const val STATE_PREPARING = 1
        private const val STATE_PREPARED = 2
        private const val STATE_PLAYING = 3
        private const val STATE_BUFFERING_START = 5
        private const val STATE_BUFFERING_END = 6
        private const val STATE_COMPLETED = 7
    }

    /**
     * Inflated with no parent; init already touches it, so inflation happens at construction, but
     * its root joins the view tree only when attachRootView runs from setPlayer.
     */
    private val binding: LayoutLivePlayerBinding by lazy {
        LayoutLivePlayerBinding.bind(View.inflate(context, R.layout.layout_live_player, null))
    }
    /**
     * All cover show/hide runnables go through this one handler, so removeCallbacks can cancel
     * what was posted earlier.
     */
    private val mHandler: Handler by lazy { Handler() }
    /**
     * Stays null only if context is null; after setPlayer it holds binding.root as its only child.
     */
    private var containerLayout: ConstraintLayout? = null
    private var player: NeiVideoManager? = null
    /**
     * Mirrors whether controlView is showing; single taps toggle on it and hideCover returns early
     * when it is already false.
     */
    private var coverShown = true
    /**
     * Gates only the automatic error panel from STATE_ERROR; the public showStatusView and
     * showErrorView overloads ignore it.
     */
    private var showErrorPage = true
    private val retryDelayMs = 3000L
    private var isReplay = false
    /**
     * Raised after each automatic restart and set back to 0 once preparation succeeds.
     */
    private var retryCount = 0
    /**
     * Set by errorListener and cleared in durationListener; while true, the private showErrorView
     * and hideErrorView both return early, so the panel keeps its current visibility.
     */
    private var hasError = false
    /**
     * Holds at most one pending retry; a new error cancels the earlier one first.
     */
    private var retryJob: Job? = null
    /**
     * Called with true just before play and with false just before pause, only from the play
     * button, not from double taps.
     */
    var onTogglePlay: ((Boolean) -> Unit)? = null

    init {
        initViews()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        context?.let { containerLayout = ConstraintLayout(it) }
        containerLayout?.setBackgroundColor(Color.BLACK)
        val containerLayoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        addView(containerLayout, containerLayoutParams)

        // The TextureView must exist before addTextureToLayout inserts it.
        ensureTextureView()

        addTextureToLayout()

        binding.playAndPause.setOnClickListener {
            onPlayClick(it)
        }

        binding.progress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags update the time label here; progressListener sets the label itself
                // when it moves the bar.
                if (fromUser) {
                    binding.position.text = TimeFormatter.format(progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Stops any pending auto-hide so the controls stay up while the thumb is held.
                cancelCoverCallbacks()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Seeks only on release; because the bar's max is the duration, a progress of
                // 45000 seeks to position 45000.
                player?.seekTo(seekBar.progress.toLong())
                scheduleHideCover()
            }
        })
    }

    private fun addTextureToLayout() {
        // Removing first lets restartPlayback call this again, since addView rejects a child that
        // already has a parent; index 0 keeps the video below the overlay siblings.
        binding.player.removeView(textureView)
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        )
        binding.player.addView(textureView, 0, lp)
    }

    // 视频播放贞数准备完成时的，回调
    private val durationListener =
        PreparedListener { neiVideoInfo ->

            hideErrorView()
            // Duration sets both the label and the bar's max so progress and positions share
            // units, e.g. duration 90000 gives max 90000 and midway is 45000.
            neiVideoInfo.duration?.let {
                binding.duration.text = TimeFormatter.format(it.toLong())
                binding.progress.max = it.toInt()
            }
            player?.run {
                // Seeks to the player's stored position, or 0 when it has none.
                seekTo(player?.position ?: 0)
            }
            setLoading(false)

            // A successful preparation ends the error cycle and reopens the automatic error-panel
            // updates.
            retryCount = 0
            hasError = false
        }

    // 视频播放进度的，回调
    private val progressListener =
        CurrentPositionListener {
            val currentPlayer = player
            // Positions are shown only in STATE_PLAYING; reports while buffering or paused leave
            // the bar where it is.
            if (currentPlayer != null && currentPlayer.state == STATE_PLAYING) {
                val position = it
                if (position != null) {
                    // Posted to the root's UI queue so the widgets are updated on the main thread,
                    // whatever thread delivers the callback.
                    binding.root.post {
                        binding.position.text = TimeFormatter.format(position)
                        binding.progress.progress = position.toInt()
                    }
                }
            }
        }

    //      视频播放的缓冲进度，回调
    private val bufferingListener = BufferingUpdateListener { neiVideoInfo ->
        neiVideoInfo.buffering?.let {
            val percent = it.toDouble()
            val secondaryProgress = (percent.toInt() * 0.01) * (neiVideoInfo.duration?.toInt()
                ?: 0)
            // Rounds the buffering value up, e.g. 42.3 becomes 43, and writes it as the bar's
            // secondary progress.
            binding.progress.secondaryProgress = Math.ceil(percent).toInt()
            LogUtil.d(
                "111",
                "duration: ${neiVideoInfo.duration?.toInt()}, secondaryProgress: $secondaryProgress, percent: $percent.toInt() "
            )
        }
    }

    // 视频播放出错误的监听
    private val errorListener =
        ErrorListener {

            hasError = true

            retryJob?.cancel()
            // Uses the lifecycle scope of the nearest lifecycle owner so the retry is cancelled
            // with it; when none is found, a fresh MainScope runs it instead.
            retryJob = (findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()).launch {
                delay(retryDelayMs)

                (this@LivePlayerView).restartPlayback()

                (this@LivePlayerView).retryCount += 1
            }
        }

    /**
     * 视频尺寸变化的监听
     */
    private val videoSizeListener =
        VideoSizeChangedListener {
            // Replaces the container's params whenever the video size changes, so the dimension
            // ratio follows the new video.
            binding.player.layoutParams =
                (this@LivePlayerView).updateVideoLayoutParams()
        }
    /**
     * Kept across TextureView detach so the same texture can be handed back to the view and the
     * player.
     */
    var mSurfaceTexture: SurfaceTexture? = null
    private var textureView: TextureView? = null
    private val stateListener = PlayStateListener {
        when (it) {
            STATE_ERROR -> {
                LogUtil.d("player1", "STATE_ERROR")
                // Error: spinner off, error panel shown if allowed and no error is pending,
                // controls hidden at once, cover image hidden.
                setLoading(false)
                (this@LivePlayerView).showErrorView()
                (this@LivePlayerView).hideCoverNow()
                (this@LivePlayerView).updateCover(false)
            }

            STATE_IDLE -> {
                LogUtil.d("player1", "STATE_IDLE")
                // Idle shows the cover image if the player has a cover URL.
                setLoading(false)
                (this@LivePlayerView).hideErrorView()
                (this@LivePlayerView).updateCover(true)
            }

            STATE_PREPARING -> {
                LogUtil.d("player1", "STATE_PREPARING")
                setLoading(true)
            }

            STATE_PREPARED -> {
                LogUtil.d("player1", "STATE_PREPARED")
                setLoading(false)
            }

            // Playing switches the icon to pause and starts the 5-second auto-hide of the
            // controls.
            STATE_PLAYING -> {
                LogUtil.d("player1", "STATE_PLAYING")
                (this@LivePlayerView).updatePlayButton(true)
                setLoading(false)
                (this@LivePlayerView).hideErrorView()
                (this@LivePlayerView).scheduleHideCover()
                (this@LivePlayerView).updateCover(false)
            }

            STATE_COMPLETED -> {
                LogUtil.d("player1", "STATE_COMPLETED")
                (this@LivePlayerView).updatePlayButton(false)
                (this@LivePlayerView).postShowCover()
                setLoading(false)
                // Completion zeroes the bar, the buffer mark and the label, then rebuilds the
                // surface and resets the player.
                binding.progress.progress = 0
                binding.progress.secondaryProgress = 0
                binding.position.text = TimeFormatter.format(0)
                restartPlayback()
            }

            STATE_BUFFERING_START -> {
                LogUtil.d("player1", "STATE_BUFFERING_START")
                setLoading(true)
            }

            STATE_BUFFERING_END -> {
                LogUtil.d("player1", "STATE_BUFFERING_END")
                setLoading(false)
                (this@LivePlayerView).hideErrorView()
            }

            else -> {
                // Catches code 4 and any unlisted code: play icon, controls shown, spinner off,
                // cover image hidden.
                LogUtil.d("player1", "else")
                (this@LivePlayerView).updatePlayButton(false)
                (this@LivePlayerView).postShowCover()
                setLoading(false)
                (this@LivePlayerView).updateCover(false)
            }
        }
    }

    private fun updateCover(isVisible: Boolean) {
        if (isVisible) {
            // With no cover URL, the cover's visibility is left as it was.
            player?.coverUrl?.let {
                binding.cover.visibility = View.VISIBLE
                GlideUtil.loadImageSimple(context, it, binding.cover)
            }
        } else {
            binding.cover.visibility = View.GONE
        }
    }


    private fun hideCover() {
        if (!coverShown) return
        binding.controlView.visibility = GONE
        binding.controlView.isClickable = false
        coverShown = false
    }

    private fun showCover() {
        binding.controlView.visibility = VISIBLE
        binding.controlView.isClickable = true
        coverShown = true
    }

    /**
     * Single instances so removeCallbacks can find and cancel exactly these posts.
     */
    private val hideCoverRunnable = Runnable { hideCover() }
    private val showCoverRunnable = Runnable { showCover() }

    /**
     * Attached to the video area only by setReplay(true).
     */
    private val gestureListener = DelayedTapListener(object : DelayedTapListener.TapCallback {
        override fun onSingleTap() {
            // Taps are ignored in idle, error and completed states.
            if (player?.state == STATE_IDLE ||
                player?.state == STATE_ERROR
                || player?.state == STATE_COMPLETED
            ) return
            // A single tap hides the controls at once, or shows them and schedules the auto-hide.
            if (coverShown) {
                hideCoverNow()
            } else {
                postShowCover()
                scheduleHideCover()
            }
        }

        override fun onDoubleTap() {
            if (player?.state == STATE_IDLE ||
                player?.state == STATE_ERROR
                || player?.state == STATE_COMPLETED
            ) return
            // A double tap toggles playback without calling onTogglePlay; play is refused while
            // offline.
            if (player?.state == STATE_PLAYING) {
                pausePlayer()
                scheduleHideCover()
            } else {
                if (!DeviceUtil.isNetworkAvailable(context)) {
                    ToastHelper.showToast("")
                    return
                }
                play()
                scheduleHideCover()
            }
        }
    })


    /**
     * Spinner and play button never show together; INVISIBLE keeps the button's space in the
     * layout.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.loading.visibility = VISIBLE
            binding.playAndPause.visibility = INVISIBLE
        } else {
            binding.loading.visibility = GONE
            binding.playAndPause.visibility = VISIBLE
        }
    }

    /**
     * Fills the panel but leaves its visibility alone; an empty errorTip2 hides the second line,
     * and the refresh listener is replaced on every call, a no-op by default.
     */
    fun showError(
        @DrawableRes errorImgRes: Int,
        errorTip1: String,
        errorTip2: String,
        btnRefresh: Boolean = false,
        onRefresh: () -> Unit = {}
    ) {
        binding.errorIcon.setImageResource(errorImgRes)
        binding.errorTip1.text = errorTip1
        if (errorTip2.isEmpty()) {
            binding.errorTip2.visibility = GONE
        } else {
            binding.errorTip2.visibility = VISIBLE
            binding.errorTip2.text = errorTip2
        }
        if (btnRefresh) {
            binding.refresh.visibility = VISIBLE
        } else {
            binding.refresh.visibility = GONE
        }
        binding.refresh.setOnClickListener {
            onRefresh.invoke()
        }
    }

    /**
     * The control row and the tap gestures exist only in replay mode.
     */
    fun setReplay(isReplay: Boolean) {
        this.isReplay = isReplay
        if (isReplay) {
            binding.control.visibility = VISIBLE
            binding.player.setOnTouchListener(gestureListener)
        } else {
            binding.control.visibility = GONE
            binding.player.setOnTouchListener(null)
        }
    }

    fun setShowErrorPage(isShow: Boolean) {
        showErrorPage = isShow
    }

    private fun updatePlayButton(isPlaying: Boolean) {
        binding.playAndPause.setImageResource(if (isPlaying) R.mipmap.ic_pause else R.mipmap.ic_play)
    }

    private fun showErrorView() {
        if (hasError || !showErrorPage) return
        binding.error.visibility = VISIBLE
    }

    private fun hideErrorView() {
        if (hasError) return
        binding.error.visibility = GONE
    }

    /** Fills the status area and shows it at once, whatever the player state. */
    fun showStatusView(@DrawableRes resId: Int, title: String, message: String) {
        // Passes no refresh flag, so the refresh button is hidden.
        showError(resId, title, message)
        binding.error.visibility = VISIBLE
    }

    /**
     * Unlike the private overload, this shows the panel regardless of hasError or showErrorPage.
     */
    fun showErrorView(@DrawableRes resId: Int, title: String, message: String, showRefresh: Boolean, onRefresh: () -> Unit) {
        showError(resId, title, message, showRefresh, onRefresh)
        binding.error.visibility = VISIBLE
    }

    fun hideStatusView() {
        binding.error.visibility = GONE
    }

    /** The page came back to the front: rebinds the kept surface and plays on. */
    fun onResume() {
        // With no kept surface, only play is called.
        mSurfaceTexture?.let { player?.setSurface(it) }
        play()
    }

    fun onPause() {
        pausePlayer()
    }

    override fun onInitialize() {
    }

    fun setPlayer(player: NeiVideoManager) {
        // The same instance is ignored so its listeners are not registered twice.
        if (this.player == player) {
            return
        }
        this.player = player
        player.setPlayerView(this)

        attachRootView()
        bindPlayerListeners()
    }

    private fun attachRootView() {
        // Clearing first means a second setPlayer re-adds binding.root without a parent conflict.
        containerLayout?.removeAllViews()
        val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        containerLayout?.addView(binding.root, layoutParams)
    }

    private fun bindPlayerListeners() {
        player?.run {
            // Arguments are positional; the fifth slot is passed null.
            setListeners(
                durationListener,
                progressListener,
                bufferingListener,
                errorListener,
                null,
                videoSizeListener,
                stateListener
            )
        }
    }


    /**
     * A ratio below 1 fills the height with width 0 so ConstraintLayout derives the width, e.g.
     * 0.5625 gives width = 0.5625 × height; otherwise the width fills and 1.78 gives height =
     * width / 1.78. Returns null when the params are not ConstraintLayout params.
     */
    private fun updateVideoLayoutParams(): ConstraintLayout.LayoutParams? {
        val widthRatio: Float? = player?.getVideoRatio()
        val realWidthRatio: Float = if (player != null && widthRatio != null) {
            widthRatio
        } else {
            VIDEO_RATIO
        }
        val lp = binding.player.layoutParams
        val result = if (lp is ConstraintLayout.LayoutParams) lp else null
        result?.height = if (realWidthRatio < 1) ConstraintLayout.LayoutParams.MATCH_PARENT else 0
        result?.width = if (realWidthRatio < 1) 0 else ConstraintLayout.LayoutParams.MATCH_PARENT
        result?.dimensionRatio = realWidthRatio.toString()

        LogUtil.d("video123", "switchVideoParam, height: ${result?.height}, width: ${result?.width} , dimensionRatio: ${result?.dimensionRatio}")

        return result
    }

    private fun hideCoverNow() {
        cancelCoverCallbacks()
        // Posted rather than run inline, so it executes after messages already queued on the
        // handler.
        mHandler.post(hideCoverRunnable)
    }

    private fun postShowCover() {
        cancelCoverCallbacks()
        mHandler.post(showCoverRunnable)
    }

    private fun scheduleHideCover() {
        mHandler.removeCallbacks(hideCoverRunnable)
        // Re-posting restarts the 5-second countdown instead of stacking hides.
        mHandler.postDelayed(hideCoverRunnable, 5000)
    }

    private fun cancelCoverCallbacks() {
        mHandler.removeCallbacks(showCoverRunnable)
        mHandler.removeCallbacks(hideCoverRunnable)
    }

    private fun pausePlayer() {
        player?.pause()
    }

    private fun onPlayClick(v: View) {
        // Plays only for a present, non-playing player; otherwise onTogglePlay(false) and pause,
        // which do nothing on the player when it is null.
        if (player != null && !player!!.isPlaying) {
            if (!DeviceUtil.isNetworkAvailable(context)) {
                ToastHelper.showToast("")
                return
            }
            onTogglePlay?.invoke(true)
            play()
        } else {
            onTogglePlay?.invoke(false)
            pausePlayer()
        }
    }

    fun play() {
        player?.play()
    }

    /* 重新播放*/
    fun restartPlayback() {
        // Nulling mSurfaceTexture first makes onSurfaceTextureDestroyed return true on detach, so
        // the re-added TextureView gets a fresh texture that onSurfaceTextureAvailable stores.
        releaseSurface()
        ensureTextureView()
        addTextureToLayout()
        if (player != null) {
            player!!.reset()
        }
        hideErrorView()
    }

    fun release() {
        // Cancels the pending retry, frees the texture, drops queued cover posts and unhooks
        // surface events; the player itself is not released here.
        retryJob?.cancel()
        releaseSurface()
        cancelCoverCallbacks()
        textureView?.surfaceTextureListener = null
    }

    // region TextureView.SurfaceTextureListener
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        LogUtil.d("video123", "onSurfaceTextureAvailable, callback View: $surface")
        // The first texture is stored and bound; later a kept texture is handed back to the
        // TextureView so frames stay on the same surface.
        if (mSurfaceTexture == null) {
            mSurfaceTexture = surface
            player?.setSurface(surface)
        } else {
            textureView?.setSurfaceTexture(mSurfaceTexture!!)
        }
        player?.setSurface(mSurfaceTexture!!)
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        LogUtil.d("video123", "onSurfaceTextureDestroyed, callback View: $surface")
        // Returning false while a texture is kept stops the TextureView from releasing it on
        // detach, so it can be reused; true lets the view free it.
        return mSurfaceTexture == null
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        LogUtil.d("video123", "onSurfaceTextureSizeChanged, callback View: $surface")
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
    // endregion

    /**
     * 确保TextureView实例化
     */
    private fun ensureTextureView() {
        // Created once and reused across restarts, with this view as its listener.
        if (textureView == null) {
            textureView = TextureView(context)
            textureView?.surfaceTextureListener = this
        }
    }

    /**
     * Public so the owner can free the texture; the next available callback then stores a new one.
     */
    fun releaseSurface() {
        //真正跟硬件打交道的surface变量
        mSurfaceTexture?.release()
        //业务层申请的变量，必须置空
        mSurfaceTexture = null
    }
}
