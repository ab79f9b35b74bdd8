/*
 * Binds one expert row with avatar, name, hit rate and a follow toggle, and sends taps either to
 * the expert's profile or to following. A follow tap while logged out starts login and subscribes
 * this holder to the event bus. The next login event unsubscribes it and retries the follow only
 * if the holder still shows the same expert. Follow results come back through FollowManager's
 * listener, which updates the model, redraws the button and posts a refresh event.
 */
package com.netease.lottery.manager.popup.celebrity.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.app.GlideUtils
import com.netease.lottery.databinding.ItemCelebrityExpertBinding
import com.netease.lottery.event.ExpFollowRefresh
import com.netease.lottery.event.FollowEvent
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment
import com.netease.lottery.expert.ExpertEventReporter
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.popup.celebrity.kt.CelebrityActivity
import com.netease.lottery.model.BaseModel
import com.netease.lottery.model.CelebrityExpertModel
import com.netease.lottery.util.LogUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import follow.FollowManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CelebrityExpertViewHolder(private val mActivity: CelebrityActivity, view: View) : BaseViewHolder<BaseModel>(view) {
    private var model: CelebrityExpertModel? = null

    // Expert to follow once the login started from this holder completes
    private var pendingUserId: Long = 0L
    private val binding by lazy {
        ItemCelebrityExpertBinding.bind(itemView)
    }

    init {
        // Reads model when the click happens, so the tap opens whichever expert is bound at that
        // moment; before any bind the ids passed are null.
        binding.root.setOnClickListener {
            ExpertEventReporter.openExpertDetailCelebrity(model?.listName, model?.userId)
            ExpInfoProfileFragment.launch(
                context, mActivity.pageInfo.createLinkInfo("每日红人榜列表", ""), model?.userId, 0, model?.accountType
            )
        }
        binding.follow.setOnClickListener {
            handleFollow()
        }
    }

    private fun handleFollow() {
        if (!UserUtil.isLogin()) {
            ExpertEventReporter.clickLoginCelebrity()
            LoginActivity.LAUNCHER.launch(context, mActivity.pageInfo.createLinkInfo("", "10"))
            // The check avoids a second registration when the user taps follow again before
            // finishing login.
            if (!EventBus.getDefault().isRegistered(this@CelebrityExpertViewHolder)) EventBus.getDefault()
                .register(this@CelebrityExpertViewHolder)
            // A null userId is stored as 0, which never equals a null model id in onLoginEvent, so
            // no retry follows in that case.
            pendingUserId = model?.userId ?: 0
            return
        }
        // The button stays disabled until updateFollowButton runs, either from a matching follow
        // event or from the next bind, and this blocks repeat requests in the meantime.
        binding.follow.isEnabled = false
        // Reports the intended new state: true when the expert is not yet followed, with a null
        // flag counted as not followed.
        ExpertEventReporter.toggleFollowCelebrityCard(model?.hasFollowed != true, model?.userId)
        FollowManager.follow(mActivity, model?.hasFollowed, model?.userId, object : FollowManager.FollowListener {
            override fun onFollowEvent(event: FollowEvent) {
                model ?: return
                // Events for other types or ids are ignored, so a holder recycled onto a different
                // expert is left unchanged.
                if (event.type == "expert" && event.id == model?.userId) {
                    updateFollowState(event.hasFollow)
                }
            }
        })
    }

    private fun updateFollowState(hasFollow: Boolean) {
        model?.hasFollowed = hasFollow
        updateFollowButton(model?.hasFollowed)
        EventBus.getDefault()
            .post((ExpFollowRefresh(ExpFollowRefresh.REFRSH_FOLLOW_AND_BALL_PAPER)))
    }

    private fun updateFollowButton(hasFollowed: Boolean?) {
        binding.follow.isEnabled = true
        if (hasFollowed == true) {
            binding.follow.setBackgroundResource(R.drawable.ic_follow_true)
        } else {
            binding.follow.setBackgroundResource(R.drawable.ic_follow_false)
        }
    }

    override fun bindData(m: BaseModel) {
        if (m !is CelebrityExpertModel) {
            return
        }
        model = m
        GlideUtils.with(context).load(model?.avatar).fitCenter().into(binding.expertIcon)
        binding.expertName.text = model?.nickname
        binding.expertHit.text = model?.bAllRate
        updateFollowButton(model?.hasFollowed)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        // Unregisters on every login event, whether or not the login succeeded, so one login
        // attempt leads to at most one retry.
        EventBus.getDefault().unregister(this)
        if (event.isLogin != null && event.isLogin && model != null && pendingUserId == model?.userId) {
            LogUtil.log("followRequest22", "followRequest: $pendingUserId")
            handleFollow()
        }
    }

    companion object {
        fun create(mActivity: CelebrityActivity, parent: ViewGroup): CelebrityExpertViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_celebrity_expert, parent, false)
            return CelebrityExpertViewHolder(mActivity, view)
        }
    }
}
