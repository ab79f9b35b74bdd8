/*
 * Renders one expert row in a league ranking list and handles its taps. bindData stores the
 * ExpertAllInfo model in expert and styles the row from it, giving crown artwork to positions 0 to
 * 2. The click listeners set in init read that same field, so they act on whatever model was bound
 * last. Card and description taps open the expert profile. The follow button goes through
 * toggleFollow, which either calls FollowManager and updates the icon from its callback, or, when
 * the user is logged out, starts login, registers on EventBus and remembers the expert id so
 * onLoginEvent can retry the follow.
 */
package com.netease.lottery.expert.ball.viewholder

import app.analytics2.GalaxyTracker
import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.ItemLayoutLeagueVhBinding
import com.netease.lottery.event.FollowEvent
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment
import com.netease.lottery.expert.ExpertEventReporter
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ExpertAllInfo
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.util.LogUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.util.dpToPxInt
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import follow.FollowManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * List row holder that takes the hosting fragment, whose activity and pageInfo are used for
 * navigation, login and follow calls.
 */
class LeagueVH(view: View, private val mFragment: BaseFragment) : BaseViewHolder<BaseListModel>(view)
{
    companion object Factory
    {
        // Inflates the row layout without attaching it, because the RecyclerView attaches it
        // itself.
        fun create(parent: ViewGroup, mFragment: BaseFragment): LeagueVH
        {
            val layoutView =
                LayoutInflater.from(parent.context).inflate(R.layout.item_layout_league_vh, parent, false)
            return LeagueVH(layoutView, mFragment)
        }
    }

    /**
     * Model from the latest bindData call, or null before the first bind or when the last model
     * was not an ExpertAllInfo.
     */
    private var expert: ExpertAllInfo? = null

    // Expert whose follow request is resumed once login completes
    private var pendingUserId: Long = 0L

    /**
     * Lazy so the binding is created on first use; the property initializer below and init both
     * touch it during construction.
     */
    private val binding: ItemLayoutLeagueVhBinding by lazy {
        ItemLayoutLeagueVhBinding.bind(view)
    }

    // Avatar border width from the inflated layout, restored for rows without a crown
    private val defaultAvatarBorderWidth = binding.avatar.borderWidth

    init
    {
        binding.root.setOnClickListener {
            onCardClick(it)
        }
        binding.followText.setOnClickListener {
            onFollowButtonClick(it)
        }
        binding.otherSchemeText.setOnClickListener {
            onFollowActionClick(it)
        }
    }

    private fun onCardClick(v: View?)
    {
        GalaxyTracker.logEvent("Follow", "关注-专家")
        expert?.let { e ->
            val status = e.eStatus
            // An eStatus of 1 shows a toast and skips navigation entirely.
            if (status != null && status == 1)
            {
                ToastHelper.showToast("该专家已下线")
                return@let
            }
            e.userId?.let { uid ->
                ExpertEventReporter.openExpertDetailFromList("league", uid.toLong())
                ExpInfoProfileFragment
                    .start(
                        context = mFragment.activity,
                        linkInfo = mFragment.pageInfo.createLinkInfo("内容列表区域", ""),
                        expId = uid.toLong(),
                        accountType = expert?.accountType
                    )
            }
        }
    }

    private fun onFollowButtonClick(v: View?)
    {
        toggleFollow()
    }

    private fun onFollowActionClick(v: View)
    {
        // This opens the same profile as a card tap, but through the view's context with scrollToPosition 1,
        // and it has no eStatus check.
        GalaxyTracker.logEvent("Follow", "关注-专家")
        expert?.let { e ->
            e.userId?.let { uid ->
                ExpertEventReporter.openExpertDetailFromList("league", uid.toLong())
                ExpInfoProfileFragment
                    .start(
                        context = v.context,
                        linkInfo = mFragment.pageInfo.createLinkInfo("内容列表区域", ""),
                        expId = uid.toLong(),
                        scrollToPosition = 1,
                        accountType = expert?.accountType
                    )
            }
        }
    }

    private fun toggleFollow()
    {
        // Nothing happens before a model is bound.
        expert?.let { e ->
            if (!UserUtil.isLogin())
            {
                ExpertEventReporter.clickLoginExpert()
                LoginActivity.LAUNCHER.start(mFragment.activity, mFragment.pageInfo.createLinkInfo("", "4"))

                // EventBus throws if the same subscriber registers twice, so repeated taps while
                // logged out must not register again.
                if (!EventBus.getDefault().isRegistered(this))
                {
                    EventBus.getDefault().register(this)
                }
                // If userId is null, pendingUserId keeps its old value, which starts at 0.
                if (e.userId != null)
                {
                    pendingUserId = e.userId!!.toLong()
                }
                LogUtil.log("followRequest11", "followRequest: $pendingUserId")

                return
            }

            // Blocks double taps while the request runs; updateFollowIcon turns the button back
            // on.
            binding.followText.isEnabled = false

            ExpertEventReporter.toggleFollowExpertCard(
                follow = e.hasFollowed != true,
                expertId = e.userId
            )

            FollowManager.follow(
                mFragment.activity,
                e.hasFollowed,
                e.userId,
                object : FollowManager.FollowListener
                {
                    override fun onFollowEvent(event: FollowEvent)
                    {
                        // Only the event for this expert counts, matched by type and by id
                        // converted to Long.
                        if (event.type == "expert" && event.id == e.userId?.toLong())
                        {
                            // The holder may have been rebound to another expert before the
                            // callback arrives. In that case only the captured model's flag is
                            // updated, so the current row's icon is left alone.
                            if (this@LeagueVH.expert === e)
                            {
                                updateFollowStatus(event.hasFollow)
                            } else
                            {
                                e.hasFollowed = event.hasFollow
                            }
                        }
                    }
                })

            // Picks the analytics event from e.hasFollowed as it reads here, which is the state
            // the tap acted on unless the listener has already run.
            if (e.hasFollowed == true)
            {
                GalaxyTracker.logEvent("Follow", "专家-已关注")
            } else
            {
                GalaxyTracker.logEvent("Follow", "专家-关注")
            }
        }
    }

    /**
     * Writes the result into the bound model so a later rebind of the same model shows the same
     * state.
     */
    private fun updateFollowStatus(followed: Boolean)
    {
        LogUtil.log("refreshFollowStatus", "refreshFollowStatus: $followed")
        this@LeagueVH.expert?.let { d ->
            d.hasFollowed = followed
            updateFollowIcon(d.hasFollowed)
        }
    }

    private fun updateFollowIcon(hasFollowed: Boolean?)
    {
        binding.followText.isEnabled = true
        if (hasFollowed == true)
        {
            binding.followText.setBackgroundResource(R.drawable.ic_follow_true)
        } else
        {
            binding.followText.setBackgroundResource(R.drawable.ic_follow_false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent)
    {
        // Unregisters on the first login event of any outcome, so a cancelled login drops the
        // pending follow until the next tap.
        EventBus.getDefault().unregister(this)
        if (event.isLogin == null) return
        if (event.isLogin!!)
        {
            // The retry runs only if the holder still shows the expert whose follow started the
            // login. A row rebound during login will not follow a different expert.
            expert?.let { d ->
                if (pendingUserId == d.userId?.toLong())
                {
                    toggleFollow()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindData(m: BaseListModel?)
    {
        // Models of any other type are ignored, leaving expert and the views from the previous
        // bind.
        if (m !is ExpertAllInfo) return
        this@LeagueVH.expert = m

        // Each branch sets the crown image, border and text colors, because recycled holders
        // otherwise keep the styling of the row they last showed. The else branch clears the crown
        // with resource 0 and restores the layout's border width.
        when (m.position)
        {
            0 ->
            {
                binding.avatarBack.setImageResource(R.mipmap.ic_crown_gold)
                binding.avatar.borderColor = Color.parseColor("#FFDA6E")
                binding.avatar.borderWidth = dpToPxInt(2)
                binding.positionText.setTextColor(Color.parseColor("#FE4144"))
                binding.positionTitleText.setTextColor(Color.parseColor("#FE4144"))
            }

            1 ->
            {
                binding.avatarBack.setImageResource(R.mipmap.ic_crown_silver)
                binding.avatar.borderColor = Color.parseColor("#D3DAF3")
                binding.avatar.borderWidth = dpToPxInt(2)
                binding.positionText.setTextColor(Color.parseColor("#FE4144"))
                binding.positionTitleText.setTextColor(Color.parseColor("#FE4144"))
            }

            2 ->
            {
                binding.avatarBack.setImageResource(R.mipmap.ic_crown_copper)
                binding.avatar.borderColor = Color.parseColor("#E4D4A0")
                binding.avatar.borderWidth = dpToPxInt(2)
                binding.positionText.setTextColor(Color.parseColor("#FE4144"))
                binding.positionTitleText.setTextColor(Color.parseColor("#FE4144"))
            }

            else ->
            {
                binding.avatarBack.setImageResource(0)
                binding.avatar.borderColor = Color.parseColor("#E9E9E9")
                binding.avatar.borderWidth = defaultAvatarBorderWidth
                binding.positionText.setTextColor(context.getColor(R.color.text3))
                binding.positionTitleText.setTextColor(context.getColor(R.color.text3))
            }
        }

        // Position is zero-based, so position 0 is shown as 1.
        expert?.let {
            it.position?.let { position ->
                binding.positionText.text = "${position.toInt() + 1}"
            }
        }

        GlideUtil.loadImageWithError(
            context,
            expert?.avatar,
            binding.avatar,
            R.mipmap.default_avatar_174
        )
        binding.nickname.text = expert?.nickname ?: ""
        binding.slogan.text = expert?.slogan ?: ""
        binding.packServiceIcon.visibility = if (expert?.packService == 1) View.VISIBLE else View.GONE
        binding.voteIcon.visibility = if (expert?.voteLabel == true) View.VISIBLE else View.GONE

        // A positive trustLabel, such as 3, shows voteLayout with the text "3月". It also hides
        // voteIcon, overriding the visibility set from voteLabel just above.
        if ((expert?.trustLabel ?: 0) > 0)
        {
            binding.voteLayout.visibility = View.VISIBLE
            binding.returningCustomerText.text = "${expert?.trustLabel ?: 0}月"
            binding.voteIcon.visibility = View.GONE
        } else
        {
            binding.voteLayout.visibility = View.GONE
        }

        // Any trend other than 0 loads a Lottie asset named after its value. For example, trend 2
        // loads lottie/lottie_trend_2.json and starts playing it.
        if (expert?.trend != 0)
        {
            binding.expTrendGif.visibility = View.VISIBLE
            binding.expTrendGif.setAnimation("lottie/lottie_trend_${expert?.trend}.json")
            binding.expTrendGif.playAnimation()
        } else
        {
            binding.expTrendGif.visibility = View.GONE
        }

        // INVISIBLE rather than GONE keeps the description's space in the layout when there is no
        // text.
        binding.otherSchemeText.visibility = if (expert?.threadDescribe == null) View.INVISIBLE else View.VISIBLE
        binding.otherSchemeText.text = expert?.threadDescribe

        // The follow icon and its enabled state are refreshed only when hasFollowed is known; a
        // null value leaves them as they were.
        expert?.let { d ->
            d.hasFollowed?.let { updateFollowIcon(it) }
        }
    }

}
