package com.netease.lottery.new_scheme

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.community.details.RewardExpertDialog
import com.netease.lottery.databinding.FragmentSchemeDetailBinding
import com.netease.lottery.manager.LotteryDialogGuard
import com.netease.lottery.manager.popup.dialog.FirstOrderCompletedDialog
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.BuySchemeTypeItem
import com.netease.lottery.model.GrouponInfoModel
import com.netease.lottery.model.SchemeDetailModel
import com.netease.lottery.my.MyPay.MyPayActivity
import com.netease.lottery.my.setting.MyPushActivity
import com.netease.lottery.new_scheme.groupon.GrouponShareDialogFragment
import com.netease.lottery.new_scheme.view.NewCouponShowView
import com.netease.lottery.normal.Dialog.NormalDialog
import com.netease.lottery.pay.PayManager
import com.netease.lottery.util.FlowUtil
import com.netease.lottery.util.SpUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.LoadingDialogHelper
import com.netease.lotterynews.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.libpag.PAGView
import app.share.SchemeShare
import java.util.concurrent.CopyOnWriteArrayList

class NewSchemeDetailFragment : LazyLoadBaseFragment() {

    private val cashPayHelper by lazy { NewSchemeCashPayDialogHelper() }

    private lateinit var binding: FragmentSchemeDetailBinding

    private var threadId: Long = 0

    private val loadingHelper by lazy {
        LoadingDialogHelper(this)
    }

    private val payManager by lazy {
        PayManager(activity)
    }

    private val listObserver: Observer<List<BaseListModel>> = Observer { data ->
        val isRefresh = viewModel2.value?.isRefresh ?: false
        val hasNext = viewModel2.value?.hasNext ?: false
        loadingHelper.setData(data, isRefresh, hasNext, loadAction = {
            fetchList()
        }, refreshAction = {
            fetchDetail()
        })
    }

    private val detailObserver = Observer<SchemeDetailModel> {
        // The model is stored before setData, so the dialogs and click handlers read the latest
        // detail.
        schemeDetail = it
        setData(it)
    }

    private val grouponObserver = Observer<GrouponInfoModel> {
        setupLayout(it)
    }

    private var isFollowAll: Boolean? = null

    private var schemeDetail: SchemeDetailModel? = null
    private var pendingBackPage: String? = null

    private var couponView: NewCouponShowView? = null

    private var usedCouponId: Long? = null

    private var expertDialogShown: Boolean = false

    private var isCouponDialogShown: Boolean = false
    private var isLoading: Boolean = false

    private var followAllChecked: Boolean = false

    private var isFollowed: Boolean = false

    private var buySchemeTypes: List<BuySchemeTypeItem>? = null

    private var isPaying: Boolean = false
    private var isSharing: Boolean = false

    private var isPaidFlag: Boolean = false

    private var themeWrapper: ContextThemeWrapper? = null

    private var callbacks: MutableList<ThreadIdProvider>? = null

    private val initialTab = 0

    private val handler6 = Handler()

    interface ThreadIdProvider {

        fun getId(): Long
    }

    private fun showCouponPopupDelayed() {
        // A coupon that is already in use opens the selector at once. The list arrives after the
        // view's show delay.
        usedCouponId?.let { showCouponSelector(it) }
        Handler().postDelayed({
            setCouponModels(
                getViewModel().schemeDetailLiveData.value?.userCouponInfo?.canUseCouponList,
                !(couponView?.isShowing ?: false),
                usedCouponId
            )
        }, NewCouponShowView.getShowDelay())
    }

    /**
     * Shows at most one dialog per call, trying the push-notice prompt first. Returns true only
     * when a dialog was actually shown.
     */
    private fun showExitDialog(): Boolean {
        if (showPushNoticeDialog()) {
            return true
        }
        return showFollowExpertDialog()
    }

    private fun showFollowExpertDialog(): Boolean {
        // Shown once per fragment, never while isSharing is set, and never after the user ticked
        // the "no longer prompt" box.
        if (expertDialogShown || isSharing || SpUtil.getBoolean("schemedetailfragment_is_finish1_dialog", false)) {
            return false
        }
        val detailModel = schemeDetail
        // A null detail also fails here through the safe call, so detailModel is non-null below.
        // Only free content that is shown (showContent 1, price 0) qualifies.
        if (detailModel?.expertData == null || detailModel.showContent != 1 || detailModel.price != 0) {
            return false
        }
        val expertData = detailModel.expertData
        if (expertData == null || expertData.hasFollowed) {
            return false
        }
        // Only plock values 1 and 2 show the dialog; any other value returns false.
        if (detailModel.plock == 1 || detailModel.plock == 2) {
            val holder = NormalDialog.NormalDialogBuilder(activity)
                .setTitle(getString(R.string.warm_prompt))
                .setMessage("您对这篇免费方案满意吗？如果满意的话，就去关注专家，给他一些鼓励吧！！")
                .setCheckBox(getString(R.string.no_longer_prompt)) { _, ischecked -> saveExpertDialogNoPrompt(ischecked) }
                .setNegativeButton("离开") { closeDialog() }
                .setPositiveButton("关注专家") { followExpert("") }
            holder.build().show()
            expertDialogShown = true
        } else {
            return false
        }
        return true
    }

    private fun showPushNoticeDialog(): Boolean {
        // This flag records that the push-notice dialog was shown, so it appears at most once per
        // fragment.
        if (isCouponDialogShown) {
            return false
        }
        val detailModel = schemeDetail
        // A detail that has not loaded yet does not block the prompt; only a loaded detail with a
        // businessTypeId other than 1 does.
        if (detailModel != null && detailModel.businessTypeId != 1) {
            return false
        }
        if (!isLoading) {
            return false
        }
        if (SpUtil.getBoolean("schemedetailfragment_is_finish2_dialog", false)) {
            return false
        }
        if (SpUtil.getBoolean("push_be_about_to_scheme_open", false)) {
            return false
        }
        val holder = NormalDialog.NormalDialogBuilder(activity)
            .setTitle("开启通知")
            .setMessage("实时接收每场比赛第一篇临场方案的推送。")
            .setCheckBox(getString(R.string.no_longer_prompt)) { _, ischecked -> saveOrderDialogNoPrompt(ischecked) }
            .setNegativeButton("取消") { closeDialog() }
            .setPositiveButton("去设置") { MyPushActivity.start(activity) }
        holder.build().show()
        isCouponDialogShown = true
        return true
    }

    // showLotteryAfter=true 的时候，先弹买二，再弹彩票
    // showLotteryAfter=false 的时候，直接弹买二
    private fun showFirstOrderDialog(showLotteryAfter: Boolean) {
        if (UserUtil.isInvalid(this)) {
            return
        }
        // Setting isSharing stops the follow-expert dialog from appearing on exit after this
        // dialog.
        isSharing = true
        FirstOrderCompletedDialog.create(parentFragmentManager) { view: Boolean ->
            ThreadDetailTracker.trackClickBuyPopup(if (view) "view" else "close", threadId)

            // With showLotteryAfter false, neither choice leads anywhere further.
            if (view && showLotteryAfter) {
                isPaying = true
            } else if (!view && showLotteryAfter) {
                showLotteryDraw()
            }
        }
            .show()
        ThreadDetailTracker.trackShowBuySuccessPopup(threadId)
    }

    private fun openRedCurrencyPay() {
        // The field is copied to a local so the null check holds for the whole block.
        val schemeDetail = schemeDetail
        if (schemeDetail != null) {
            val temp = schemeDetail.redCurrency
            MyPayActivity.start(activity, getPageInfo().createLinkInfo(null, "5"), temp)
        } else {
            // With no detail loaded nothing opens, so confirmBuy is enabled again.
            binding.confirmBuy.isEnabled = true
        }
    }

    private class FreeTipsShowListener(private val fragment: NewSchemeDetailFragment) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            fragment.binding.vFreeTips.visibility = View.VISIBLE
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {
            // The view is made visible at the start so the slide-in can be seen.
            fragment.binding.vFreeTips.visibility = View.VISIBLE
        }
    }

    private class FreeTipsHideListener(private val fragment: NewSchemeDetailFragment) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            fragment.binding.vFreeTips.visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {
            // The view stays visible while sliding out and becomes GONE only at the end. A cancel
            // leaves the visibility as it is.
            fragment.binding.vFreeTips.visibility = View.VISIBLE
        }

    }

    // Slides the free tips in, keeps them for five seconds, then slides them out.
    private fun showFreeTipsAnimation() {
        // If the tips are already visible, a second run does not start.
        if (binding.vFreeTips.visibility == View.VISIBLE) {
            return
        }
        // Tied to the view lifecycle: the five-second delay waits while the fragment is not
        // resumed, and the block stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            ObjectAnimator.ofFloat(binding.vFreeTips, "translationY", 100f, 0f).apply {
                duration = 1000
                addListener(FreeTipsShowListener(this@NewSchemeDetailFragment))
            }.start()
            delay(5000L)
            ObjectAnimator.ofFloat(binding.vFreeTips, "translationY", 0f, 100f).apply {
                duration = 1000
                addListener(FreeTipsHideListener(this@NewSchemeDetailFragment))
            }.start()
        }
    }

    private fun checkFirstOrderDialogs() {
        // With no types loaded, nothing is shown.
        val types = buySchemeTypes ?: return
        val containTypeId1 = LotteryDialogGuard.containsTypeId(1, types)
        val containTypeId2 = LotteryDialogGuard.containsTypeId(2, types)
        // Type 1 and type 2 together show the buy dialog, then the lottery draw. Type 1 alone
        // shows only the buy dialog. Type 2 alone shows the draw straight away. With neither type,
        // nothing is shown.
        if (containTypeId1 && containTypeId2) {
            showFirstOrderDialog(true)
        } else if (containTypeId1) {
            showFirstOrderDialog(false)
        } else if (containTypeId2) {
            showLotteryDraw()
        }
    }

    fun observeData() {
        getViewModel().schemeDetailLiveData.observe(viewLifecycleOwner, detailObserver)
        getViewModel().listLiveData.observe(viewLifecycleOwner, listObserver)
        getViewModel().grouponInfoLiveData.observe(viewLifecycleOwner, grouponObserver)
        // The first-order refund hint is shown unless the pay type is 7.
        FlowUtil.collectIn(getViewModel().payTypeFlow, lifecycleScope, object : FlowCollector<Int> {
            override suspend fun emit(value: Int) {
                // schemeDetail is read at each emission, so the tag reflects whatever detail is
                // loaded at that moment.
                if (schemeDetail?.firstOrderRefund == 1 && value != 7) {
                    binding.firstOrderRefundTag.visibility = View.VISIBLE
                } else {
                    binding.firstOrderRefundTag.visibility = View.GONE
                }
            }
        })
    }

    fun shareGroupon(isShared: Boolean) {
        // When create returns null, nothing is shown.
        GrouponShareDialogFragment.create(
            this,
            "GrouponShareDialogFragment",
            SchemeShare(
                context,
                schemeDetail,
                getString(
                    R.string.share_wx_scheme_groupon_title,
                    schemeDetail?.expertData?.nickname ?: "红彩专家"
                )
            ), isShared
        )?.show()
    }

    // The first listener sends the handler its first message.
    fun addListener(listener: ThreadIdProvider) {
        if (callbacks == null) {
            // CopyOnWriteArrayList lets listeners be added while the list is being iterated.
            callbacks = CopyOnWriteArrayList()

            // The message's what value is initialTab, which is 0.
            handler6.sendMessage(handler6.obtainMessage(initialTab))
        }
        callbacks?.add(listener)
    }

    fun isPaid(): Boolean {
        return isPaidFlag
    }

    fun playVoteAnimation(
        itemId: String?,
        vVoteImage: PAGView?,
        vVotePlusOne: PAGView?,
        vVoteNumber: TextView?,
        showPlusOne: Boolean
    ) {
        ThreadDetailTracker.trackVote(threadId)
        RewardExpertDialog.show(context, buildTipInfo(), threadId.toString()) {
            getVoteVH()?.markVoted()
            vVoteImage?.setRepeatCount(1)
            vVoteImage?.play()
            if (showPlusOne) {
                vVotePlusOne?.visibility = View.VISIBLE
                vVotePlusOne?.let { plusOne ->
                    plusOne.setRepeatCount(1)
                    plusOne.addListener(object : PAGView.PAGViewListener {
                        override fun onAnimationStart(view: PAGView?) {}

                        override fun onAnimationEnd(view: PAGView?) {
                            plusOne.visibility = View.GONE
                        }

                        override fun onAnimationCancel(view: PAGView?) {}

                        override fun onAnimationRepeat(view: PAGView?) {}

                        override fun onAnimationUpdate(view: PAGView?) {}
                    })
                    plusOne.play()
                }
                vVoteNumber?.let { numberView ->
                    val count = numberView.text.toString().replace("人", "").toIntOrNull()
                    numberView.text = "${(count ?: 0) + 1}人"
                    context?.let { ctx ->
                        numberView.setTextColor(ctx.getColor(R.color.red1))
                    }
                }
            }
        }
    }
}

private fun NewSchemeDetailFragment.closeDialog() {
    // The activity is finished only while the fragment is still valid.
    if (!UserUtil.isInvalid(this)) {
        activity?.finish()
    }
}

private fun NewSchemeDetailFragment.saveOrderDialogNoPrompt(checked: Boolean) {
    // showPushNoticeDialog reads this key.
    SpUtil.putBoolean("schemedetailfragment_is_finish2_dialog", checked)
}

private fun NewSchemeDetailFragment.saveExpertDialogNoPrompt(checked: Boolean) {
    SpUtil.putBoolean("schemedetailfragment_is_finish1_dialog", checked)
}
