/*
 * Shows an audio player inside a scheme-detail list row. One LotteryAudioPlayerView is created
 * lazily for each holder and reused on every bind. At construction it is given the fragment's
 * shared player, if there is one, and a click listener is set on the content container. bindData
 * puts that view into the container and passes it the duration and the purchased flag. A click on
 * the container when the model has no playUrl sends a logged-out user to login. Otherwise it shows
 * a toast and reports the event.
 */
package com.netease.lottery.new_scheme.viewholder

import app.analytics.EventReporter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.ItemSchemeAudioPlayerBinding
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.SchemeMediaModel
import com.netease.lottery.nei_player.LotteryAudioPlayerView
import com.netease.lottery.new_scheme.NewSchemeDetailFragment
import com.netease.lottery.new_scheme.ThreadDetailTracker
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

/**
 * fragment may be null; bindData returns at once in that case, so the row stays empty.
 */
class SchemeAudioPlayerViewHolder(
    view: View,
    val fragment: BaseFragment?
) : BaseViewHolder<BaseListModel>(view) {

    companion object {
        fun create(parent: ViewGroup, fragment: BaseFragment?): SchemeAudioPlayerViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_scheme_audio_player, parent, false
            )
            return SchemeAudioPlayerViewHolder(view, fragment)
        }
    }

    private var mediaModel: SchemeMediaModel? = null

    private val binding by lazy { ItemSchemeAudioPlayerBinding.bind(view) }

    /**
     * Built on first access and kept for the holder's lifetime, so pageInfo is read from the
     * fragment only once.
     */
    private val playerView by lazy {
        LotteryAudioPlayerView(context).apply {
            pageInfo = fragment?.pageInfo
        }
    }

    /**
     * The shared player is attached only when the fragment is a NewSchemeDetailFragment and its
     * player is non-null; otherwise playerView keeps whatever player it has by default.
     */
    init {
        (fragment as? NewSchemeDetailFragment)?.player?.let {
            playerView.player = it
        }

        binding.content.setOnClickListener {
            handlePlayClick(it)
        }
    }

    private fun handlePlayClick(v: View) {
        // Only a missing or empty playUrl is handled here; a null mediaModel (click before any
        // bind) counts as empty too.
        if (mediaModel?.playUrl.isNullOrEmpty()) {

            // Logged-out users are sent to login and return early, so the events below are not
            // reported for them.
            if (!UserUtil.isLoggedIn()) {
                LoginActivity.LAUNCHER.start(fragment?.activity, fragment?.pageInfo?.createLinkInfo())
                return
            } else if (mediaModel?.groupState == 1) {
                ToastHelper.showToast("该视频当前不可查看，待方案拼团成功后可收听。")
            } else {
                ToastHelper.showToast("付费后才可以收听哦")
            }

            // Reached for logged-in users in both toast branches.
            EventReporter.sendEntryEvent(fragment?.pageInfo, "付费前", "内容区")
            ThreadDetailTracker.trackToggleMedia("audio", "before_purchase")
        }
    }

    override fun bindData(model: BaseListModel?) {
        if (fragment == null) {
            return
        }
        if (model !is SchemeMediaModel) {
            return
        }
        mediaModel = model

        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // playerView is the same instance on every bind, and a view that still has a parent cannot
        // be added again. Clearing the container first lets the same child be re-added without
        // error.
        binding.content.removeAllViews()
        binding.content.addView(playerView, params)

        // A null duration leaves the value from an earlier bind in place.
        model.duration?.let {
            playerView.setDuration(it.toLong())
        }
        playerView.purchased = mediaModel?.purchased ?: 0
    }
}
