/*
 * Shows a lock-style tip panel whose wording, visibility and button depend on showPriceType, and
 * routes the button click to login or a purchase destination. The secondary constructors store
 * their arguments, then call updateView and initActionButton in that order. updateView sets text,
 * visibility and one of two colour palettes. initActionButton then sets the button's visibility a
 * second time, so its rule is the one that holds. Clicks read the same stored fields: fragment,
 * expId, showPriceType and accountType.
 */
package com.netease.lottery.new_scheme.view

import android.content.Context
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.netease.lottery.databinding.NewerTipsViewBinding
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.new_scheme.NewSchemeDetailFragment
import com.netease.lottery.new_scheme.ThreadDetailTracker
import com.netease.lottery.util.OpenNativeActivityUtil
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R

@StabilityInferred(parameters = 0)
class NewerTipsView : ConstraintLayout {
    /**
     * The layout is inflated into this view only on first access of binding, which in the
     * secondary constructors happens inside updateView.
     */
    private val binding: NewerTipsViewBinding by lazy {
        NewerTipsViewBinding.bind(View.inflate(context, R.layout.newer_tips_view, this))
    }

    /**
     * All of these are nullable; when fragment is null, the click handler passes a null activity
     * to login and navigation and skips setPendingBackPage.
     */
    private var fragment: NewSchemeDetailFragment? = null
    private var expId: Long? = null
    private var showPriceType:Int?=0
    private var accountType:Int?=null

    /**
     * isNeedBack toggles the background view; isDarkText picks between the two colour palettes in
     * updateView.
     */
    private var isNeedBack = true
    private var isDarkText = true

    companion object {}

    constructor(context: Context) : super(context) {
        accountType=showPriceType
        isNeedBack = true
        isDarkText = true
    }

    /**
     * Uses the background and dark text, just as the single-argument constructor does.
     */
    constructor(
        fragment: NewSchemeDetailFragment?,
        expId: Long?,
        showPriceType:Int?,
        accountType: Int?,
        context: Context
    ) : super(context) {
        isNeedBack = true
        isDarkText = true
        this.fragment = fragment
        this.expId = expId
        this.showPriceType=showPriceType
        this.accountType=accountType
        updateView()
        initActionButton()
    }

    /**
     * Same as the five-argument constructor but lets the caller turn off the background and switch
     * to the other text palette.
     */
    constructor(
        fragment: NewSchemeDetailFragment?,
        expId: Long?,
        showPriceType:Int?,
        accountType: Int?,
        isNeedBack: Boolean,
        isDarkText: Boolean,
        context: Context
    ) : super(context) {
        this.fragment = fragment
        this.expId = expId
        this.showPriceType=showPriceType
        this.accountType=accountType

        this.isNeedBack = isNeedBack
        this.isDarkText = isDarkText
        updateView()
        initActionButton()
    }

    private fun initActionButton() {
        // This runs after updateView and overrides its button visibility: for showPriceType 0,
        // updateView shows buyOther, then this line hides it because 0 is not 6 or 7.
        binding.buyOther.isVisible = showPriceType in setOf(7, 6)
        binding.buyOther.setOnClickListener { onActionClick(it) }
    }

    /**
     * Not logged in sends the user to login and records a pending back page so the fragment can
     * react on return; logged in goes to a purchase destination instead.
     */
    private fun onActionClick(v: View) {
        if (!UserUtil.isLogin()) {
            ThreadDetailTracker.trackClickLogin()
            LoginActivity.LAUNCHER.launch(fragment?.activity, null)
            fragment?.setPendingBackPage("page_back_newer_tips")
            return
        }
        ThreadDetailTracker.trackClickUnlockEntry()
        // Any value other than 7, including null, 6 and 10, opens native page 29; only 7 opens the
        // expert profile for expId with accountType.
        if (showPriceType!=7) {
            OpenNativeActivityUtil.openNativeActivity(fragment?.activity, 29, "")
        }else  {
            ExpInfoProfileFragment.launch(
                fragment?.activity,
                null,
                expId,
                accountType = accountType
            )
        }
    }

    private fun updateView() {
        // A null showPriceType falls to the else branch, which matches case 6; only case 10 hides
        // tips4 and the button.
        when (showPriceType) {
            7 -> {
                binding.tips2.text = "购买过该专家方案"
                binding.tips4.isVisible=true
                binding.buyOther.isVisible=true
            }

            6 -> {
                binding.tips2.text = "购买任意专家方案"
                binding.tips4.isVisible=true
                binding.buyOther.isVisible=true
            }
            10->{
                binding.tips2.text = "通过专家口令兑换绑定"
                binding.tips4.isVisible=false
                binding.buyOther.isVisible=false
            }
            else -> {
                binding.tips2.text = "购买任意专家方案"
                binding.tips4.isVisible=true
                binding.buyOther.isVisible=true
            }
        }
        // With isNeedBack false the background view is hidden, so the panel shows only its text
        // and button.
        binding.background.isVisible = isNeedBack

        // The dark-text branch uses the grey text colours with a red button; the other branch uses
        // one shared colour for the lock, tips1, tips3 and button text, plus a different button
        // background.
        if (isDarkText) {
            binding.lock.setColorFilter(ContextCompat.getColor(context, R.color.text_grey0))
            binding.tips1.setTextColor(context.getColor(R.color.text_grey0))
            binding.tips3.setTextColor(context.getColor(R.color.text_grey0))
            binding.tips4.setTextColor(context.getColor(R.color.text_grey1))
            binding.buyOther.setTextColor(ContextCompat.getColor(context, R.color.red1))
            binding.buyOther.setBackgroundResource(R.drawable.network_error_background)
        } else {
            binding.lock.setColorFilter(ContextCompat.getColor(context, R.color.scheme_free_before_text_dark))
            binding.tips1.setTextColor(ContextCompat.getColor(context, R.color.scheme_free_before_text_dark))
            binding.tips3.setTextColor(ContextCompat.getColor(context, R.color.scheme_free_before_text_dark))
            binding.tips4.setTextColor(context.getColor(R.color.text4))
            binding.buyOther.setTextColor(ContextCompat.getColor(context, R.color.scheme_free_before_text_dark))
            binding.buyOther.setBackgroundResource(R.drawable.ad_btn_bg_32)
        }
    }
}
