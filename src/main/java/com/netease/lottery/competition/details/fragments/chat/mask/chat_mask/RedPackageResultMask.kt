/*
 * Shows the amount won by a successful grab, with a link to the red packet's details.
 * GrabRedPackagePopup opens it for status 3. It sets its content and the given height in the
 * constructor, ignores outside taps and draws no background of its own. It registers with a
 * ChatFragment host between onShowing and onDismiss.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.chat_mask

import android.graphics.drawable.Drawable
import android.view.View
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.competition.details.fragments.chat.ChatFragment
import com.netease.lottery.competition.details.fragments.red_pocket.details.RedPocketDetailFragment
import com.netease.lottery.databinding.RedPackageResultMaskBinding
import com.netease.lottery.network.websocket.model.ChatGrabRedPackageModel
import razerdp.basepopup.BasePopupWindow

class RedPackageResultMask : BasePopupWindow {
    val fragment: BaseFragment
    private val model: ChatGrabRedPackageModel
    val binding: RedPackageResultMaskBinding by lazy {
        RedPackageResultMaskBinding.inflate(fragment.layoutInflater)
    }

    companion object {
        private fun onCloseClick(mask: RedPackageResultMask, view: View) {
            mask.dismiss()
        }

        private fun onDetailClick(mask: RedPackageResultMask, view: View) {
            RedPocketDetailFragment.start(
                context = mask.binding.root.context,
                redBizId = mask.model.redBizId
            )
        }

        /**
         * Returns null when mMaskHeight or model is null. For example, create(f, data, null) gives
         * null, and the caller's ?.showPopupWindow() then shows nothing.
         */
        fun create(
            mFragment: BaseFragment,
            model: ChatGrabRedPackageModel?,
            mMaskHeight: Int?,
        ): RedPackageResultMask? {
            if (mMaskHeight == null) {
                return null
            }
            return model?.let { _model ->
                RedPackageResultMask(
                    mFragment = mFragment,
                    model = _model,
                    mMaskHeight = mMaskHeight
                )
            }
        }
    }

    constructor(
        mFragment: BaseFragment,
        model: ChatGrabRedPackageModel,
        mMaskHeight: Int,
    ) : super(mFragment) {
        this.fragment = mFragment
        this.model = model

        // Needs fragment already assigned, since this first use of binding inflates it through
        // fragment.layoutInflater.
        setContentView(binding.root)
        setHeight(mMaskHeight)
    }

    override fun onShowing() {
        super.onShowing()
        (fragment as? ChatFragment)?.addOverlay(this)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setOutSideDismiss(false)
        setBackground(null as Drawable?)
        with(binding) {
            close.setOnClickListener {
                onCloseClick(this@RedPackageResultMask, it)
            }
            // Details open by the redBizId in the grab response held as model.
            lookLuck.setOnClickListener {
                onDetailClick(this@RedPackageResultMask, it)
            }
            // A missing grabRed shows as "0". The amount is printed as a plain number with no
            // formatting or unit, so 150L becomes "150".
            val grabMoney = model.grabRed ?: 0L
            money.text = grabMoney.toString()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        (fragment as? ChatFragment)?.removeOverlay(this)
    }
}
