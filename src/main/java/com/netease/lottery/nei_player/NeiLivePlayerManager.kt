/*
 * Wraps one NELivePlayer instance behind a small integer play state and forwards SDK callbacks to
 * the app's own listener interfaces. Callers run init() to create the player, set the URL and
 * optionally a decryption key, then call startPlayback(). From idle, startPlayback() binds the SDK
 * listeners, sets the source and prepares asynchronously; the prepared callback then calls
 * startPlayback() again to actually start. SDK callbacks update shared fields such as playState,
 * currentPosition and videoRatio around notifying the app listeners. release() drops the listeners
 * and the player, so init() can build a fresh one.
 */
package com.netease.lottery.nei_player

import android.graphics.SurfaceTexture
import android.view.Surface
import com.netease.hcres.log.LogReporter
import com.netease.lottery.app.Lottery
import com.netease.lottery.model.VideoModel
import com.netease.lottery.util.DebugLog
import com.netease.neliveplayer.sdk.NELivePlayer
import com.netease.neliveplayer.sdk.model.NEAutoRetryConfig
import com.netease.neliveplayer.sdk.model.NEDataSourceConfig
import com.netease.neliveplayer.sdk.model.NEDecryptionConfig
import com.netease.neliveplayer.sdk.model.NESDKConfig
import com.netease.lottery.util.LogUtil

/**
 * BaseNeiPlayer declares no members, so all behaviour lives in this class.
 */
class NeiLivePlayerManager : BaseNeiPlayer() {

	/**
	 * Null before init() and after release(); every call uses ?., so methods do nothing when there
	 * is no player.
	 */
	private var mLivePlayer: NELivePlayer? = null
	private var mPlayerView: PlayerView? = null
	/**
	 * Owned here and released before each replacement in setSurfaceTexture().
	 */
	private var mSurface: Surface? = null
	private var url: String? = null
	private var decryptionKey: String? = null
	/**
	 * Cached playback position: updated by the position callback and zeroed on error, completion
	 * and reset.
	 */
	private var currentPosition: Long? = 0
	/**
	 * Width/height ratio. 1.78f is returned until the first size callback replaces it, e.g.
	 * 1920/1080 ≈ 1.778.
	 */
	private var videoRatio: Float? = 1.78f
	/**
	 * In playlist mode, each completion advances playIndex through playlist; playIndex returns to
	 * 0 after the last item.
	 */
	private var isPlaylist = false
	private var playlist: MutableList<VideoModel> = mutableListOf()
	private var playIndex = 0
	/** 播放状态：-1 错误，0 空闲，1 初始化中，2 准备完成，3 播放中，4 暂停，5 开始缓冲，6 缓冲结束，7 播放完成 **/
	private var playState = -1
	/**
	 * App-side callbacks. setListeners() replaces them together and release() clears them.
	 */
	private var onNEIPreparedListener: PreparedListener? = null
	private var onNEICurrentPositionListener: CurrentPositionListener? = null
	private var onNEIBufferingUpdateListener: BufferingUpdateListener? = null
	private var onNEIErrorListener: ErrorListener? = null
	private var onNeiVideoSizeChangedListener: VideoSizeChangedListener? = null
	private var onNEIPlayStateChangedListener: PlayStateListener? = null
	/**
	 * SDK-side listeners are built once in init and attached to the player by bindListeners() on
	 * each preparation from idle.
	 */
	private val onPreparedListener: NELivePlayer.OnPreparedListener
	private val onCurrentPositionListener: NELivePlayer.OnCurrentPositionListener
	private val onBufferingUpdateListener: NELivePlayer.OnBufferingUpdateListener
	private val onErrorListener: NELivePlayer.OnErrorListener
	private val onNEICompletionListener: NELivePlayer.OnCompletionListener
	private val onNEIInfoListener: NELivePlayer.OnInfoListener
	private val onVideoSizeChangedListener: NELivePlayer.OnVideoSizeChangedListener

	init {
		onPreparedListener = NELivePlayer.OnPreparedListener { player: NELivePlayer? ->
			DebugLog.log("Player Thread", "onPrepared, thread: " + Thread.currentThread().name)
			// Duration and size are read from the player at prepare time; a null player leaves
			// them null.
			val videoInfo = NEIVideoInfo()
			videoInfo.duration = player?.duration
			videoInfo.videoWidth = player?.videoWidth
			videoInfo.videoHeight = player?.videoHeight
			onNEIPreparedListener?.onPrepared(videoInfo)
			// State 2 is set before startPlayback(), so that call takes the non-idle branch and
			// calls start(), which moves the state to 3.
			setPlayState(2)
			startPlayback()
			LogReporter.logInfo("SDKNeiPlayers", null, null, null,
				"NeiVideoManager.mOnPreparedListener()", null, null,
				"播放准备完成," + "\nPlayState：STATE_PREPARED\n" + "视频长度：${player?.duration}ms，视频宽：${player?.videoWidth}，视频高：${player?.videoHeight}")
		}

		onCurrentPositionListener = NELivePlayer.OnCurrentPositionListener { currentPosition: Long ->
			DebugLog.log("Player Thread", "onCurrentPosition, thread: " + Thread.currentThread().name)
			onNEICurrentPositionListener?.onCurrentPosition(currentPosition)
			// Cached so getCurrentPosition() can answer between callbacks.
			this.currentPosition = currentPosition

		}

		onBufferingUpdateListener = NELivePlayer.OnBufferingUpdateListener { player: NELivePlayer?, percent: Int ->
			DebugLog.log("Player Thread", "onBufferingUpdate, thread: " + Thread.currentThread().name)
			val videoInfo = NEIVideoInfo()
			videoInfo.duration = player?.duration
			// Converts the percent to a buffered duration: 40% of a 150000 ms video gives 60000.0,
			// and a null player yields 0.
			videoInfo.buffering = percent * 0.01 * (player?.duration ?: 0L)
			onNEIBufferingUpdateListener?.onBufferingUpdate(videoInfo)

		}

		onErrorListener = NELivePlayer.OnErrorListener { player: NELivePlayer?, error: Int, extra: Int ->
			DebugLog.log("Player Thread", "onError, thread: " + Thread.currentThread().name)
			// After an error, getCurrentPosition() returns 0 until a new position arrives or is
			// set.
			currentPosition = 0
			setPlayState(-1)
			val errorInfo = NEIVideoErrorInfo()
			errorInfo.code = error
			errorInfo.extra = extra
			onNEIErrorListener?.onError(errorInfo)
			LogReporter.logInfo("SDKNeiPlayers", null, null, null, "NeiVideoManager.mOnErrorListener",
				null, null, "播放错误" + "\nPlayState：STATE_ERROR\nonError, code: $error, extra: $extra")
			true
		}

		onNEICompletionListener = NELivePlayer.OnCompletionListener { player: NELivePlayer? ->
			DebugLog.log("Player Thread", "onCompletion, thread: " + Thread.currentThread().name)
			currentPosition = 0
			/** 多片段时继续播放下一片段 **/
			if (isPlaylist && playIndex < playlist.size - 1) {
				// With 3 items, completions move playIndex 0→1→2; the third completion fails the
				// test and reaches the else branch.
				playIndex++
				mLivePlayer?.setDataSource(playlist.getOrNull(playIndex)?.url)
				startPlayback()
				LogReporter.logInfo("SDKNeiPlayers", null, null, null,
					"NeiVideoManager.mOnCompletionListener", null, null,
					"多片段，第${playIndex - 1}片段，播放完成" + "\n第${playIndex}片段开始播放" + "PlayState：/\n")
			} else {
				// Resetting the index makes the next playlist pass start at the first item; state
				// 7 tells the app that playback finished.
				playIndex = 0
				setPlayState(7)
				LogReporter.logInfo("SDKNeiPlayers", null, null, null,
					"NeiVideoManager.mOnCompletionListener", null, null,
					"播放完成" + "\nPlayState：STATE_COMPLETED\n")
			}
		}

		onNEIInfoListener = NELivePlayer.OnInfoListener { player: NELivePlayer?, info: Int, extra: Int ->
			DebugLog.log("Player Thread", "onInfo, thread: " + Thread.currentThread().name)
			when(info) {
				// Both NELP_FIRST_VIDEO_RENDERED and 10002 are treated as render start and map to
				// state 3; 701 and 702 map to buffering start and end.
				NELivePlayer.NELP_FIRST_VIDEO_RENDERED -> {
					setPlayState(3)
					LogReporter.logInfo("SDKNeiPlayers", null, null, null,
						"NeiVideoManager.mOnNEIInfoListener", null, null,
						"播放器开始渲染" + "\nPlayState：STATE_PLAYING\n")
				}
				10002 -> {
					setPlayState(3)
					LogReporter.logInfo("SDKNeiPlayers", null, null, null,
						"NeiVideoManager.mOnNEIInfoListener", null, null,
						"播放器开始渲染" + "\nPlayState：STATE_PLAYING\n")
				}
				701 -> {
					setPlayState(5)
					LogReporter.logInfo("SDKNeiPlayers", null, null, null,
						"NeiVideoManager.mOnNEIInfoListener", null, null,
						"播放器开始缓冲" + "\nPlayState：STATE_BUFFERING_START\n")
				}
				702 -> {
					setPlayState(6)
					LogReporter.logInfo("SDKNeiPlayers", null, null, null,
						"NeiVideoManager.mOnNEIInfoListener", null, null,
						"播放器完成缓冲" + "\nPlayState：STATE_BUFFERING_END\n")
				}
				else -> {}
			}
			val stateInfo = NEIVideoStateInfo()
			stateInfo.code = info
			stateInfo.extra = extra
			true
		}

		onVideoSizeChangedListener = NELivePlayer.OnVideoSizeChangedListener { player: NELivePlayer?, width: Int, height: Int, sar_num: Int, sar_den: Int ->
			DebugLog.log("Player Thread", "onVideoSizeChanged, thread: " + Thread.currentThread().name)
			// Float division: 1280x720 gives 1.777…; a height of 0 yields Infinity or NaN rather
			// than throwing.
			val videoRatio = (width.toFloat()) / height
			this.videoRatio = videoRatio
			val videoInfo = NEIVideoInfo()
			videoInfo.videoWidth = width
			videoInfo.videoHeight = height
			videoInfo.videoRatio = videoRatio
			onNeiVideoSizeChangedListener?.onVideoSizeChanged(videoInfo)
			LogReporter.logInfo("SDKNeiPlayers", null, null, null,
				"NeiVideoManager.mOnVideoSizeChangedListener", null, null,
				"视频加载，尺寸回调" + "\nPlayState：/\n" + "视频宽：${width}，视频高：$height，像素宽高比的分子: $sar_num, " + "像素宽高比的分母: $sar_den, 视频宽高比：$videoRatio")
		}
	}

	/**
	 * Replaces all app callbacks at once; passing null for one clears it.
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
		this.onNEIPreparedListener = onNEIPreparedListener
		this.onNEICurrentPositionListener = onNEICurrentPositionListener
		this.onNEIBufferingUpdateListener = onNEIBufferingUpdateListener
		this.onNEIErrorListener = onNEIErrorListener
		this.onNeiVideoSizeChangedListener = onNEIVideoSizeChangedListener
		this.onNEIPlayStateChangedListener = onNEIPlayStateChangedListener
	}

	private fun removeListener() {
		// Clears every app callback, so SDK events that arrive afterwards reach no app listener.
		setListeners(null, null, null, null, null, null, null)
	}

	fun setSurfaceTexture(surface: SurfaceTexture?) {
		// Releases the previous wrapper before wrapping the new texture; if no player exists yet,
		// the Surface is only stored.
		mSurface?.release()
		mSurface = Surface(surface)
		mLivePlayer?.setSurface(mSurface)
	}

	fun setPlayerView(player: PlayerView) {
		this.mPlayerView = player
	}

	@Synchronized
	fun init() {
		// With @Synchronized and this early return, repeated or concurrent calls create at most
		// one player until release() clears it.
		if (mLivePlayer != null) return
		LogReporter.logInfo("SDKNeiPlayers", null, null, null, "NeiVideoManager.init()",
			null, null, "开始初始化")
		val config = NESDKConfig()
		// The SDK is initialised with the application instance before create().
		NELivePlayer.init(Lottery.getInstance(), config)
		mLivePlayer = NELivePlayer.create()
		val autoRetryConfig: NEAutoRetryConfig = NEAutoRetryConfig()
		// Retries are configured with count 3 and the listed delays; the retry listener only logs
		// each retry.
		autoRetryConfig.count = 3
		autoRetryConfig.delayDefault = 1000
		autoRetryConfig.delayArray = longArrayOf(100, 500, 3000)
		autoRetryConfig.retryListener = NEAutoRetryConfig.OnRetryListener { error: Int, extra: Int ->
			LogUtil.log("mLivePlayer", "开始重试，错误类型：" + error + "，附加信息：" + extra)
			LogReporter.logInfo("SDKNeiPlayers", null, null, null,
				"NeiVideoManager.OnRetryListener()", null, null,
				"开始重试，错误类型：" + error + "，附加信息：" + extra)
		}
		mLivePlayer?.setAutoRetryConfig(autoRetryConfig)

		// Idle state makes the next startPlayback() set the source and prepare.
		setPlayState(0)
		LogReporter.logInfo("SDKNeiPlayers", null, null, null, "NeiVideoManager.init()",
			null, null, "初始化完成，\nPlayState：STATE_IDLE")
	}

	private fun bindListeners() {
		mLivePlayer?.setOnPreparedListener(onPreparedListener)
		mLivePlayer?.setOnBufferingUpdateListener(onBufferingUpdateListener)
		// Position callbacks are requested with interval 1000.
		mLivePlayer?.setOnCurrentPositionListener(1000,
			onCurrentPositionListener)
		mLivePlayer?.setOnErrorListener(onErrorListener)
		mLivePlayer?.setOnCompletionListener(onNEICompletionListener)
		mLivePlayer?.setOnInfoListener(onNEIInfoListener)
		mLivePlayer?.setOnVideoSizeChangedListener(onVideoSizeChangedListener)
	}

	private fun setDataSource() {
		mLivePlayer?.setDataSource(url)
	}

	/** 带解密密钥设置播放地址 **/
	private fun setDataSourceWithDecryption() {
		// The key's UTF-8 bytes feed the decryption config. This path runs only when
		// startPlayback() finds a non-null key.
		val keyByteArray = decryptionKey?.toByteArray(Charsets.UTF_8)
		val dataSourceConfig = NEDataSourceConfig()
		dataSourceConfig.decryptionConfig = NEDecryptionConfig(keyByteArray, 16)
		mLivePlayer?.setDataSource(url, dataSourceConfig)
	}

	/**
	 * Applied directly to the player, so it has no effect before init().
	 */
	fun setBufferStrategy(bufferStrategy: Int) {
		mLivePlayer?.setBufferStrategy(bufferStrategy)
	}

	/**
	 * Applied directly to the player, so it has no effect before init().
	 */
	fun setHardwareDecoder(isHardwareDecoder: Boolean) {
		mLivePlayer?.setHardwareDecoder(isHardwareDecoder)
	}

	/**
	 * Must be set before startPlayback() runs from idle, because the key decides which data-source
	 * path is used.
	 */
	fun setDecryptionKey(key: String?) {
		this.decryptionKey = key
	}

	/**
	 * Only updates the cached value; it does not seek.
	 */
	fun setCurrentPosition(currentPosition: Long) {
		this.currentPosition = currentPosition
	}

	/**
	 * Only stored here; it reaches the player when startPlayback() runs from idle.
	 */
	fun setPlayUrl(url: String?) {
		this.url = url
		LogReporter.logInfo("SDKNeiPlayers", null, null, null, "NeiVideoManager.setPlayUrl",
			null, null,
			"设置视频地址" + "\nPlayState：/" + "\n视频地址：$url")
	}

	fun seekTo(position: Long) {
		mLivePlayer?.seekTo(position)
	}

	fun reset() {
		mLivePlayer?.reset()
		// Back to idle so the next startPlayback() sets the source and prepares again.
		setPlayState(0)
		currentPosition = 0
	}

	fun getVideoRatio() = videoRatio

	/**
	 * Falls back to 0 when the cached position is null.
	 */
	fun getCurrentPosition(): Long = currentPosition ?: 0

	fun getPlayState(): Int = playState

	private fun setPlayState(playState: Int) {
		// Every state change goes through here, so the state listener sees each transition,
		// including repeats of the same value.
		this.playState = playState
		onNEIPlayStateChangedListener?.onStateChanged(playState)
	}

	/** 空闲时先设置地址并异步准备，否则直接开始播放 **/
	fun startPlayback() {
		// From idle, the steps are: state 1, listeners bound, source set, prepareAsync. The
		// prepared callback later sets state 2 and calls back here, landing in else to start().
		when (playState) {
			0 -> {
				// State 1 marks preparation in progress; until prepared, a further startPlayback()
				// goes to the else branch.
				this.setPlayState(1)
				bindListeners()
				if (decryptionKey == null) {
					setDataSource()
				} else {
					setDataSourceWithDecryption()
				}
				mLivePlayer?.prepareAsync()
				// With autoplay off, playback begins only through the start() that the prepared
				// callback triggers.
				mLivePlayer?.setShouldAutoplay(false)
			}
			else -> {
				mLivePlayer?.start()
				// State 3 is set immediately, without waiting for the render info callback.
				setPlayState(3)
			}
		}
	}

	fun pause() {
		mLivePlayer?.pause()
		// State 4 is reported right after pausing, whatever the SDK reports later.
		setPlayState(4)
	}

	fun releaseView() {
		// Only asks the attached PlayerView to reinitialise; the player itself is untouched.
		mPlayerView?.onInitialize()
	}

	fun release() {
		// State 0 is reported before the listeners are removed, so the app hears the change to
		// idle.
		setPlayState(0)
		decryptionKey = null
		url = null
		removeListener()
		mLivePlayer?.release()
		// Nulling the player lets a later init() pass its guard and create a new one.
		mLivePlayer = null
	}
}
