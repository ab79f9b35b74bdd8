/*
 * Shows the popup for a red packet that is already fully claimed, with the nickname from the given
 * userInfo and a link to the packet's detail page. GrabRedPackagePopup builds it for grab status
 * 2. Like the other popups here, it ignores outside taps, draws no background of its own and
 * registers with a ChatFragment host between onShowing and onDismiss.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.chat_mask

import android.graphics.drawable.Drawable
import android.view.View
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.competition.details.fragments.chat.ChatFragment
import com.netease.lottery.competition.details.fragments.red_pocket.details.RedPocketDetailFragment
import com.netease.lottery.databinding.RedPackageNoMoneyMaskBinding
import com.netease.lottery.network.websocket.model.ChatGrabRedPackageModel
import com.netease.lottery.network.websocket.model.UserInfo
import razerdp.basepopup.BasePopupWindow

class NoRedPackageMask : BasePopupWindow {
    val fragment: BaseFragment
    private val model: ChatGrabRedPackageModel
    /**
     * Non-null here, because create returns no mask when userInfo is missing.
     */
    private val userInfo: UserInfo
    val binding: RedPackageNoMoneyMaskBinding by lazy {
        RedPackageNoMoneyMaskBinding.inflate(fragment.layoutInflater)
    }

    companion object {
        private fun onCloseClick(mask: NoRedPackageMask, view: View) {
            mask.dismiss()
        }

        private fun onDetailClick(mask: NoRedPackageMask, view: View) {
            RedPocketDetailFragment.start(
                context = mask.binding.root.context,
                redBizId = mask.model.redBizId
            )
        }

        /**
         * Needs mMaskHeight, model and userInfo. If any of them is null the result is null, and
         * the caller's safe call then shows nothing.
         */
        fun create(
            mFragment: BaseFragment,
            model: ChatGrabRedPackageModel?,
            userInfo: UserInfo?,
            mMaskHeight: Int?,
        ): NoRedPackageMask? {
            if (mMaskHeight == null) {
                return null
            }
            return model?.let { _model ->
                userInfo?.let { _userInfo ->
                    NoRedPackageMask(
                        mFragment = mFragment,
                        model = _model,
                        userInfo = _userInfo,
                        mMaskHeight = mMaskHeight
                    )
                }
            }
        }
    }

    constructor(
        mFragment: BaseFragment,
        model: ChatGrabRedPackageModel,
        userInfo: UserInfo,
        mMaskHeight: Int,
    ) : super(mFragment) {
        this.fragment = mFragment
        this.model = model
        this.userInfo = userInfo

        // Must run after fragment is assigned, because reading binding inflates it through
        // fragment.layoutInflater.
        setContentView(binding.root)
        // The height is applied here and not stored, since nothing else in this class reads it.
        setHeight(mMaskHeight)
    }

    override fun onShowing() {
        // Only a ChatFragment host is told about the popup, and onDismiss removes it again.
        super.onShowing()
        (fragment as? ChatFragment)?.addOverlay(this)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setOutSideDismiss(false)
        // Clears the popup's background drawable so only the inflated layout draws.
        setBackground(null as Drawable?)
        with(binding) {
            close.setOnClickListener {
                onCloseClick(this@NoRedPackageMask, it)
            }
            // Opens details using model.redBizId, the packet id returned by the grab request.
            lookLuck.setOnClickListener {
                onDetailClick(this@NoRedPackageMask, it)
            }
            userName.text = userInfo.nickname
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        (fragment as? ChatFragment)?.removeOverlay(this)
    }
}
