/*
 * Presents a two-button panel for switching the chat user between the normal and VIP identities,
 * and sends the switch request to the server. Room info from the view model flows through the
 * observer into setUserInfo. setUserInfo caches the channel, nickname, level ids and VIP right in
 * fields, then redraws the panel through refreshUi and updateButtons. The button handlers read
 * those cached fields, so a tap made before any room info has arrived passes null for the mq name
 * and channel id. A successful request updates the buttons, adjusts the fragment's current user
 * level locally and dismisses the mask; a failure only hides the loading view and shows the server
 * message.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.netease.lotterynews.R
import com.netease.lottery.app.AppConfig
import app.analytics2.GalaxyTracker
import com.netease.lottery.competition.details.fragments.chat.ChatFragment
import com.netease.lottery.competition.details.fragments.chat.ChatViewModel
import com.netease.lottery.databinding.ViewSwitchuseridentifyBinding
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.ApiBase
import com.netease.lottery.model.ChatRoomInfoBean
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.network.websocket.livedata.ChatUserLevel
import com.netease.lottery.network.websocket.livedata.MQ
import com.netease.lottery.util.GlideUtil

class SwitchIdentityMask(private val manager: BottomMaskManager,
                         private val chatFragment: ChatFragment) : MaskItem() {
    companion object Factory {
        /**
         * These are the identity codes passed as the level argument of the switch request and to
         * updateButtons: 0 means normal and 1 means VIP. Outside code reaches them only through
         * the two getters.
         */
        private var NORMAL_USER_TYPE = 0  // 0 C端用户 1 V端用户
        private var VIP_USER_TYPE = 1 // 0 C端用户 1 V端用户

        fun getNormalType(): Int {
            return NORMAL_USER_TYPE
        }

        fun getVipType(): Int {
            return VIP_USER_TYPE
        }

        fun create(maskManager: BottomMaskManager,
                   chatFragment: ChatFragment): SwitchIdentityMask {
            return SwitchIdentityMask(maskManager, chatFragment)
        }
    }

    /**
     * These fields are cached from the latest room info by setUserInfo and read by refreshUi and
     * the click handlers. They stay null until the first room info with a user arrives.
     */
    private var mqName: String? = null
    private var channelId: String? = null
    private var userLevelId: Int? = null
    private var realLevelId: Int? = null
    private var vipRight: Boolean? = null
    private var nickName: String? = null

    val binding: ViewSwitchuseridentifyBinding by lazy {
        ViewSwitchuseridentifyBinding.inflate(
                LayoutInflater.from(manager.context))
    }

    private val roomInfoObserver = Observer<ChatRoomInfoBean> {
        val user = it?.user ?: return@Observer

        // VIP right is derived from the real level, not the active one, so a VIP user who is
        // currently in normal mode still has vipRight true and can switch back.
        val userConfig = ChatViewModel.getUserConfig()[user.realLevelId]
        val isVip = userConfig?.vipRight == true

        // The live-chat message-queue type and the match id, as a string, become the mq name and
        // channel id later sent with the switch request.
        setUserInfo(
                MQ.LIVE_CHAT.type,
                chatFragment.matchId.toString(),
                user.nickname,
                user.userLevelId,
                user.realLevelId,
                isVip)
    }

    init {
        // Set before observing, because observe can deliver the current room info right away once
        // the fragment view is started.
        hideSendLayout = true
        chatFragment.chatViewModel.roomInfoLiveData.observe(chatFragment.viewLifecycleOwner, roomInfoObserver)
        binding.normalButton.setOnClickListener(::onNormalIdentityClick)
        binding.vipButton.setOnClickListener(::onVipIdentityClick)
    }

    private fun onNormalIdentityClick(view: View) {
        switchIdentity(
                mqName,
                channelId,
                NORMAL_USER_TYPE)
    }

    private fun onVipIdentityClick(view: View) {
        // Without VIP right, the VIP button opens the VIP web page instead of sending a switch
        // request.
        if (vipRight == true) {
            switchIdentity(
                    mqName,
                    channelId,
                    VIP_USER_TYPE)
        } else {
            DefaultWebFragment.open(manager.context,
                                    "",
                                    "${AppConfig.hostUrl}offline/vip.html?navhidden=1")
        }
    }

    /**
     * Chooses the in-use button from the cached state. A user with VIP right is shown in normal
     * mode when the active level differs from the real level, and in VIP mode when they match. A
     * user without VIP right is always shown in normal mode. Example: real 4 and active 4 gives
     * VIP in use, while real 4 and active 2 gives normal in use.
     */
    private fun refreshUi() {
        binding.normalName.setText(nickName)
        binding.vipName.setText(nickName)

        if (vipRight == true) {
            realLevelId?.let {
                val userConfig = ChatViewModel.getUserConfig()[it]
                val icon = userConfig?.levelIcon ?: ""
                // The level icon is loaded only when the config holds a non-empty icon, with a
                // fallback image on load error; otherwise the VIP icon view keeps what it showed
                // before.
                if (!TextUtils.isEmpty(icon)) {
                    GlideUtil.loadImageWithError(binding.root.context,
                                                 icon,
                                                 binding.vipIcon,
                                                 R.mipmap.icon_vip)
                }
            }

            if (realLevelId != userLevelId) {
                //1. 处于普通时
                updateButtons(NORMAL_USER_TYPE)
            } else {
                // 处于vip时
                updateButtons(VIP_USER_TYPE)
            }
        } else {
            // 普通用户限制
            updateButtons(NORMAL_USER_TYPE)
        }
    }

    private fun setUserInfo(
            mqName: String?,
            channelId: String?,
            nickName: String?,
            userLevelId: Int,
            realLevelId: Int,
            vipRight: Boolean) {
        this.mqName = mqName
        this.channelId = channelId
        this.nickName = nickName
        this.userLevelId = userLevelId
        this.realLevelId = realLevelId
        this.vipRight = vipRight
        // Redraws immediately, so each room info update is reflected in the panel.
        refreshUi()
    }

    @SuppressLint("SetTextI18n")
    private fun updateButtons(userType: Int) {
        if (userType == NORMAL_USER_TYPE) {
            // C端用户
            binding.normalButton.setText("使用中")
            binding.normalButton.setTextColor(ContextCompat.getColor(manager.context, R.color.text4))
            binding.normalButton.background = null
            binding.normalButton.isEnabled = false

            if (vipRight == true) {
                // 是VIP
                binding.vipButton.setText("使用")
                binding.vipButton.setTextColor(ContextCompat.getColor(manager.context, R.color._FFEFD699))
                binding.vipButton.setBackgroundResource(R.drawable.switch_user_identifyz_vip_bg)
            } else {
                binding.vipButton.setText("开通VIP")
                binding.vipButton.setTextColor(ContextCompat.getColor(manager.context, R.color._FFEFD699))
                binding.vipButton.setBackgroundResource(R.drawable.switch_user_identifyz_vip_bg)
            }
            binding.vipButton.isEnabled = true
        } else if (userType == VIP_USER_TYPE) {
            // V端用户
            binding.normalButton.setText("使用")
            binding.normalButton.setTextColor(ContextCompat.getColor(manager.context, R.color.text5))
            binding.normalButton.setBackgroundResource(R.drawable.switch_user_identifyz_normal_bg)
            binding.normalButton.isEnabled = true

            binding.vipButton.setText("使用中")
            binding.vipButton.setTextColor(ContextCompat.getColor(manager.context, R.color.text4))
            binding.vipButton.background = null
            binding.vipButton.isEnabled = false
        }
    }

    /**
     * 切换用户身份
     *
     * @param mqName      mq名称
     * @param channelId   渠道ID
     * @param switchUserLevel 0：切换成普通用户， 1：切换成VIP用户
     */
    private fun switchIdentity(
            mqName: String?,
            channelId: String?,
            switchUserLevel: Int) {
        GalaxyTracker.logEvent("Match_Tab", "聊天室-身份切换")
        // The loading view stays visible until one of the two callbacks hides it.
        showLoading(true)
        RetrofitClient.apiService.switchUserLevel(
                mqName,
                channelId,
                switchUserLevel).enqueue(object : BaseCallback<ApiBase>() {
            override fun onSuccess(result: ApiBase) {
                showLoading(false)
                // The buttons are set from the requested level right away, without waiting for new
                // room info.
                updateButtons(switchUserLevel)
                // 修改本地用户变量
                if (switchUserLevel == getVipType()) {
                    // Switching to VIP copies the real level into the active level, which makes
                    // them equal as refreshUi's VIP test expects. Switching to normal sets the
                    // active level to CHAT_USER_LEVEL_9's id. Only the fragment's current user
                    // changes; this mask's cached fields keep their old values.
                    chatFragment.getCurrentUser()?.let {
                        chatFragment.getCurrentUser()?.userLevelId = it.realLevelId
                    }
                } else if (switchUserLevel == getNormalType()) {
                    chatFragment.getCurrentUser()?.let {
                        it.userLevelId = ChatUserLevel.CHAT_USER_LEVEL_9.levelId
                    }
                }
                if (switchUserLevel == getVipType()) {
                    ToastHelper.showToast("您当前为尊贵模式")
                } else {
                    ToastHelper.showToast("您当前为普通模式")
                }
                // The mask is dismissed only on success; on failure it stays open, so the user can
                // tap again.
                dismiss()
            }

            // Only the loading view is hidden here; the buttons and the user's level keep their
            // previous values.
            override fun onFailureMessage(message: String?) {
                showLoading(false)
                ToastHelper.showToast(message)
            }
        })
    }

    override fun onDestroy() {
        // Stops observer callbacks once the mask is destroyed, rather than waiting for the
        // fragment's view lifecycle to end.
        chatFragment.chatViewModel.roomInfoLiveData.removeObserver(roomInfoObserver)
        super.onDestroy()
    }

    override fun getView(): View {
        return binding.root
    }

    /**
     * Left empty: this panel is refreshed only by room info updates and by switch results, not
     * each time it is shown.
     */
    override fun onShow() {
    }
    /**
     * Switches between VISIBLE and GONE, so the hidden loading view takes no layout space.
     */
    fun showLoading(show: Boolean) {
        if (show) {
            binding.loading.visibility = View.VISIBLE
        } else {
            binding.loading.visibility = View.GONE
        }
    }
}
