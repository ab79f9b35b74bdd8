/*
 * Audio player control: inflates a layout with play and pause buttons, a seek bar and position and
 * duration labels, and drives an NeiLivePlayerManager through them. Assigning player registers
 * this view and its listeners with the manager. Player callbacks post label and seek bar updates,
 * and state changes swap the buttons, keep or release the screen and mute or unmute
 * LiveRemindManager sound. Play and pause clicks also report an entry event whose label depends on
 * purchased, and a seek bar drag seeks the player when the touch ends.
 */
package com.netease.lottery.nei_player

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import com.netease.lottery.base.BaseActivity
import com.netease.lottery.base.PageInfo
import com.netease.lottery.competition.LiveRemind.LiveRemindManager
import com.netease.lottery.databinding.LayoutAudioPlayerViewBinding
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.util.LogUtil
import app.analytics.EventReporter
import com.netease.lotterynews.R

class LotteryAudioPlayerView(context: Context) : PlayerView(context) {

    /**
     * Inflated with no parent; the root is attached once in initView, which runs at construction.
     */
    private val binding: LayoutAudioPlayerViewBinding by lazy {
        val view = inflate(context, R.layout.layout_audio_player_view, null)
        LayoutAudioPlayerViewBinding.bind(view)
    }

    /**
     * Null when the context does not resolve to a BaseActivity; it is still passed to DeviceUtil
     * in that case.
     */
    private val activity: BaseActivity? by lazy {
        findActivity(context) as? BaseActivity
    }

    /**
     * Any value above 0 selects the paid event labels for play and pause.
     */
    var purchased = 0
    var pageInfo: PageInfo? = null

    /**
     * The setter stores the manager before bindPlayerListeners, because that method reads this
     * property; assigning null registers nothing.
     */
    var player: NeiLivePlayerManager? = null
        set(value) {
            field = value
            field?.setPlayerView(this)
            bindPlayerListeners()
        }

    override fun onInitialize() {
    }

    private fun initView() {
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        addView(binding.root, lp)
        binding.vPlay.setOnClickListener {
            // Without network the click shows a toast and returns, so neither playback nor an
            // event happens.
            if (!DeviceUtil.isNetworkAvailable(context)) {
                ToastHelper.showToast("")
                return@setOnClickListener
            }
            startPlayback()
            if (purchased > 0) {
                EventReporter.sendEntryEvent(pageInfo, "付费后（打开）", "")
            } else {
                EventReporter.sendEntryEvent(pageInfo, "", "")
            }
        }
        binding.vPause.setOnClickListener {
            pausePlayback()
            if (purchased > 0) {
                EventReporter.sendEntryEvent(pageInfo, "付费后（关闭）", "")
            } else {
                EventReporter.sendEntryEvent(pageInfo, "", "")
            }
        }
        binding.vProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("")
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // This fires for user drags and for progress set by positionListener, so the label
                // follows both, and each value is also stored in the player.
                binding.vPosition.text = TimeFormatter.formatTime(progress.toLong())
                player?.setCurrentPosition(progress.toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Seeking only when the touch ends gives one seek per drag, not one per step.
                player?.seekTo(seekBar.progress.toLong())
            }
        })
    }

    private fun pausePlayback() {
        player?.pause()
    }

    private fun startPlayback() {
        player?.startPlayback()
    }

    /**
     * Releases the player and zeroes the bar and label; the error state calls this.
     */
    fun stopPlayback() {
        player?.release()
        binding.vProgress.progress = 0
        binding.vPosition.text = TimeFormatter.formatTime(0)
    }

    fun bindPlayerListeners() {
        // The three null slots register no listener.
        player?.setListeners(
            durationListener,
            positionListener,
            bufferingListener,
            null,
            null,
            null,
            stateListener
        )
    }

    fun setDuration(duration: Long) {
        // Long.toInt keeps only the low 32 bits, so the bar max and the label can differ for very
        // long durations.
        binding.vProgress.max = duration.toInt()
        binding.vDuration.text = TimeFormatter.formatTime(duration)
    }

    private fun updatePlayButtons(isPlaying: Boolean) {
        if (isPlaying) {
            binding.vPlay.visibility = INVISIBLE
            binding.vPause.visibility = VISIBLE
        } else {
            binding.vPlay.visibility = VISIBLE
            binding.vPause.visibility = INVISIBLE
        }
    }

    /**
     * The UI update is posted to the view's message queue, but the seek runs right away, resuming
     * from the player's stored position, or 0 if there is no player.
     */
    private val durationListener = PreparedListener {
        it.duration?.let { duration ->
            post {
                binding.vDuration.text = TimeFormatter.formatTime(duration)
                binding.vProgress.max = duration.toInt()
            }
        }
        player?.seekTo(player?.getCurrentPosition() ?: 0)
    }

    private val positionListener = CurrentPositionListener { position ->
        position?.let {
            post {
                binding.vPosition.text = TimeFormatter.formatTime(it)
                binding.vProgress.progress = it.toInt()
            }
        }
    }

    private val bufferingListener = BufferingUpdateListener {
        it.buffering?.let { buffering ->
            post {
                binding.vProgress.secondaryProgress = buffering.toInt()
                val duration = it.duration
                // Treats buffering as a percent of duration and is only logged: 50 on a duration
                // of 200000 gives 100000.0.
                val seconds = (buffering.toInt() * 0.01 * (duration ?: 0).toInt())
                LogUtil.d(
                    "111",
                    "duration: ${it.duration?.toInt()}, secondaryProgress: ${seconds}, percent: ${buffering}.toInt() "
                )
            }
        }
    }

    private val stateListener: PlayStateListener = object : PlayStateListener {
        override fun onStateChanged(state: Int) {
            // Each code's meaning is given by the label it logs.
            when (state) {
                -1 -> {
                    LogUtil.d(
                        "player1",
                        "STATE_ERROR"
                    )
                    stopPlayback()
                    ToastHelper.showToast("")
                    updatePlayButtons(false)
                }

                7 -> {
                    LogUtil.d(
                        "player1",
                        "STATE_COMPLETED"
                    )
                    // On completion the UI and player are reset, so the next play click starts
                    // from 0.
                    DeviceUtil.releaseScreen(activity)

                    updatePlayButtons(false)
                    binding.vProgress.progress = 0
                    binding.vProgress.secondaryProgress = 0
                    binding.vPosition.text = TimeFormatter.formatTime(0)
                    player?.reset()
                }

                // Codes 3 and 6 are both treated as playing: the screen stays on and reminder
                // sound is muted.
                3, 6 -> {
                    LogUtil.d(
                        "player1",
                        "STATE_PLAYING"
                    )
                    updatePlayButtons(true)
                    DeviceUtil.keepScreen(activity)
                    LiveRemindManager.setSoundMuted(true)
                }

                5 -> {
                    LogUtil.d(
                        "player1",
                        "STATE_BUFFERING_START"
                    )
                    // Buffering start shows the play button and undoes the playing-state screen
                    // and mute settings.
                    updatePlayButtons(false)
                    DeviceUtil.releaseScreen(activity)
                    LiveRemindManager.setSoundMuted(false)
                }

                else -> {
                    LogUtil.d(
                        "player1",
                        "else:::$state"
                    )
                    updatePlayButtons(false)
                    DeviceUtil.releaseScreen(activity)
                    LiveRemindManager.setSoundMuted(false)
                }

            }
        }
    }

    /**
     * Kotlin runs initializers in declaration order, so every listener property above exists
     * before initView runs.
     */
    init {
        initView()
    }
}
