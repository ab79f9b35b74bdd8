/*
 * Builds the chat room's more-features panel and routes its four entries: sending a red pocket,
 * switching identity, opening the medal page and opening customer service. Every entry checks
 * login first and launches the login screen instead when the user is logged out. The identity icon
 * is kept current in two ways: the observer registered in init redraws it whenever the view model
 * publishes room info, and onShow redraws it from the current view-model user. onDestroy removes
 * that observer. Customer service shows a permission notice once for each user kind, remembered by
 * a preference flag, before opening the service page.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import com.netease.lotterynews.R
import com.netease.lottery.app.AppConfig
import app.analytics2.GalaxyTracker
import app.tracking.MatchEventTracker
import com.netease.lottery.competition.details.fragments.chat.ChatFragment
import com.netease.lottery.competition.details.fragments.chat.ChatViewModel
import com.netease.lottery.competition.details.fragments.red_pocket.send.RedPocketSendFragment
import com.netease.lottery.databinding.ChatMoreFeaturesMaskBinding
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.ChatRoomInfoBean
import com.netease.lottery.model.UserBean
import com.netease.lottery.normal.Dialog.NormalDialog
import com.netease.lottery.util.OpenNativeActivityUtil
import com.netease.lottery.util.SpUtil
import com.netease.lottery.util.UserUtil

/**
 * Created through Factory.create. manager supplies the context for inflation and for the login and
 * web screens, and chatFragment supplies the view model, match id and page info.
 */
class MoreFeaturesMask(private val manager: BottomMaskManager,
                       private val chatFragment: ChatFragment): MaskItem() {
    companion object Factory {
        fun create(maskManager: BottomMaskManager,
                   chatFragment: ChatFragment): MoreFeaturesMask {
            return MoreFeaturesMask(maskManager, chatFragment)
        }
    }

    /**
     * Inflated on first access. Because init sets click listeners on it, the layout is in practice
     * inflated as soon as the mask is constructed.
     */
    val binding: ChatMoreFeaturesMaskBinding by lazy {
        ChatMoreFeaturesMaskBinding.inflate(LayoutInflater.from(manager.context))
    }

    /**
     * Room info that is null or has no user is ignored, so the icon keeps its previous state until
     * a user arrives.
     */
    private val roomInfoObserver = Observer<ChatRoomInfoBean> {
        val user = it?.user ?: return@Observer
        updateIdentityIcon(user)
    }

    init {
        // Observation is bound to the fragment's view lifecycle, so LiveData drops it when that
        // view is destroyed; onDestroy removes it sooner.
        chatFragment.chatViewModel.roomInfoLiveData.observe(chatFragment.viewLifecycleOwner, roomInfoObserver)
        binding.sendRedPackageLayout.setOnClickListener(::onRedPocketClick)
        binding.identityLayout.setOnClickListener(::onSwitchIdentityClick)
        binding.starPointsLayout.setOnClickListener(::onMedalClick)
        binding.customerServiceLayout.setOnClickListener(::onServiceClick)
    }

    private fun onRedPocketClick(view: View) {
        if (!UserUtil.isLogin()) {
            LoginActivity.LAUNCHER.start(manager.context)
            return
        }

        val user = chatFragment.getViewModelUser()
        // Only a user whose isBlock equals 1 is refused here; a null user passes through to the
        // send screen, because null?.isBlock == 1 is false.
        if (user?.isBlock == 1) {
            // 账号异常不能发红包
            ToastHelper.showToast("您的账户异常")
            return
        }

        // The price configs come from the shared ChatFragment.config and are passed as null when
        // that config is not set.
        RedPocketSendFragment.start(manager.context,
                                    chatFragment.matchId,
                                    ChatFragment.config?.packPriceConfigs)
    }

    private fun onSwitchIdentityClick(view: View) {
        if (!UserUtil.isLogin()) {
            LoginActivity.LAUNCHER.start(manager.context)
            return
        }

        // A new identity mask is created on each tap and added on top of this one through the
        // manager.
        val mask = SwitchIdentityMask.create(manager, chatFragment)
        manager.addMask(mask, false)
    }

    private fun onMedalClick(view: View) {
        // Both analytics events are logged before the login check, so taps by logged-out users are
        // counted too.
        GalaxyTracker.logEvent("Match_Tab", "聊天室-球星积分")
        MatchEventTracker.trackOpenPoints()
        if (!UserUtil.isLogin()) {
            LoginActivity.LAUNCHER.start(manager.context)
            return
        }

        // Opens the medal page in a web fragment, titled from the my_medal string and carrying the
        // current page's link info.
        DefaultWebFragment.start(chatFragment.context,
                                 chatFragment.pageInfo.createLinkInfo(),
                                 chatFragment.getString(R.string.my_medal),
                                 "${AppConfig.hostUrl}offline/medal.html?navhidden=1")
    }

    private fun onServiceClick(view: View) {
        if (!UserUtil.isLogin()) {
            LoginActivity.LAUNCHER.start(manager.context)
            return
        }

        // A non-null cssInfo on the cached user model selects the VIP service path; otherwise,
        // including when the model itself is null, the normal path is used.
        if (UserUtil.getUserModel()?.cssInfo != null) {
            showPermissionTipsVip()
        } else {
            showPermissionTipsNormal()
        }
    }

    /**
     * On the first call this stores the flag and shows a notice about camera, album and microphone
     * use, and the service screen opens only from the confirm button. On later calls the screen
     * opens directly. Example: the first tap shows the dialog, and the second tap skips it.
     */
    private fun showPermissionTipsNormal() {
        val tipKey = "is_show_private_tips_normal"
        val isShowed = SpUtil.getBoolean(tipKey, false)
        if (isShowed) {
            OpenNativeActivityUtil.openNativeActivity(chatFragment.activity,
                                                      1000,
                                                      null,
                                                      chatFragment.pageInfo.createLinkInfo())
            return
        }
        // The flag is written before the dialog appears, so closing the dialog without confirming
        // still counts as having seen it, and the notice will not return.
        SpUtil.putBoolean(tipKey, true)
        NormalDialog.NormalDialogBuilder(binding.root.context)
                .setMessage("相机：在您开启相机权限后，您允许我方访问相机，以便使您可以拍摄、上传照片\n\n" +
                            "相册：在您开启相册权限后，您允许我们访问您的相册、图片，以便使您可以上传图片\n\n" +
                            "麦克风：在您开启麦克风权限后，您允许我们访问您的麦克风，以便您与在线客服进行语音沟通")
                .setPositiveButton("确定", ::onPermissionTipsNormalConfirmed)
                .build()
                .show()
    }

    /**
     * Confirm handler for the first-time dialog; it opens the same screen as the repeat path in
     * showPermissionTipsNormal.
     */
    private fun onPermissionTipsNormalConfirmed(view: View) {
        OpenNativeActivityUtil.openNativeActivity(chatFragment.activity,
                                                  1000,
                                                  null,
                                                  chatFragment.pageInfo.createLinkInfo())
    }

    /**
     * Follows the same once-only pattern as the normal path, but with its own flag and without the
     * microphone item, and it leads to the dedicated service web page.
     */
    private fun showPermissionTipsVip() {
        val tipKey = "is_show_private_tips_vip"
        val isShowed = SpUtil.getBoolean(tipKey, false)
        if (isShowed) {
            DefaultWebFragment.start(chatFragment.activity,
                                     null,
                                     "专属客服",
                                     "${AppConfig.hostUrl}html/im.html?navhidden=1")
            return
        }
        SpUtil.putBoolean(tipKey, true)
        NormalDialog.NormalDialogBuilder(binding.root.context)
                .setMessage("相机：在您开启相机权限后，您允许我方访问相机，以便使您可以拍摄、上传照片\n\n" +
                            "相册：在您开启相册权限后，您允许我们访问您的相册、图片，以便使您可以上传图片")
                .setPositiveButton("确定", ::onPermissionTipsVipConfirmed)
                .build()
                .show()
    }

    private fun onPermissionTipsVipConfirmed(view: View) {
        DefaultWebFragment.start(chatFragment.activity,
                                 null,
                                 "专属客服",
                                 "${AppConfig.hostUrl}html/im.html?navhidden=1")
    }

    /**
     * Shows the VIP icon only when the real level has vipRight in the user config and the active
     * level equals the real level. Example: real 3 with vipRight and active 3 gives the VIP icon;
     * active 7 gives the normal icon; a real level missing from the config also gives the normal
     * icon.
     */
    private fun updateIdentityIcon(user: UserBean) {
        val userConfig = ChatViewModel.getUserConfig()[user.realLevelId]
        val isVip = userConfig?.vipRight == true

        if (isVip) {
            if (user.realLevelId != user.userLevelId) {
                binding.identitySmallIcon.setImageResource(R.drawable.chat_identity_normal_icon)
            } else {
                binding.identitySmallIcon.setImageResource(R.drawable.chat_identity_vip_icon)
            }
        } else {
            binding.identitySmallIcon.setImageResource(R.drawable.chat_identity_normal_icon)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops icon updates once the mask is destroyed, rather than waiting for the fragment's
        // view to be destroyed.
        chatFragment.chatViewModel.roomInfoLiveData.removeObserver(roomInfoObserver)
    }


    override fun getView(): View {
        return binding.root
    }

    /**
     * Redraws the icon from the view model's current user each time the panel is shown. If there
     * is no user, the icon is left unchanged.
     */
    override fun onShow() {
        chatFragment.getViewModelUser()?.let {
            updateIdentityIcon(it)
        }
    }
}
