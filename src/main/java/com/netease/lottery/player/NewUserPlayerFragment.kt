/*
 * Shows a video from a URL on a page hosted by FragmentContainerActivity. start() and launch()
 * pack the URL and a LinkInfo into fragment arguments. onCreateView inflates the binding, and
 * onViewCreated wires the back button and calls setupPlayer. setupPlayer adds the video view, with
 * landscape turned off, and attaches a lazily configured player. The title bar follows control
 * visibility, playback starts with no seek, and the player is paused on pause and released on
 * destroy.
 */
package com.netease.lottery.player

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.netease.loginapi.R
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.databinding.FragmentNewUserPlayerBinding
import com.netease.lottery.nei_player.ControlVisibilityListener
import com.netease.lottery.nei_player.LotteryVideoPlayerView
import com.netease.lottery.nei_player.NeiLivePlayerManager

/**
 * New user player
 */
class NewUserPlayerFragment: LazyLoadBaseFragment() {

    companion object NewUserPlayerLauncher {
        /**
         * Does nothing when context is null. The Bundle key "player_url" must match the one
         * playerUrl reads.
         */
        fun start(context: Context?, linkInfo: LinkInfo?, url: String?) {
            context ?: return
            val args = Bundle().apply {
                putSerializable("LINK_INFO", linkInfo)
                putString("player_url", url)
            }
            FragmentContainerActivity.startFragmentFromContext(
                context,
                NewUserPlayerFragment::class.java.name, args
            )
        }

        /**
         * Another name for start. Both take the same path.
         */
        fun launch(context: Context?, linkInfo: LinkInfo?, url: String?) = start(context, linkInfo, url)
    }

    /**
     * Binding
     */
    private lateinit var binding: FragmentNewUserPlayerBinding

    private var playbackPosition: Long = 0

    /**
     * Player
     */
    private val player: NeiLivePlayerManager by lazy {
        // Set up once, on first access, in setupPlayer. onPause and onDestroy reuse the same
        // instance.
        NeiLivePlayerManager().apply {
            init()
            setBufferStrategy(3)
            setHardwareDecoder(false)
        }
    }

    /**
     * Video View
     */
    private val videoView: LotteryVideoPlayerView? by lazy {
        // Yields null when the fragment has no context. Every later use goes through ?., so the
        // setup calls are skipped but the player still gets its URL. The lazy value needs binding,
        // which is set in onCreateView, so it must not be read before then.
        val videoView = context?.let { LotteryVideoPlayerView(it) }
        videoView ?: return@lazy null
        binding.playerView.removeAllViews()
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        binding.playerView.addView(videoView, params)
        return@lazy videoView
    }

    /**
     * Player URL
     */
    private val playerUrl: String? by lazy {
        // Read once from the arguments. When the key is missing, no URL is set on the player.
        arguments?.getString("player_url")
    }

    private fun setupPlayer() {
        playerUrl?.let {
            player.setPlayUrl(it)
        }
        // Landscape is turned off before the player is attached.
        videoView?.setLandEnable(false)
        videoView?.setPlayer(player)
        videoView?.bindPlayerListeners()
        videoView?.setVideoPlayerControllerListener(object : ControlVisibilityListener {
            override fun onShow() {

            }

            override fun onHide() {

            }

            override fun setHidden(hide: Boolean) {
                // Only this callback has an effect: it hides and shows the title bar together with
                // the player controls.
                binding.titleBar.visibility = if (hide) View.GONE else View.VISIBLE
            }

            override fun onToggle() {

            }

        })
        videoView?.startPlayback()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewUserPlayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The position is read before release. Nothing here reads playbackPosition.
        playbackPosition = player.getCurrentPosition()
        player.release()
    }

    override fun onPause() {
        super.onPause()
        // The player is paused only when getPlayState() returns 3 or 5.
        if (player.getPlayState() == 3 || player.getPlayState() == 5) {
            player.pause()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.errorView.setBackgroundResource(R.color.transparent)
        binding.back.setOnClickListener {
            activity?.finish()
        }
        // Runs after onCreateView has set binding, which the video view's lazy setup and the
        // listeners need.
        setupPlayer()
    }
}
