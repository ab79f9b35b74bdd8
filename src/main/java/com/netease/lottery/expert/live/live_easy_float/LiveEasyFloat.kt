/*
 * Keeps one floating live-video window and the player behind it as process-wide singleton state.
 * show checks overlay permission and builds the window through FloatWindowUtil; the layout
 * callback wires the clicks and gives the player view the player from getPlayer. Once the window
 * reports its result, startLoop runs two coroutines: one polls the room details every 3 seconds
 * and re-points the player when the stream URL changes, the other periodically records a
 * watch-duration event. Close, back-press and hide cancel both through stopLoop, which records one
 * final event, while the mute state follows audio focus.
 */
package com.netease.lottery.expert.live.live_easy_float

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.netease.easyfloat.enums.ShowPattern
import com.netease.easyfloat.enums.SidePattern
import com.netease.easyfloat.permission.PermissionHelper
import com.netease.lottery.databinding.FloatAppBinding
import com.netease.lottery.expert.live.live_detail.LiveFragment
import com.netease.lottery.expert.live.live_detail.view.LivePlayerView
import com.netease.lottery.manager.ReportEventManager
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.model.SchemeDetailModel
import com.netease.lottery.nei_player.NeiVideoManager
import com.netease.lottery.network.requestSuspend
import com.netease.lottery.util.LogUtil
import com.netease.lottery.util.SignUtils
import com.netease.lottery.util.getActivity
import com.netease.lotterynews.R
import floatwindow.FloatWindowUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * ClassName: LiveEasyFloat
 * Description:
 * 直播——浮窗
 */
@SuppressLint("StaticFieldLeak")
object LiveEasyFloat {

    /**
     * Shared player, created lazily by getPlayer and nulled by releasePlayer so the next getPlayer
     * builds a fresh one.
     */
    private var player: NeiVideoManager? = null

    /**
     * Thread the current player belongs to; only getPlayer changes it.
     */
    var currentThreadId: Long? = null
        private set

    /**
     * Polling coroutine from startLoop, kept so a restart or stopLoop can cancel it.
     */
    private var loopJob: Job? = null

    /**
     * Room details driving the window; replaced by each poll that returns data and cleared on
     * back-press.
     */
    private var schemeDetail: SchemeDetailModel? = null
    /**
     * Set from outside; click and close compare it with currentThreadId to decide whether the
     * player is shared with an open page.
     */
    var playingThreadId: Long? = null

    /**
     * hide calls stopLoop only while this is set, so a window whose result callback never ran
     * records no final event from hide.
     */
    private var reportJob: Job? = null

    /**
     * Start of the span being reported; each recordEvent passes it and it is then reset to now.
     */
    private var lastReportTime = System.currentTimeMillis()

    /**
     * Read by the audio button to choose between requesting and abandoning focus.
     */
    private var muted = false

    /** 音频管理器 */
    private var audioManager: AudioManager? = null

    /** 音频焦点波动回调 */
    private val audioFocusListener = AudioManager.OnAudioFocusChangeListener {
        onAudioFocusChange(it)
    }

    /** 针对android 8.0以上播放音频，需要FocusRequest */
    private var audioFocusRequest: AudioFocusRequest? = null

    /**
     * Used when the window shows a thread other than the playing one; when null, a tap opens
     * LiveFragment instead.
     */
    private var threadIdCallback: ((threadId: Long?) -> Unit)? = null

    /**
     * The player may be null, and then only the field and the icon change; the icon is only set
     * while the window view exists.
     */
    private fun setMuted(mute: Boolean) {
        this.muted = mute
        player?.setMute(muted)
        val icon = if (muted) {
            R.drawable.float_sound_false
        } else {
            R.drawable.float_sound_true
        }
        FloatWindowUtil.getView()?.findViewById<ImageView>(R.id.vAudioFocus)?.setImageResource(
            icon
        )
    }

    /**
     * Returns true only when permission is already granted and the window is shown. Otherwise a
     * dialog can send the user to grant it, and the caller must call show again. The data is
     * stored even when false is returned.
     */
    fun show(context: Context?, tag: String?, data: SchemeDetailModel?): Boolean {
        if (context == null) return false
        this.schemeDetail = data
        if (PermissionHelper.checkPermission(context)) {
            showFloatWindow(context)
            return true
        }
        AlertDialog.Builder(context)
            .setMessage("使用浮窗功能，需要您授权悬浮窗权限。")
            .setPositiveButton("去开启") { _, _ ->
                context.getActivity()?.let {
                    PermissionHelper.requestPermission(it, null)
                }
            }.setNegativeButton("取消") { _, _ ->
            }.show()
        return false
    }

    fun hide() {
        if (reportJob != null) stopLoop()
        FloatWindowUtil.dismiss()
    }

    fun setThreadIdCallback(l: ((threadId: Long?) -> Unit)?) {
        threadIdCallback = l
    }

    /**
     * The default argument makes a no-arg call keep the current player. Asking for another id,
     * e.g. current 5 and requested 7, releases the player for 5, records 7 and builds a new one;
     * null versus non-null also counts as different.
     */
    fun getPlayer(threadID: Long? = currentThreadId): NeiVideoManager {
        if (currentThreadId != threadID) {
            releasePlayer()
            currentThreadId = threadID
        }
        var player = this.player
        if (player == null) {
            player = NeiVideoManager()
            player.init()
            player.setBufferStrategy(3)
            player.setHardwareDecoder(false)
            this.player = player
        }
        return player
    }

    fun releasePlayer() {
        player?.release()
        player = null
    }

    /**
     * The window is draggable, starts at the top end 150 px down and snaps to a horizontal side
     * after a drag.
     */
    private fun showFloatWindow(context: Context) {
        FloatWindowUtil.with(context)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setDragEnable(true)
            .setGravity(Gravity.TOP or Gravity.END, 0, 150)
            .setNeedShow(true)
            .setSidePattern(SidePattern.RESULT_HORIZONTAL)
            .setAnimator(null)
            .setPermissionRequester { callback ->
                context.getActivity()?.let {
                    PermissionHelper.requestPermission(it, callback)
                }
            }
            .setLayout(R.layout.float_app) {
                initFloatView(context, it)
            }
            .registerCallback {
                // Polling and reporting start once the window reports its result, whatever values
                // it passes.
                setOnResult { value, exception, view ->
                    startLoop()
                }
                // Back-press releases the view's player, stops both loops (recording a final
                // event) and drops the details.
                setOnBackPressed {
                    FloatWindowUtil.getView()
                        ?.findViewById<LivePlayerView>(R.id.vLivePlayerView)?.release()
                    stopLoop()
                    schemeDetail = null
                }
            }
            .show()
    }

    private fun initFloatView(context: Context, view: View) {
        // The non-null assertion throws if the layout lacks vContent.
        val binding = FloatAppBinding.bind(view.findViewById<View>(R.id.vContent)!!)
        binding.root.setOnClickListener {
            // The same thread already playing opens the temporary fragment. Otherwise the callback
            // gets the thread id, or LiveFragment opens with schemeDetail's thread id.
            if (playingThreadId == currentThreadId) {
                LiveEasyFloatTempFragment.launch(context)
            } else {
                threadIdCallback?.invoke(currentThreadId) ?: LiveFragment.launch(
                    binding.root.context, schemeDetail?.threadId
                )
            }
        }
        binding.vClose.setOnClickListener {
            // Pausing instead of releasing keeps the player for the page playing the same thread;
            // getPlayer() with no argument never switches threads.
            if (playingThreadId == currentThreadId) {
                getPlayer().pause()
            } else {
                releasePlayer()
            }
            stopLoop()
            FloatWindowUtil.dismiss()
        }
        binding.vAudioFocus.setOnClickListener {
            if (muted) {
                requestAudioFocus(context)
            } else {
                abandonAudioFocus()
            }
        }
        val playerView = binding.vLivePlayerView
        // Replay is enabled only when the room has a non-empty record URL.
        playerView.setReplay(!schemeDetail?.userLiveRoom?.recordUrl.isNullOrEmpty())
        playerView.setPlayer(getPlayer())
        playerView.setShowErrorPage(false)
    }

    private fun startLoop() {
        loopJob?.cancel()
        loopJob = GlobalScope.launch {
            // Only rooms with roomStatus 2 are polled; no details, no room or any other status
            // releases the player and ends this coroutine at once. The reporting coroutine below
            // still starts.
            if (schemeDetail == null || schemeDetail?.userLiveRoom == null || schemeDetail?.userLiveRoom?.roomStatus != 2) {
                releasePlayer()
                return@launch
            }
            while (true) {
                delay(3000)
                val data =
                    requestSuspend { getSchemeDetail(schemeDetail?.threadId ?: 0, 0) }.data
                // The player is re-pointed only when the new URL is non-null and differs from the
                // stored one; otherwise the details are just refreshed.
                if (data != null && data.userLiveRoom?.hlsPullUrl != null && schemeDetail?.userLiveRoom?.hlsPullUrl != data.userLiveRoom?.hlsPullUrl) {
                    // 房间信息有变更，需要更新下player的连接
                    schemeDetail = data
                    updatePlayerByStatus()
                } else if (data != null) {
                    schemeDetail = data
                }
                // Checked after every poll, so a room leaving status 2 releases the player and
                // stops polling.
                if (schemeDetail == null || schemeDetail?.userLiveRoom == null || schemeDetail?.userLiveRoom?.roomStatus != 2) {
                    releasePlayer()
                    return@launch
                }
            }
        }
        // 埋点上报
        lastReportTime = System.currentTimeMillis()
        reportJob?.cancel()
        reportJob = GlobalScope.launch {
            while (true) {
                // The wait is the switch's minimum interval plus one second, e.g. 30000 ms gives a
                // report about every 31 s.
                delay(SwitchManager.getMinDataIntervalMs() + 1000L)
                ReportEventManager.recordEvent(
                    lastReportTime,
                    "live",
                    "DU",
                    schemeDetail?.threadId.toString()
                )
                lastReportTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * Records the span since lastReportTime even when no reporting coroutine was running, as on
     * close and back-press.
     */
    private fun stopLoop() {
        loopJob?.cancel()
        loopJob = null

        reportJob?.cancel()
        reportJob = null
        ReportEventManager.recordEvent(
            lastReportTime,
            "live",
            "DU",
            schemeDetail?.threadId.toString()
        )
    }

    /**
     * Gain unmutes and every loss kind mutes; other codes are ignored.
     */
    private fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                setMuted(false)
                LogUtil.log("mAudioFocusChangeListener", "获得音频焦点")
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                setMuted(true)
                LogUtil.log("mAudioFocusChangeListener", "失去音频焦点")
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                setMuted(true)
                LogUtil.log(
                    "mAudioFocusChangeListener", "失去音频焦点，但暂时无法获得音频焦点"
                )
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                setMuted(true)
                LogUtil.log(
                    "mAudioFocusChangeListener", "失去音频焦点，但暂时无法获得音频焦点，可以降低声音"
                )
            }
        }
    }

    /**
     * 根据不同状态处理播放器
     */
    private fun updatePlayerByStatus() {
        // Statuses 1 and 2 play the live stream, 3 plays the recorded list if recordUrl is set,
        // and any other status leaves the player untouched.
        val status = schemeDetail?.userLiveRoom?.roomStatus
        if (status == 2 || status == 1) {
            // Decryption takes two steps: the room's aesKey is decrypted with a fixed key, and
            // that result decrypts hlsPullUrl. A missing aesKey becomes an empty string.
            val aesKey = schemeDetail?.userLiveRoom?.aesKey ?: ""
            val key = SignUtils.decrypt("YOUR_AES_KEY", aesKey)
            val url = SignUtils.decrypt(key, schemeDetail?.userLiveRoom?.hlsPullUrl)
            getPlayer().switchVideoUrl(url)
            getPlayer().setAutoPlay(true)
            getPlayer().prepare()
        } else if (status == 3) {
            if (schemeDetail?.userLiveRoom?.recordUrl != null) {
                getPlayer().setVideoList(schemeDetail?.userLiveRoom?.recordList)
                getPlayer().prepare()
            }
        }
    }

    /**
     * The manager is stored for abandonAudioFocus. On O and above, one request object is reused;
     * the player unmutes only when focus is granted, so a denied request leaves the mute state as
     * it was.
     */
    fun requestAudioFocus(context: Context) {
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (audioFocusRequest == null) {
                audioFocusRequest = AudioFocusRequest.Builder(
                    AudioManager.AUDIOFOCUS_GAIN
                ).setOnAudioFocusChangeListener(audioFocusListener).build()
            }
            if (audioFocusRequest != null) {
                val result = audioFocusRequest?.let {
                    audioManager?.requestAudioFocus(it)
                }
                LogUtil.log("mAudioFocusChangeListener", "result = $result")
                if (result != null && result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    //成功获得焦点去播放音频
                    setMuted(false)
                }
            }
        } else {
            @Suppress("DEPRECATION") val result =
                audioManager?.requestAudioFocus(
                    audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN
                )
            if (result != null && result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                //成功获得焦点去播放音频
                setMuted(false)
            }
        }
    }

    /**
     * Muting comes first whatever the abandon call returns. The request is cleared so the next
     * requestAudioFocus builds a new one.
     */
    private fun abandonAudioFocus() {
        setMuted(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (audioFocusRequest != null && audioManager != null) {
                audioManager?.abandonAudioFocusRequest(audioFocusRequest!!)
            }
            audioFocusRequest = null
        } else {
            @Suppress("DEPRECATION") audioManager?.abandonAudioFocus(audioFocusListener)
        }
        // Cleared here; requestAudioFocus fetches the manager again.
        audioManager = null
    }
}
