/*
 * Wraps one NELivePlayer instance and turns its SDK callbacks into the app's own listener calls
 * and a single integer play state. The usual call order is setListeners, init, setVideoList or
 * switchVideoUrl, setSurface, prepare, then play or pause, and release at the end. Every state
 * change goes through setState, which stores the value and notifies the PlayStateListener at once.
 * For a list of videos, the completion callback moves through the segments in order. The last
 * segment rewinds to the first and reports completion. The position, the segment index and the
 * video ratio are kept here so callers can read them between callbacks.
 */
package com.netease.lottery.nei_player

import android.graphics.SurfaceTexture
import android.view.Surface
import com.netease.hcres.log.LogReporter
import com.netease.lottery.app.Lottery
import com.netease.lottery.model.VideoModel
import com.netease.lottery.util.LogUtil
import com.netease.neliveplayer.sdk.NELivePlayer
import com.netease.neliveplayer.sdk.model.NEAutoRetryConfig
import com.netease.neliveplayer.sdk.model.NESDKConfig

class NeiVideoManager {

    /**
     * Stays STATE_ERROR until init runs, and becomes STATE_ERROR again on any SDK error.
     */
    var state = STATE_ERROR
        private set

    /**
     * Holds the last position reported by the SDK and is reset to 0 on error, on completion and on
     * reset.
     */
    var position: Long? = 0L
        private set

    /**
     * Default ratio returned by getVideoRatio until the first video size callback replaces it.
     */
    private var videoRatio: Float? = 1.78f

    private var preparedListener: PreparedListener? = null
    private var positionListener: CurrentPositionListener? = null
    private var bufferingUpdateListener: BufferingUpdateListener? = null
    private var errorListener: ErrorListener? = null
    private var videoSizeChangedListener: VideoSizeChangedListener? = null
    private var playStateListener: PlayStateListener? = null

    private var player: NELivePlayer? = null
    private var playerView: PlayerView? = null

    private var singleUrl: String? = null

    private var currentSurface: Surface? = null

    /**
     * Owned copy of the segment list, so later changes to the caller's list do not affect
     * playback.
     */
    private val videoList = mutableListOf<VideoModel>()

    private var isMultiSegment = false

    /**
     * Index into videoList of the segment now loaded, kept in the range 0 to videoList.size - 1 by
     * the completion handler.
     */
    private var segmentIndex = 0

    /**
     * Remembered so that player creation and reset can reapply it to the SDK.
     */
    private var autoPlay = false

    /**
     * Replaces all stored listeners at once, so passing null for one removes it; release clears
     * them, so call this again before reusing the manager.
     */
    fun setListeners(
        onNEIPreparedListener: PreparedListener?,
        onNEICurrentPositionListener: CurrentPositionListener?,
        onNEIBufferingUpdateListener: BufferingUpdateListener?,
        onNEIErrorListener: ErrorListener?,
        onNEIPlayInfoListener: PlayInfoListener?,
        onNEIVideoSizeChangedListener: VideoSizeChangedListener?,
        onNEIPlayStateChangedListener: PlayStateListener?,
    ) {
        this.preparedListener = onNEIPreparedListener
        this.positionListener = onNEICurrentPositionListener
        this.bufferingUpdateListener = onNEIBufferingUpdateListener
        this.errorListener = onNEIErrorListener
        this.videoSizeChangedListener = onNEIVideoSizeChangedListener
        this.playStateListener = onNEIPlayStateChangedListener
    }

    private fun clearListeners() {
        preparedListener = null
        positionListener = null
        bufferingUpdateListener = null
        errorListener = null
        videoSizeChangedListener = null
        playStateListener = null
    }

    /**
     * The listener is called on whatever thread calls setState, which for SDK events is the
     * callback thread logged by each handler.
     */
    private fun setState(value: Int) {
        this.state = value
        playStateListener?.onStateChanged(state)
    }

    /**
     * 创建播放实例
     */
    private fun initPlayer() {
        LogReporter.logInfo(
            "SDKNeiPlayers",
            action = "NeiVideoManager.initPlayer()",
            msg = "LivePlayer开始初始化"
        )

        // Creates and configures the SDK player only once. Later init calls from reset reuse the
        // same instance until release sets it to null.
        if (player == null) {

            val nesdkConfig = NESDKConfig()
            NELivePlayer.init(Lottery.instance, nesdkConfig)

            player = NELivePlayer.create()

            // Sets up the SDK's automatic retry with 3 attempts and per-attempt delays. Each
            // attempt is only logged, and the state is not changed.
            val config = NEAutoRetryConfig()
            config.count = 3
            config.delayDefault = 1000
            config.delayArray = longArrayOf(100, 500, 3000)

            config.retryListener = NEAutoRetryConfig.OnRetryListener { errorType, extra ->
                LogUtil.log("mLivePlayer", "开始重试，错误类型：$errorType，附加信息：$extra")
                LogReporter.logInfo(
                    "SDKNeiPlayers",
                    action = "NeiVideoManager.initPlayer().OnRetryListener()",
                    msg = "开始重试，错误类型：$errorType，附加信息：$extra"
                )
            }

            player?.setAutoRetryConfig(config)

            player?.setShouldAutoplay(autoPlay)

            LogReporter.logInfo(
                "SDKNeiPlayers",
                action = "NeiVideoManager.initPlayer()",
                msg = "LivePlayer初始化完成"
            )
        }

    }

    /**
     * Attaches the handlers again on every init, so listeners dropped by player.reset are
     * restored. The position callback is requested with a period argument of 1000.
     */
    private fun bindListeners() {
        player?.setOnPreparedListener(mOnPreparedListener)
        player?.setOnBufferingUpdateListener(mOnBufferingUpdateListener)
        player?.setOnCurrentPositionListener(1000, mOnCurrentPositionListener)
        player?.setOnErrorListener(mOnErrorListener)
        player?.setOnCompletionListener(mOnCompletionListener)
        player?.setOnInfoListener(mOnNEIInfoListener)
        player?.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener)
    }

    private val mOnPreparedListener =
        NELivePlayer.OnPreparedListener { mediaPlayer ->
            LogUtil.debug("Player Thread", "onPrepared, thread: " + Thread.currentThread().name)
            // Fields stay null when the SDK passes a null player.
            val neiVideoInfo = NEIVideoInfo()
            neiVideoInfo.duration = mediaPlayer?.duration
            neiVideoInfo.videoWidth = mediaPlayer?.videoWidth
            neiVideoInfo.videoHeight = mediaPlayer?.videoHeight
            // The app's onPrepared runs before STATE_PREPARED is set, so state read inside it
            // still returns the earlier state.
            preparedListener?.onPrepared(neiVideoInfo)

            setState(STATE_PREPARED)

            LogReporter.logInfo(
                "SDKNeiPlayers",
                action = "NeiVideoManager.mOnPreparedListener()",
                msg = "播放准备完成," + "\nPlayState：STATE_PREPARED" +
                        "\n视频长度：" + mediaPlayer?.duration +
                        "ms，视频宽：" + mediaPlayer?.videoWidth +
                        "，视频高：" + mediaPlayer?.videoHeight
            )
        }

    private val mOnBufferingUpdateListener =
        NELivePlayer.OnBufferingUpdateListener { mp, percent ->
            LogUtil.debug(
                "Player Thread",
                "onBufferingUpdate, thread: " + Thread.currentThread().name
            )
            val info = NEIVideoInfo()
            info.duration = mp?.duration
            // Converts a percentage into a buffered amount in the duration's units. For example,
            // 40 percent of 120000 gives 48000.0. A null player gives 0.0.
            info.buffering = percent * 0.01 * (mp?.duration ?: 0L)
            bufferingUpdateListener?.onBufferingUpdate(info)
        }

    private val mOnCurrentPositionListener =
        NELivePlayer.OnCurrentPositionListener { mp ->
            LogUtil.debug(
                "Player Thread",
                "onCurrentPosition, thread: " + Thread.currentThread().name
            )

            // The app is notified before position is stored, so position read inside the listener
            // returns the previous value.
            positionListener?.onCurrentPosition(mp)

            position = mp
        }

    private val mOnErrorListener =
        NELivePlayer.OnErrorListener { mp, what, extra ->
            LogUtil.debug("Player Thread", "onError, thread: " + Thread.currentThread().name)
            // Position is cleared before the state change, so a state listener that reads position
            // sees 0.
            position = 0L

            setState(STATE_ERROR)

            val info = NEIVideoErrorInfo()
            info.code = what
            info.extra = extra
            errorListener?.onError(info)

            LogReporter.logInfo(
                "SDKNeiPlayers",
                action = "NeiVideoManager.mOnErrorListener",
                msg = "播放错误\nPlayState：STATE_ERROR" + "\nonError, code: " + what + ", extra: " + extra
            )

            true
        }

    private val mOnCompletionListener = NELivePlayer.OnCompletionListener { mp ->
        LogUtil.debug(
            "Player Thread",
            "onCompletion, thread: " + Thread.currentThread().name
        )

        position = 0L

        // Advances only while a later segment exists. With 3 segments, index 0 goes to 1, 1 goes
        // to 2, and at 2, which equals size - 1, the else branch runs.
        if (isMultiSegment && segmentIndex < videoList.size - 1) {
            // This branch sets no new state, so listeners see continuous playback across segment
            // boundaries. The player's autoplay is left on, but the autoPlay field is not changed.
            segmentIndex++
            player?.setShouldAutoplay(true)
            player?.switchContentUrl(videoList.getOrNull(segmentIndex)?.url)

            LogReporter.logInfo(
                "SDKNeiPlayers",
                action = "NeiVideoManager.mOnCompletionListener",
                msg = "多片段，第${segmentIndex - 1}片段，播放完成\n" + "第${segmentIndex}片段开始播放" +
                        "PlayState：/\n"
            )
        } else {
            // Rewinds to the first segment, or reloads the single URL, so a later play starts from
            // the beginning without another setVideoList call.
            segmentIndex = 0
            player?.switchContentUrl(if (isMultiSegment) videoList.getOrNull(segmentIndex)?.url else singleUrl)
            setState(STATE_COMPLETED)
            player?.setShouldAutoplay(false)

            LogReporter.logInfo(
                "SDKNeiPlayers",
                action = "NeiVideoManager.mOnCompletionListener",
                msg = "播放完成\nPlayState：STATE_COMPLETED\n"
            )
        }

    }

    private val mOnNEIInfoListener =
        NELivePlayer.OnInfoListener { iMediaPlayer, what, extra ->

            LogUtil.debug("Player Thread", "onInfo, thread: " + Thread.currentThread().name)

            // Only the three listed codes change the state. Every other info code is only logged
            // to debug.
            when (what) {
                //播放器开始缓冲
                701 -> {

                    setState(STATE_BUFFERING_START)

                    LogReporter.logInfo(
                        "SDKNeiPlayers",
                        action = "NeiVideoManager.mOnNEIInfoListener",
                        msg = "播放器开始缓冲\nPlayState：STATE_BUFFERING_START\n"
                    )

                }

                //完成缓冲
                702 -> {

                    setState(STATE_BUFFERING_END)

                    LogReporter.logInfo(
                        "SDKNeiPlayers",
                        action = "NeiVideoManager.mOnNEIInfoListener",
                        msg = "播放器完成缓冲\nPlayState：STATE_BUFFERING_END\n"
                    )

                }

                //开始渲染
                NELivePlayer.NELP_FIRST_VIDEO_RENDERED, 10002 -> {

                    setState(STATE_PLAYING)

                    LogReporter.logInfo(
                        "SDKNeiPlayers",
                        action = "NeiVideoManager.mOnNEIInfoListener",
                        msg = "播放器开始渲染\nPlayState：STATE_PLAYING\n"
                    )

                }

                else -> {
                }
            }

            val info = NEIVideoStateInfo()
            info.code = what
            info.extra = extra

            true
        }

    private val mOnVideoSizeChangedListener =
        NELivePlayer.OnVideoSizeChangedListener { player, width, height, sar_num, sar_den ->
            LogUtil.debug("Player Thread", "onVideoSizeChanged, thread: " + Thread.currentThread().name)

            val info = NEIVideoInfo()
            info.videoWidth = width
            info.videoHeight = height
            // Float division, so 1920 by 1080 gives about 1.777. A height of 0 gives Infinity, or
            // NaN when both sizes are 0, instead of throwing.
            info.videoRatio = width.toFloat() / height.toFloat()
            videoRatio = info.videoRatio
            videoSizeChangedListener?.onVideoSizeChanged(info)

            LogReporter.logInfo(
                "SDKNeiPlayers",
                action = "NeiVideoManager.mOnVideoSizeChangedListener",
                msg = "视频加载，尺寸回调\nPlayState：/" +
                        "\n视频宽：" + width + "，视频高：" + height +
                        "，像素宽高比的分子: " + sar_num +
                        ", 像素宽高比的分母: " + sar_den + ", 视频宽高比：" + info.videoRatio
            )
        }

    /**
     * Reads videoList even after switchVideoUrl, so in single-URL mode it returns the cover of the
     * last list set, or null if no list was ever set.
     */
    val coverUrl: String?
        get() = videoList.getOrNull(segmentIndex)?.coverUrl

    /**
     * Returns false when no player exists, for example after release.
     */
    val isPlaying: Boolean
        get() = player?.isPlaying ?: false

    /** Set by a holder that keeps this player beyond its page, so the page does not stop and release it. */
    var isUseCloudCache = false

    /**
     * Synchronized on this manager, so concurrent init calls cannot both see a null player and
     * create two instances.
     */
    @Synchronized
    fun init() {
        LogReporter.logInfo(
            "SDKNeiPlayers",
            action = "NeiVideoManager.init()",
            msg = "开始初始化"
        )
        initPlayer()
        bindListeners()
        setState(STATE_IDLE)
        LogReporter.logInfo(
            "SDKNeiPlayers",
            action = "NeiVideoManager.init()",
            msg = "初始化完成，\nPlayState：STATE_IDLE"
        )
    }

    fun prepare() {
        // PREPARING is set before the async call. STATE_PREPARED arrives later from the SDK
        // callback.
        setState(STATE_PREPARING)
        player?.prepareAsync()

        LogReporter.logInfo(
            "SDKNeiPlayers",
            action = "NeiVideoManager.prepareAsync",
            msg = "player播放准备" + "\nPlayState：STATE_PREPARING\n"
        )
    }

    fun play() {
        player?.start()
        // Sets PLAYING right away without waiting for rendering. The first-render info callback
        // may report PLAYING again later.
        setState(STATE_PLAYING)
    }

    fun pause() {
        player?.pause()
        setState(STATE_PAUSED)
    }

    /**
     * Only pauses, so the player and its loaded content are kept. Use release to free them.
     */
    fun stop() = pause()

    fun reset() {
        LogReporter.logInfo(
            "SDKNeiPlayers",
            action = "NeiVideoManager.reset",
            msg = "player 重置" + "\nPlayState：\n"
        )
        // The existing player is reset and reused. Because player is not null, init only rebinds
        // listeners and sets IDLE, then autoplay is reapplied before preparing again.
        player?.reset()
        init()
        player?.setShouldAutoplay(autoPlay)
        prepare()
        position = 0L
    }

    fun release() {
        LogReporter.logInfo(
            "SDKNeiPlayers",
            action = "NeiVideoManager.release",
            msg = "player 释放资源" + "\nPlayState：\n"
        )

        // IDLE is reported before the listeners are cleared, so the state listener still receives
        // it.
        setState(STATE_IDLE)
        clearListeners()
        player?.release()
        // Setting player to null turns later calls into no-ops until init creates a new player.
        player = null
    }

    fun switchVideoUrl(url: String?) {
        LogReporter.logInfo(
            "SDKNeiPlayers",
            action = "NeiVideoManager.switchContentUrl",
            msg = "切换视频地址" + "\nPlayState：/" + "\n视频地址切换：" + "\nnew url：$url"
        )
        LogUtil.log("live url", url)
        singleUrl = url
        // Leaves videoList untouched but turns off segment mode, so completion reloads this URL
        // instead of the list.
        isMultiSegment = false
        player?.switchContentUrl(url)
    }

    fun seekTo(msec: Long) {
        player?.seekTo(msec)
    }

    fun setBufferStrategy(type: Int) {
        player?.setBufferStrategy(type)
    }

    fun setMute(isOn: Boolean) {
        player?.setMute(isOn)
    }

    fun setAutoPlay(isAutoPlay: Boolean) {
        this.autoPlay = isAutoPlay
        player?.setShouldAutoplay(isAutoPlay)
    }

    fun setVideoList(videoList: List<VideoModel>?) {

        // A null or empty list is ignored and keeps the previous list and mode.
        if (videoList.isNullOrEmpty()) {
            return
        }

        LogReporter.logInfo(
            "SDKNeiPlayers",
            action = "NeiVideoManager.setVideoList",
            msg = "设置视频地址列表" + "\nPlayState：/" + "\n视频地址列表：" + videoList
        )

        this.videoList.clear()
        this.videoList.addAll(videoList)

        isMultiSegment = true

        // Uses setDataSource for the first segment, while later segments use switchContentUrl. If
        // init has not run, the list is stored but no source is set.
        player?.setDataSource(this.videoList.getOrNull(0)?.url)

        segmentIndex = 0

    }

    /**
     * The new surface is handed to the player before the old one is released, so the player is
     * never left holding a released surface.
     */
    fun setSurface(surface: SurfaceTexture) {
        val oldSurface = currentSurface
        currentSurface = Surface(surface)
        player?.setSurface(currentSurface)
        oldSurface?.release()
    }

    fun getVideoRatio(): Float? {
        return videoRatio
    }

    fun setHardwareDecoder(isHardware: Boolean) {
        player?.setHardwareDecoder(isHardware)
    }

    /**
     * Stored only. Nothing in this class reads it.
     */
    fun setPlayerView(playerView: PlayerView) {
        this.playerView = playerView
    }

    // Play state values reported to PlayStateListener
    companion object {
        /**
         * The constants are private, so callers of state and onStateChanged get these raw
         * integers.
         */
        private const val STATE_ERROR = -1
        private const val STATE_IDLE = 0
        private const val STATE_PREPARING = 1
        private const val STATE_PREPARED = 2
        private const val STATE_PLAYING = 3
        private const val STATE_PAUSED = 4
        private const val STATE_BUFFERING_START = 5
        private const val STATE_BUFFERING_END = 6
        private const val STATE_COMPLETED = 7
    }

}
