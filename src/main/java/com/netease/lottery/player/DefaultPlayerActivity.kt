/*
 * Shows a video player page from a JSON parameter string. launch() puts a LinkInfo and that string
 * in the intent, and onCreate parses the string into Params, sets the title and back button, then
 * calls setupPlayer. setupPlayer builds the video view inside vPlayerView, attaches a lazily
 * configured NeiLivePlayerManager, links the title bar to the player controls and starts playback.
 * onPause pauses the player in some play states, and onDestroy stores the position and releases
 * the player.
 */
package com.netease.lottery.player

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import com.netease.ASMPrivacyUtil
import com.netease.loginapi.R
import com.netease.lottery.base.BaseActivity
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.databinding.FragmentDefaultPlayerBinding
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.BaseModel
import com.netease.lottery.nei_player.ControlVisibilityListener
import com.netease.lottery.nei_player.LotteryVideoPlayerView
import com.netease.lottery.nei_player.NeiLivePlayerManager

import json.JsonUtils

/**
 * 默认播放器页
 */
class DefaultPlayerActivity : BaseActivity() {

    companion object DefaultPlayerLauncher {
        /**
         * Does nothing when context is null. The extra key "player_params" must match the one the
         * params property reads. The activity is started through
         * ASMPrivacyUtil.startActivitySafely, not straight through the context.
         */
        fun launch(context: Context?, linkInfo: LinkInfo?, params: String?) {
            context ?: return
            val intent = Intent().apply {
                putExtra("LINK_INFO", linkInfo)
                putExtra("player_params", params)
                setClass(context, DefaultPlayerActivity::class.java)
            }
            ASMPrivacyUtil.startActivitySafely(context, intent)
        }
    }

    /**
     * Binding
     */
    private val binding by lazy { FragmentDefaultPlayerBinding.inflate(layoutInflater) }

    /**
     * Player
     */
    private val player: NeiLivePlayerManager by lazy {
        // Set up once, on first access, which is in setupPlayer. onPause and onDestroy then work
        // on this same instance.
        NeiLivePlayerManager().apply {
            init()
            setBufferStrategy(3)
            setHardwareDecoder(false)
        }
    }
    private var playbackPosition: Long = 0

    /**
     * Video View
     */
    private val videoView: LotteryVideoPlayerView by lazy {
        // Any existing children of vPlayerView are removed first, so the container holds only this
        // view, stretched to fill it. This needs the binding, which exists once onCreate has set
        // the content view.
        val videoView = LotteryVideoPlayerView(this)
        binding.vPlayerView.removeAllViews()
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        binding.vPlayerView.addView(videoView, params)
        return@lazy videoView
    }

    /**
     * Parameter
     */
    private val params by lazy {
        // When fromJson yields null, a toast is shown and params stays null. Later uses read it
        // with ?., so the title is null and no URL is set, but setupPlayer still starts playback.
        JsonUtils.fromJson(intent?.getStringExtra("player_params"), Params::class.java).apply {
            if (this == null) {
                ToastHelper.showToast("")
            }
        }
    }

    data class Params(
        val url: String? = null,
        val title: String? = null,
        val islandscape: Boolean? = null
    ): BaseModel()

    private fun initUI() {
        binding.vTitle.text = params?.title
        binding.vErrorView.setBackgroundResource(R.color.transparent)
        binding.vBack.setOnClickListener {
            finish()
        }
    }

    private fun setupPlayer() {
        // Only an explicit true enters fullscreen. Both null and false take the exitFullscreen
        // branch.
        if (params?.islandscape == true) {
            videoView.enterFullscreen()
        } else {
            videoView.exitFullscreen()
        }

        params?.url?.let {
            player.setPlayUrl(it)
        }
        // The URL is set on the player before the player is handed to the view. Listeners are
        // bound before startPlayback so that they see playback begin.
        videoView.setPlayer(player)
        videoView.bindPlayerListeners()
        videoView.setVideoPlayerControllerListener(object : ControlVisibilityListener {
            override fun onShow() {

            }

            override fun onHide() {

            }

            // This is the only callback with an effect: the title bar is hidden and shown together
            // with the player controls.
            override fun setHidden(hide: Boolean) {
                binding.vTitleBar.visibility = if (hide) View.GONE else View.VISIBLE
            }

            override fun onToggle() {

            }

        })
        videoView.startPlayback()
        // playbackPosition starts at 0 and is written only in onDestroy.
        player.seekTo(playbackPosition)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initUI()
        setupPlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The position is read before release, while the player still exists.
        playbackPosition = player.getCurrentPosition()
        player.release()
    }

    override fun onPause() {
        super.onPause()
        // The player is paused only when getPlayState() reports 3 or 5. In any other state it is
        // left as it is.
        if (player.getPlayState() == 3 || player.getPlayState() == 5) {
            player.pause()
        }
    }
}
