/*
 * Shows a popup over the chat that claims a red packet for one match and then swaps itself for a
 * result popup. Tapping the button disables it, starts its frame animation and asks YiDunManager
 * for a token. Only a result other than ErrorCodes.failCode sends the grab request with the
 * packet's redBizId and matchId. On success it posts UserInfoEvent, closes itself, opens
 * NoRedPackageMask or RedPackageResultMask at the same maskHeight depending on the returned
 * status, and posts GrabRedPackageEvent. While shown, the popup registers with a ChatFragment host
 * through addOverlay and removeOverlay.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.chat_mask

import android.graphics.drawable.Drawable
import android.graphics.drawable.AnimationDrawable
import android.view.View
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.competition.details.fragments.chat.ChatFragment
import com.netease.lottery.competition.details.fragments.red_pocket.details.RedPocketDetailFragment
import com.netease.lottery.databinding.RedPackageMaskBinding
import com.netease.lottery.event.GrabRedPackageEvent
import com.netease.lottery.event.UserInfoEvent
import com.netease.lottery.manager.popup.dialog.FixNicknameDialog
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.network.websocket.livedata.SendChatMsgError
import com.netease.lottery.network.websocket.model.ChatGrabRedPackageMessageModel
import com.netease.lottery.network.websocket.model.ChatGrabRedPackageModel
import com.netease.lottery.network.websocket.model.LiveChatBody
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.manager.yiDun.ResultCallback
import com.netease.lottery.manager.yiDun.YiDunManager
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R
import org.greenrobot.eventbus.EventBus
import razerdp.basepopup.BasePopupWindow

class GrabRedPackagePopup : BasePopupWindow {
    val fragment: BaseFragment
    val model: LiveChatBody
    val matchId: Long
    /**
     * Kept so the popup opened after a grab gets the same height as this one.
     */
    private val maskHeight: Int
    val binding: RedPackageMaskBinding by lazy {
        RedPackageMaskBinding.inflate(fragment.layoutInflater)
    }

    companion object {
        private fun onCloseClick(popup: GrabRedPackagePopup, view: View) {
            popup.dismiss()
        }

        /**
         * The button is disabled before the token request, so further taps are ignored until
         * setLoading(false) runs on failure or on the server's answer.
         */
        private fun onGrabClick(popup: GrabRedPackagePopup, view: View) {
            popup.setLoading(true)
            YiDunManager.instance.requestToken(YiDunResultListener(popup))
        }

        private fun onDetailClick(popup: GrabRedPackagePopup, view: View) {
            // Null when model.data is not a ChatGrabRedPackageMessageModel or has no content, and
            // the detail screen is then started with a null redBizId.
            val redEnvelopeId =
                (popup.model.data as? ChatGrabRedPackageMessageModel?)?.content?.redBizId
            RedPocketDetailFragment.start(
                context = popup.binding.root.context,
                redBizId = redEnvelopeId,
            )
        }

        /**
         * Holds the popup so the token callback can continue the grab. The Int result is only
         * compared with ErrorCodes.failCode and is not passed on to the request.
         */
        private class YiDunResultListener(private val popup: GrabRedPackagePopup) : ResultCallback {
            override fun onResult(result: Int) {
                if (result == ErrorCodes.failCode) {
                    popup.setLoading(false)
                    ToastHelper.showToastById(R.string.default_network_error_retry)
                } else {
                    popup.grabRedPacket(popup.matchId)
                }
            }
        }

        /**
         * Returns null when mMaskHeight or model is null. For example, create(f, body, 5L, null)
         * yields null even when body is valid.
         */
        fun create(
            mFragment: BaseFragment,
            model: LiveChatBody?,
            matchId: Long,
            mMaskHeight: Int?,
        ): GrabRedPackagePopup? {
            if (mMaskHeight == null) {
                return null
            }
            return model?.let { _model ->
                GrabRedPackagePopup(
                    mFragment = mFragment,
                    model = _model,
                    matchId = matchId,
                    mMaskHeight = mMaskHeight
                )
            }
        }
    }

    constructor(
        mFragment: BaseFragment,
        model: LiveChatBody,
        matchId: Long,
        mMaskHeight: Int,
    ) : super(mFragment) {
        this.fragment = mFragment
        this.model = model
        this.matchId = matchId
        this.maskHeight = mMaskHeight

        // Must run after fragment is assigned, because reading binding here inflates it through
        // fragment.layoutInflater.
        setContentView(binding.root)
        setHeight(mMaskHeight)
    }

    override fun onShowing() {
        // Registration happens only when the host is a ChatFragment. onDismiss undoes it, and
        // other BaseFragment hosts track nothing.
        super.onShowing()
        (fragment as? ChatFragment)?.addOverlay(this)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Outside taps do not close the popup. It stays open until code dismisses it, such as the
        // close button or a grab that returns data.
        setOutSideDismiss(false)
        setBackground(null as Drawable?)
        with(binding) {
            animationGrabRedPackage.setOnClickListener {
                onGrabClick(this@GrabRedPackagePopup, it)
            }
            close.setOnClickListener {
                onCloseClick(this@GrabRedPackagePopup, it)
            }
            // The detail link shows only when the message's userId equals the logged-in user's. A
            // missing userInfo gives null, so the link then shows only if getUserId() is also
            // null.
            lookLuck.run {
                setVisibility(
                    if (model.data?.userInfo?.userId == UserUtil.getUserId()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                )
                this.setOnClickListener {
                    onDetailClick(this@GrabRedPackagePopup, it)
                }
            }
            val userInfo = model.data?.userInfo
            userName.text = userInfo?.nickname
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        (fragment as? ChatFragment)?.removeOverlay(this)
    }

    /**
     * If the background is not an AnimationDrawable, only the enabled state changes. When
     * stopping, the animation is reset to frame 0 so the next start plays from the first frame.
     */
    fun setLoading(loading: Boolean) {
        with(binding) {
            val drawable = animationGrabRedPackage.background as? AnimationDrawable?
            if (loading) {
                animationGrabRedPackage.isEnabled = false
                drawable?.start()
            } else {
                animationGrabRedPackage.isEnabled = true
                drawable?.stop()
                drawable?.selectDrawable(0)
            }
        }
    }

    private fun grabRedPacket(matchInfoId: Long) {
        // When content is null, the request goes out with a null redBizId.
        val content = (model.data as? ChatGrabRedPackageMessageModel?)?.content
        RetrofitClient.apiService.grabRedPackage(
            content?.redBizId,
            matchInfoId
        ).enqueue(object : BaseCallback<ApiBaseKotlin<ChatGrabRedPackageModel>>() {
            override fun onSuccess(result: ApiBaseKotlin<ChatGrabRedPackageModel>?) {
                // Loading ends and UserInfoEvent is posted before the data check. If result or
                // result.data is null, the popup stays open with its button re-enabled and no
                // GrabRedPackageEvent is sent.
                setLoading(false)
                EventBus.getDefault().post(UserInfoEvent())
                result?.data?.let {
                    this@GrabRedPackagePopup.dismiss()
                    // Any status other than 2 or 3 maps to null, so no follow-up popup appears,
                    // but GrabRedPackageEvent is still posted. NoRedPackageMask.create also gives
                    // null when the chat message has no userInfo.
                    when (it.status) {
                        2 -> {
                            // 已领完
                            NoRedPackageMask.create(
                                mFragment = fragment,
                                model = it,
                                userInfo = model.data?.userInfo,
                                mMaskHeight = maskHeight
                            )
                        }

                        3 -> {
                            // 领取成功
                            RedPackageResultMask.create(
                                mFragment = fragment,
                                model = it,
                                mMaskHeight = maskHeight
                            )
                        }

                        else -> null
                    }?.showPopupWindow()
                    // Carries this popup's matchId together with the data the server returned.
                    EventBus.getDefault().post(
                        GrabRedPackageEvent(
                            matchId = matchId,
                            model = it
                        )
                    )
                }
            }

            override fun onFailureDetail(code: Int, errorMessage: String?) {
                setLoading(false)
                // Loading ends first in every case, so the button can be tapped again. The
                // nickname error opens FixNicknameDialog, ErrorCodes.failCode shows the generic
                // network-error string, and any other code shows the server's errorMessage.
                if (code == SendChatMsgError.CHAT_MSG_SEND_NICKNAME_ERROR.id) {
                    FixNicknameDialog.show(fragment.activity)
                } else if (code == ErrorCodes.failCode) {
                    ToastHelper.showToastById(R.string.default_network_error)
                } else {
                    ToastHelper.showToast(errorMessage)
                }
            }
        })
    }
}
