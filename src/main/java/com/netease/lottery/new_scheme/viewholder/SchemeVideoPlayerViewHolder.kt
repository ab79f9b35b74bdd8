/*
 * Shows one video item in a scheme detail list as a cover image with a play button, which swaps to
 * an embedded player view when tapped. The player view is built lazily inside the content
 * container and attached to the player owned by the hosting NewSchemeDetailFragment. If the host
 * is any other fragment, or has no player, no player is attached. bindData stores the media model,
 * and the click handler and control listeners read it later. Each control open or close, and each
 * play tap, sends an analytics entry event and a tracker event, split by whether the media was
 * purchased.
 */
package com.netease.lottery.new_scheme.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import app.analytics.EventReporter
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.ItemSchemeVideoPlayerBinding
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.SchemeMediaModel
import com.netease.lottery.nei_player.ControlVisibilityListener
import com.netease.lottery.nei_player.LotteryVideoPlayerView
import com.netease.lottery.nei_player.TimeFormatter
import com.netease.lottery.new_scheme.NewSchemeDetailFragment
import com.netease.lottery.new_scheme.ThreadDetailTracker
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

@StabilityInferred(parameters = 0)
class SchemeVideoPlayerViewHolder(
    view: View,
    mFragment: BaseFragment?
) : BaseViewHolder<BaseListModel>(view) {
    companion object {
        fun create(parent: ViewGroup, fragment: BaseFragment?): SchemeVideoPlayerViewHolder {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_scheme_video_player, parent, false)
            return SchemeVideoPlayerViewHolder(view, fragment)
        }
    }

    val fragment: BaseFragment? = mFragment

    private val binding: ItemSchemeVideoPlayerBinding by lazy {
        ItemSchemeVideoPlayerBinding.bind(view)
    }

    /**
     * On first access this clears the content container and inserts one full-size
     * LotteryVideoPlayerView, so the container holds only that child; later accesses reuse the
     * same view.
     */
    private val playerView by lazy {
        val lotteryVideoPlayerView = LotteryVideoPlayerView(context)
        binding.content.removeAllViews()
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        binding.content.addView(lotteryVideoPlayerView, params)
        lotteryVideoPlayerView
    }

    init {
        val detailFragment = when (fragment) {
            is NewSchemeDetailFragment -> fragment
            else -> null
        }
        // Wiring happens once per holder, and only when the host is a NewSchemeDetailFragment with
        // a non-null player.
        detailFragment?.player?.let {
            playerView.setPlayer(it)
            playerView.bindPlayerListeners()
            // Callbacks read media when they fire, so events follow the model from the latest
            // bindData; with nothing bound, purchased counts as 0 and the free branch runs.
            playerView.setVideoPlayerControllerListener(object : ControlVisibilityListener {
                override fun setHidden(hide: Boolean) {
                }

                // onShow sends the close pair of events, while onHide and onToggle both send the
                // open pair.
                override fun onShow() {
                    // 关闭
                    val paidCount = media?.purchased ?: 0
                    if (paidCount > 0) {
                        // The cast cannot fail here, because this listener is registered only when
                        // the host is a NewSchemeDetailFragment.
                        EventReporter.sendEntryEvent(
                            (fragment as NewSchemeDetailFragment).pageInfo,
                            "付费后（关闭）", ""
                        )
                        ThreadDetailTracker.trackToggleMedia("video", "paid_close")
                    } else {
                        EventReporter.sendEntryEvent(
                            (fragment as NewSchemeDetailFragment).pageInfo,
                            "", ""
                        )
                        ThreadDetailTracker.trackToggleMedia("video", "free_close")
                    }
                }

                override fun onHide() {
                    // 打开
                    val paidCount = media?.purchased ?: 0
                    if (paidCount > 0) {
                        EventReporter.sendEntryEvent(
                            (fragment as NewSchemeDetailFragment).pageInfo,
                            "付费后（打开）", ""
                        )
                        ThreadDetailTracker.trackToggleMedia("video", "paid_open")
                    } else {
                        EventReporter.sendEntryEvent(
                            (fragment as NewSchemeDetailFragment).pageInfo,
                            "", ""
                        )
                        ThreadDetailTracker.trackToggleMedia("video", "free_open")
                    }
                }

                override fun onToggle() {
                    // 打开
                    val paidCount = media?.purchased ?: 0
                    if (paidCount > 0) {
                        EventReporter.sendEntryEvent(
                            (fragment as NewSchemeDetailFragment).pageInfo,
                            "付费后（打开）", ""
                        )
                        ThreadDetailTracker.trackToggleMedia("video", "paid_open")
                    } else {
                        EventReporter.sendEntryEvent(
                            (fragment as NewSchemeDetailFragment).pageInfo,
                            "", ""
                        )
                        ThreadDetailTracker.trackToggleMedia("video", "free_open")
                    }
                }
            })
        }
        // Registered even when there is no player, so a tap still reaches onPlayClick.
        binding.playIcon.setOnClickListener {
            onPlayClick(this, it)
        }
    }

    /**
     * Set only by bindData; init runs first, but nothing reads this until a callback or click
     * fires.
     */
    private var media: SchemeMediaModel? = null

    override fun bindData(model: BaseListModel?) {
        // Binding is skipped when there is no fragment or it has no context, and for any other
        // model type; in both cases the previous media stays in place.
        if (fragment?.context == null) {
            return
        }
        if (model !is SchemeMediaModel) {
            return
        }
        media = model
        // A null duration leaves whatever text this recycled view showed before.
        model.duration?.let {
            binding.durationText.text = TimeFormatter.formatDuration(it.toLong())
        }
        GlideUtil.loadImageWithPlaceholder(
            context,
            model.snapshotUrl,
            binding.coverView,
            R.mipmap.ic_player_cover_default
        )
        val detailFragment = when (fragment) {
            is NewSchemeDetailFragment -> fragment
            else -> null
        }
        detailFragment?.player?.let {
            // When the shared player reports state 0, the item returns to cover mode: content
            // hidden, cover shown, player view reset. Any other state keeps the visibility left by
            // an earlier play tap.
            if (it.getPlayState() == 0) {
                binding.content.visibility = View.GONE
                binding.cover.visibility = View.VISIBLE
                playerView.reset()
            }
        }

    }

    private fun onPlayClick(holder: SchemeVideoPlayerViewHolder, view: View) {
        val url = holder.media?.playUrl
        // Without a playable URL the tap is ignored, with no view change and no analytics.
        if (url.isNullOrEmpty()) {
            return
        }
        if (!DeviceUtil.isNetworkAvailable(holder.context)) {
            ToastHelper.showToast("")
            return
        }
        // Visibility flips before the player check, so the player view is shown even when the host
        // has no player to start.
        holder.binding.content.visibility = View.VISIBLE
        holder.binding.cover.visibility = View.GONE

        val detailFragment = when (holder.fragment) {
            is NewSchemeDetailFragment -> holder.fragment
            else -> null
        }
        detailFragment?.player?.let {
            holder.playerView.startPlayback()
        }

        // Same split as the listener's open events: purchased 2 sends the paid label and
        // paid_open, while null or 0 sends free_open.
        val paidCount = holder.media?.purchased ?: 0
        if (paidCount > 0) {
            EventReporter.sendEntryEvent(
                holder.fragment?.pageInfo,
                "付费后（打开）", ""
            )
            ThreadDetailTracker.trackToggleMedia("video", "paid_open")
        } else {
            // 免费的打开
            EventReporter.sendEntryEvent(
                holder.fragment?.pageInfo,
                "", ""
            )
            ThreadDetailTracker.trackToggleMedia("video", "free_open")
        }
    }
}
