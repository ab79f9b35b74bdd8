/*
 * Shows one AI expert's profile page, driven by the flows of AiExpInfoVM, which is built for the
 * expert id taken from the fragment arguments. The status flow switches between the error view and
 * the scrolling content. Each plan emission redraws the header sections and rebuilds the tab
 * pager. The price flow shows or hides the buy area. Picking a card in goodsAdapter writes that
 * card into the price flow, the buy button opens the payment sheet, and confirming hands the saved
 * channel and card id to PayManager. EventBus events for login, follow, notification, payment,
 * purchase and AI schemes update local state or call loadExpProfile. The subscription lasts from
 * onCreate to onDestroy.
 */
package com.netease.lottery.expert.ai_exp_info

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.netease.hcres.offline.OfflineManager
import com.netease.lottery.app.AppConfig
import com.netease.lottery.app.Lottery
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.BaseFragmentStateAdapter
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.databinding.FragmentAiExpInfoBinding
import com.netease.lottery.databinding.ItemAiRecentthreadwinBinding
import com.netease.lottery.event.AiSchemeEvent
import com.netease.lottery.event.FollowEvent
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.event.NotificationEvent
import com.netease.lottery.event.PayEvent
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment
import com.netease.lottery.expert.ExpertEventReporter
import com.netease.lottery.expert.ai_exp_info.dialog.AiChooseCompetitionDialog
import com.netease.lottery.expert.ai_exp_info.goods.AiGoodsAdapter
import com.netease.lottery.galaxy2.bean.PurchaseEvent
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.manager.popup.dialog.TrendDesDialog
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.AiExpertInfoVo
import com.netease.lottery.model.AiGoodsPriceVo
import com.netease.lottery.model.ExpDetailModel
import com.netease.lottery.model.ExpGoodAtMatchModel
import com.netease.lottery.model.ExpPlanListModel
import com.netease.lottery.model.RecentThreadWinModel
import com.netease.lottery.new_scheme.NewSchemeDetailFragment
import com.netease.lottery.pay.PayManager
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.util.SpUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.util.updateUI
import com.netease.lottery.util.updateUIStarted
import com.netease.lottery.widget.indicator.MagicIndicator
import com.netease.lottery.widget.indicator.ViewPager2Helper
import com.netease.lottery.widget.indicator.buildins.commonnavigator.CommonNavigator
import com.netease.lottery.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.netease.lottery.widget.indicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.netease.lotterynews.R
import graphics.DensityUtils
import app.analytics2.GalaxyTracker
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView
import follow.FollowManager
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.libpag.PAGFile
import org.libpag.PAGScaleMode

/**
 * Hosted by FragmentContainerActivity, which creates it by class name; it expects the expert id in
 * its arguments under ExpInfoProfileFragment.expIdKey.
 */
class AiExpInfoFragment : BaseFragment() {

    companion object {

        /**
         * Does nothing when the context or the id is null; the link info goes into the bundle
         * under "LINK_INFO" next to the id.
         */
        fun start(context: Context?, expId: Long?, linkInfo: LinkInfo?) {
            if (context == null || expId == null) return
            val bundle = Bundle().apply {
                putSerializable("LINK_INFO", linkInfo)
                putLong(ExpInfoProfileFragment.expIdKey, expId)
            }
            FragmentContainerActivity.startFragmentFromContext(context, AiExpInfoFragment::class.java.name, bundle)
        }
    }

    private lateinit var binding: FragmentAiExpInfoBinding

    /**
     * Read once, on first access; without arguments or the key it is 0, and that 0 then reaches
     * the ViewModel factory, the page key and every event id comparison.
     */
    private val expId: Long by lazy {
        arguments?.getLong(ExpInfoProfileFragment.expIdKey, 0L) ?: 0
    }

    private var viewPagerAdapter: AiExpInfoViewPagerAdapter? = null

    /**
     * Scoped to this fragment, and the factory passes expId so the ViewModel loads this expert;
     * created lazily on first use, normally from observeViewModel.
     */
    private val viewModel by lazy { ViewModelProvider(this, AiExpInfoVMFactory(expId)).get(AiExpInfoVM::class.java) }
    /**
     * Holds the last non-null plan; expDetail reads through it, so follow handling and the avatar
     * passed to dialogs see null until the first emission arrives.
     */
    var planModel: ExpPlanListModel? = null

    /**
     * Status codes: 1 sets up the error view with a retry action, 3 shows the error layout, and 5
     * shows the content and expands the app bar; any other value leaves the views unchanged.
     */
    private val loadStateCollector = object : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            when (value) {
                1 -> {
                    binding.vContentScrolling.root.visibility = View.GONE
                    val errorView = binding.vErrorView
                    // The retry lambda reports the retry and then asks the ViewModel to load the
                    // profile again.
                    errorView.setErrorState(
                        0,
                        R.mipmap.network_error, R.mipmap.no_data, "", null
                    ) {
                        ExpertEventReporter.retryAiExpertData()
                        viewModel.loadExpProfile()
                    }
                }
                3 -> {
                    binding.vContentScrolling.root.visibility = View.GONE
                    binding.vErrorView.showErrorLayout(true)
                }
                5 -> {
                    binding.vContentScrolling.root.visibility = View.VISIBLE
                    binding.vAppBarLayout.setExpanded(true)
                    binding.vErrorView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * A null plan is ignored, so the previous screen stays. Sections that need ExpDetailModel run
     * only when the plan carries expertDetail, while recent wins and the AI service block always
     * refresh. Each emission builds a new pager adapter, so the tab pages are recreated on every
     * reload.
     */
    private val planCollector = object : FlowCollector<ExpPlanListModel?> {
        override suspend fun emit(value: ExpPlanListModel?) {
            if (value == null) return
            planModel = value
            // expDetail is a getter over planModel, so once planModel is assigned above it already
            // returns the new plan's detail.
            if (expDetail != null) {
                updateExpDetail(expDetail!!)
                updateHitRate(value)
                updateWeekRankHits(expDetail!!)
                updateLeagueStats(expDetail!!)
                updateOdds(expDetail!!)
            }
            updateRecentWins(value)
            updateExpertInfo(value.aiExpertInfoVo)
            viewPagerAdapter = AiExpInfoViewPagerAdapter(this@AiExpInfoFragment, expId, value)
            viewPagerAdapter?.let {
                attachIndicator(binding.vMagicIndicator, binding.vViewPager, it)

            }
            // The evaluate entry is shown only when the link is non-empty. The click reads
            // planModel at click time, so a later reload changes the target.
            if (planModel?.aiExpertInfoVo?.evaluateLink.isNullOrEmpty()) {
                binding.vEvaluate.visibility = View.GONE
            } else {
                binding.vEvaluate.visibility = View.VISIBLE
                binding.vEvaluate.setOnClickListener {
                    ExpertEventReporter.clickEvaluateEntry(expId)
                    // The suffix begins with "&", so it is added as one more query parameter; for
                    // example "…?a=1" becomes "…?a=1&fromType=evaluate".
                    val url = planModel?.aiExpertInfoVo?.evaluateLink + "&fromType=evaluate"
                    DefaultWebFragment.launch(context, getLinkInfo(), "", url)
                }
            }
        }
    }

    // Values of this flow are collected but not used
    private val flagCollector = object : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {

        }
    }

    /**
     * Every value, null included, re-renders the buy area through updateCardInfo.
     */
    private val cardPriceCollector = object : FlowCollector<AiGoodsPriceVo?> {
        override suspend fun emit(value: AiGoodsPriceVo?) {
            updateCardInfo(value)
        }
    }

    /**
     * All four collections are tied to viewLifecycleOwner. The plan flow is given CREATED as its
     * minimum active state, while the other three go through updateUIStarted.
     */
    private fun observeViewModel() {
        viewModel.statusFlow.updateUIStarted(viewLifecycleOwner, loadStateCollector)
        viewModel.expPlanFlow.updateUI(viewLifecycleOwner, minActiveState = Lifecycle.State.CREATED, collector = planCollector)
        viewModel.finishedFlow.updateUIStarted(viewLifecycleOwner, flagCollector)
        viewModel.aiGoodsPriceFlow.updateUIStarted(viewLifecycleOwner, cardPriceCollector)
    }

    /**
     * One adapter is kept for the fragment's lifetime; updateExpertInfo resets its selection on
     * each reload.
     */
    private val goodsAdapter by lazy { AiGoodsAdapter() }
    /**
     * The selected channel code is written only by updatePayTypeSelection and read by the confirm
     * button. Code 2 maps to vAliPay, 3 to vWechatPay, 5 to vJingdongPay and 6 to vUnionPay.
     */
    private var payType = 0

    private fun initViews() {
        // Runs first, so the saved or fallback channel is marked before any payment sheet can
        // open.
        setupPayTypeViews()

        //标题跟随滚动
        binding.vAppBarLayout.addOnOffsetChangedListener(offsetListener)

        binding.vBack.setOnClickListener {
            activity?.finish()
        }
        val template = binding.vContentScrolling
        template.followText.setOnClickListener {
            toggleFollow()
        }
        template.expStatusLayout.setOnClickListener {
            ExpertEventReporter.openTrendIntro(expId)
            TrendDesDialog.show(activity)
        }
        template.isAgree.setOnClickListener {
            ExpertEventReporter.toggleAgreement(template.isAgree.isChecked)
        }
        // A repeat count of 0 makes libpag loop the animation without end; the same settings are
        // used for the chart and avatar animations.
        template.backgroundPag.apply {
            setComposition(PAGFile.Load(Lottery.getContext().assets, ""))
            setRepeatCount(0)
            setScaleMode(PAGScaleMode.Stretch)
            play()
        }
        // The selected card id is reported before the login check, so it may be null. A logged-out
        // user is sent to login. Only a checked agreement box opens the payment sheet.
        template.buyButton.setOnClickListener {
            ExpertEventReporter.clickPay(viewModel.aiGoodsPriceFlow.value?.cardId)
            if (!UserUtil.isLogin()) {
                LoginActivity.LAUNCHER.start(context)
                return@setOnClickListener
            }

            if (binding.vContentScrolling.isAgree.isChecked) {
                // 显示支付选择
                binding.vVShopBuy.visibility = android.view.View.VISIBLE
            } else {
                ToastHelper.showToast("")
            }
        }
        // Free trial and the custom entry open the same competition dialog. create may return
        // null, hence the optional show. The avatar stays null until the plan has loaded.
        template.freeTrailLayout.setOnClickListener {
            ExpertEventReporter.clickFreeTrial(expId)
            val dialog = AiChooseCompetitionDialog.create(this, expId = expId, avatar = expDetail?.avatar)
            dialog?.show()
        }
        template.customEnterImage.setOnClickListener {
            ExpertEventReporter.clickCustomEnter(expId)
            val dialog = AiChooseCompetitionDialog.create(this, expId = expId, avatar = expDetail?.avatar)
            dialog?.show()
        }
        template.agreeClauseText.setOnClickListener {
            ExpertEventReporter.openAgreement()
            // The agreement page is built from AppConfig.hostUrl and opened without link info.
            val url = AppConfig.hostUrl + "html/aiagreement.html"
            DefaultWebFragment.launchWithoutLink(context, "", url)
        }
        //弹窗外点击
        binding.vVShopBuy.setOnClickListener {
            // Tapping the sheet's surrounding area closes it; onBackPressed closes it the same
            // way.
            binding.vVShopBuy.visibility = android.view.View.GONE
        }
    }

    /**
     * Wires the four channel rows and the confirm button. It then preselects the channel saved by
     * the last pay call, defaulting to 2. Ali, WeChat and JD rows each hide when their switch is
     * false, and if the saved channel is one that got hidden, fallbackPayType replaces it.
     * Example: saved 3, WeChat switch false and Ali switch true gives 2. The UnionPay row is never
     * hidden here.
     */
    private fun setupPayTypeViews() {
        binding.vJingdongPay.setOnClickListener { updatePayTypeSelection(5) }
        binding.vWechatPay.setOnClickListener { updatePayTypeSelection(3) }
        binding.vAliPay.setOnClickListener { updatePayTypeSelection(2) }
        binding.vUnionPay.setOnClickListener { updatePayTypeSelection(6) }
        binding.vConfirmBuy.setOnClickListener { pay(payType) }

        val defaultPayType = SpUtil.getInt("pay_type_key", 2)!!
        var selectedPayType = defaultPayType
        if (SwitchManager.isAliPayAnOff) {
            binding.vAliPay.visibility = View.VISIBLE
            binding.vAliPayDiv.visibility = View.VISIBLE
        } else {
            binding.vAliPay.visibility = View.GONE
            binding.vAliPayDiv.visibility = View.GONE
            if (selectedPayType == 2) {
                selectedPayType = fallbackPayType
            }
        }
        if (SwitchManager.isWeXinPayOff) {
            binding.vWechatPay.visibility = View.VISIBLE
            binding.vWechatPayDiv.visibility = View.VISIBLE
        } else {
            binding.vWechatPay.visibility = View.GONE
            binding.vWechatPayDiv.visibility = View.GONE
            if (selectedPayType == 3) {
                selectedPayType = fallbackPayType
            }
        }
        if (SwitchManager.isJdPayOff) {
            binding.vJingdongPay.visibility = View.VISIBLE
        } else {
            binding.vJingdongPay.visibility = View.GONE
            if (selectedPayType == 5) {
                selectedPayType = fallbackPayType
            }
        }
        // The JD tips follow their own switch, independent of whether the JD row itself is
        // visible.
        if (SwitchManager.isJdPayFlagOff) {
            binding.vJingdongPayTips.visibility = View.VISIBLE
        } else {
            binding.vJingdongPayTips.visibility = View.GONE
        }
        updatePayTypeSelection(selectedPayType)
    }

    /**
     * Saves the channel so the next setupPayTypeViews preselects it. With no card selected the
     * card id falls back to 0L. If payManager was created without an activity, nothing is paid.
     */
    private fun pay(payType: Int) {
        SpUtil.putInt("pay_type_key", payType)
        payManager?.pay(payType, viewModel.aiGoodsPriceFlow.value?.cardId
            ?: 0L, 1, 4)
    }

    /**
     * Resets every row to its unchecked icon and then puts the checked icon on the chosen row. An
     * unknown code marks no row, but it is still stored in payType.
     */
    private fun updatePayTypeSelection(payType: Int) {
        this.payType = payType
        binding.vJingdongPay.setCompoundDrawablesWithIntrinsicBounds(
            R.mipmap.jingdong_pay_icon,
            0,
            R.mipmap.pay_false,
            0
        )
        binding.vAliPay.setCompoundDrawablesWithIntrinsicBounds(
            R.mipmap.ali_pay_icon,
            0,
            R.mipmap.pay_false,
            0
        )
        binding.vWechatPay.setCompoundDrawablesWithIntrinsicBounds(
            R.mipmap.wechat_pay_icon,
            0,
            R.mipmap.pay_false,
            0
        )
        binding.vUnionPay.setCompoundDrawablesWithIntrinsicBounds(
            R.mipmap.union_pay_icon,
            0,
            R.mipmap.pay_false,
            0
        )
        val textView = when (payType) {
            2 -> {
                // 支付宝
                binding.vAliPay
            }
            3 -> {
                // 微信
                binding.vWechatPay
            }
            5 -> {
                // 京东
                binding.vJingdongPay
            }
            6 -> {
                // 银联
                binding.vUnionPay
            }
            else -> {
                null
            }
        }
        // compoundDrawables is ordered left, top, right, bottom, so index 0 keeps the channel logo
        // while the right-hand drawable becomes the checked mark.
        val drawableLeft = textView?.compoundDrawables?.getOrNull(0)
        // Skipped when the fragment has no context, which leaves every row unchecked.
        context?.let {
            textView?.setCompoundDrawablesWithIntrinsicBounds(
                drawableLeft, null,
                ContextCompat.getDrawable(it, R.mipmap.pay_true), null
            )
        }
    }

    @SuppressLint("")
    private fun updateCardInfo(cardInfo: AiGoodsPriceVo?) {
        val template = binding.vContentScrolling
        if (cardInfo != null) {
            template.agreementLayout.visibility = android.view.View.VISIBLE
            template.buyLayout.visibility = android.view.View.VISIBLE
            template.currentPriceText.text = UserUtil.formatPrice(cardInfo.price)
            template.currentCountsText.text = cardInfo.count.toString()
        } else {
            template.agreementLayout.visibility = android.view.View.GONE
            template.buyLayout.visibility = android.view.View.GONE
        }
    }

    @SuppressLint("", "NotifyDataSetChanged")
    private fun updateExpertInfo(aiExpertInfoVo: AiExpertInfoVo?) {
        val template = binding.vContentScrolling
        if (aiExpertInfoVo == null) {
            template.aiServiceLayout.visibility = View.GONE
        } else {
            template.aiServiceLayout.visibility = View.VISIBLE
        }
        //价格刷新
        goodsAdapter.setSelectedCardId(null)
        // Clearing the flow makes cardPriceCollector hide the buy area.
        viewModel.aiGoodsPriceFlow.value = null

        //还原指定状态
        template.isAgree.isChecked = false
        val lessCount = aiExpertInfoVo?.lessCount
        //ai剩余
        if (lessCount != null && lessCount in 1..3) {
            template.aiCardTopBgImage.setImageResource(R.drawable.ai_exp_card_top_bg2)
        } else {
            template.aiCardTopBgImage.setImageResource(R.drawable.ai_exp_card_top_bg1)
        }

        template.lessCountsText.text = (lessCount ?: 0).toString()
        template.aiTipsText.visibility =
            if (SwitchManager.isHuaweiOrHonorChannel) android.view.View.VISIBLE else android.view.View.GONE

        // The custom entry shows only when the count is above 0; null counts as 0.
        val count = aiExpertInfoVo?.lessCount ?: 0
        template.customLayout.visibility =
            if (count > 0) android.view.View.VISIBLE else android.view.View.GONE


        val cardPriceVoList = aiExpertInfoVo?.cardPriceVoList
        // When the list is null, the adapter keeps whatever it showed before.
        if (cardPriceVoList != null) {
            template.goodListView.adapter = goodsAdapter
            goodsAdapter.setList(cardPriceVoList)
            goodsAdapter.notifyDataSetChanged()
        }

        if (aiExpertInfoVo?.freeTrail == true) {
            template.dividerImage.visibility = android.view.View.VISIBLE
            template.freeTrailLayout.visibility = android.view.View.VISIBLE
            val freeCount = aiExpertInfoVo.freeTrailCount ?: 0
            template.freeCountsText.text = freeCount.toString()
        } else {
            template.dividerImage.visibility = android.view.View.GONE
            template.freeTrailLayout.visibility = android.view.View.GONE
        }

        // getOrNull ignores positions outside the data. A pick is published to the price flow,
        // which shows its price through updateCardInfo, and it is also marked in the adapter.
        goodsAdapter.setOnItemClickListener { _, _, position ->
            goodsAdapter.data.getOrNull(position)?.let {
                ExpertEventReporter.selectGoods(it.cardId)
                viewModel.aiGoodsPriceFlow.value = it
                goodsAdapter.setSelectedCardId(it.cardId)
            }
        }
    }

    /**
     * Treats hitRate as a fraction and counts the text up from 0 over one second with an
     * accelerating curve. toInt truncates, so 0.625 ends at "62"; a missing rate shows 0. The
     * chart animation plays only when the chart accepted data.
     */
    private fun updateHitRate(value: ExpPlanListModel?) {
        val shotRate = value?.expertDetail?.hitRate ?: 0f
        val animator = ValueAnimator.ofFloat(0f, shotRate)
        animator.duration = 1000
        animator.interpolator = AccelerateInterpolator()
        animator.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Float
            val animatedPercentage = (animatedValue * 100).toInt()
            binding.vContentScrolling.shotText.text = animatedPercentage.toString()
        }
        animator.start()

        //柱体状态
        val template = binding.vContentScrolling
        template.chartView.setData(value?.tacticStatList, true)
        if (template.chartView.hasData()) {
            template.chartPag.apply {
                setComposition(PAGFile.Load(Lottery.getContext().assets, ""))
                setRepeatCount(0)
                setScaleMode(PAGScaleMode.Stretch)
                play()
            }
        }
    }

    /**
     * Tries a PAG avatar from an offline resource address built from expId. When PAGFile.Load
     * gives null it falls back to the static avatar loaded with Glide. Account type 3 shows the AI
     * icon.
     */
    private fun updateExpDetail(expInfo: ExpDetailModel) {
        binding.vTitle.text = expInfo.nickname
        val template = binding.vContentScrolling
        val pagFile =
            PAGFile.Load(OfflineManager.resolveUrl("hcres://AiExpPAG/ai_exp/" + expId + ""))
        if (pagFile == null) {
            template.avatarImage.visibility = android.view.View.VISIBLE
            template.avatarPag.visibility = android.view.View.GONE
            GlideUtil.loadImageSimple(context, expInfo.avatar, template.avatarImage)
        } else {
            template.avatarImage.visibility = android.view.View.GONE
            template.avatarPag.visibility = android.view.View.VISIBLE
            template.avatarPag.apply {
                setComposition(pagFile)
                setRepeatCount(0)
                setScaleMode(PAGScaleMode.Stretch)
                play()
            }
        }
        template.expNameText.text = expInfo.nickname
        template.followText.setBackgroundResource(if (expInfo.hasFollowed) R.drawable.follow_true_red else R.drawable.follow_false_red)
        //是ai
        val type = expInfo.accountType
        template.aiServiceIconImage.visibility =
            if (type != null && type == 3) {
                android.view.View.VISIBLE
            } else {
                android.view.View.GONE
            }
        //当前状态
        val trend = expInfo.trend
        // A non-zero trend shows the status and picks the Lottie file by number; for example,
        // trend 2 loads "lottie/lottie_trend_2.json".
        if (trend != 0) {
            template.expStatusLayout.visibility = android.view.View.VISIBLE
            template.expStatusText.text = expInfo.trendName
            template.expStatusGif.setAnimation("lottie/lottie_trend_${trend}.json")
        } else {
            template.expStatusLayout.visibility = android.view.View.GONE
        }
    }

    /**
     * Shows at most three leagues; with five stats only the first three get views. Null entries
     * yield no view and are skipped.
     */
    private fun updateLeagueStats(expInfo: ExpDetailModel) {
        val template = binding.vContentScrolling
        val leagueStats = expInfo.leagueMatchStats
        if (leagueStats.isNullOrEmpty()) {
            template.goodLeagueTitle.visibility = View.GONE
            template.goodLeagueLayout.visibility = View.GONE
        } else {
            template.goodLeagueTitle.visibility = View.VISIBLE
            template.goodLeagueLayout.visibility = View.VISIBLE
            template.goodLayout.removeAllViews()
            for (i in 0 until if (leagueStats.size > 3) 3 else leagueStats.size) {
                val textView = createLeagueTextView(template.goodLayout, leagueStats.getOrNull(i))
                if (textView != null) {
                    template.goodLayout.addView(textView)
                }
            }
        }
    }

    private fun updateOdds(expInfo: ExpDetailModel) {
        val template = binding.vContentScrolling
        val average = expInfo.averageOdds
        val topAverage = expInfo.topAverageOdds
        // Hidden when either value is missing or the top value is 0, so the bar never gets a zero
        // maximum.
        if (average == null || topAverage == null || topAverage == 0f) {
            template.oddsTitle.visibility = View.GONE
            template.oddsProgressBar.visibility = View.GONE
            template.oddsText.visibility = View.GONE
        } else {
            template.oddsTitle.visibility = View.VISIBLE
            template.oddsProgressBar.visibility = View.VISIBLE
            template.oddsText.visibility = View.VISIBLE
            template.oddsText.text = expInfo.averageOdds.toString()
            // Both values are scaled by 100 to integers: an average of 1.85 against a top of 2.5
            // gives progress 185 of max 250. The text shows the raw float.
            template.oddsProgressBar.max = ((expInfo.topAverageOdds ?: 0f) * 100).toInt()
            template.oddsProgressBar.progress = ((average ?: 0f) * 100).toInt()
        }
    }

    /**
     * Clears the row first so a reload does not duplicate entries, then adds one view per entry in
     * list order.
     */
    private fun updateRecentWins(value: ExpPlanListModel) {
        val template = binding.vContentScrolling
        template.recentThreadWinLayout.removeAllViews()
        val threadIsWinDtoList = value.recentThreadWin?.threadIsWinDtoList
        if (threadIsWinDtoList.isNullOrEmpty()) {
            template.recentThreadWinTitle.visibility = android.view.View.GONE
            template.recentThreadWinLine.visibility = android.view.View.GONE
        } else {
            template.recentThreadWinTitle.visibility = android.view.View.VISIBLE
            template.recentThreadWinLine.visibility = android.view.View.VISIBLE
            for (winModel in threadIsWinDtoList) {
                val winView = createRecentWinView(template.recentThreadWinLayout, winModel)
                template.recentThreadWinLayout.addView(winView)
            }
        }
    }

    /**
     * Labels are built in code, one TextView per string. Margins and padding are given in raw
     * pixels, while the text size is in dip.
     */
    private fun updateWeekRankHits(expInfo: ExpDetailModel) {
        val template = binding.vContentScrolling
        val weekRankHits = expInfo.weekRankHits
        if (weekRankHits.isNullOrEmpty()) {
            template.expertLabelTitle.visibility = View.GONE
            template.expertLabelLayout.visibility = View.GONE
        } else {
            template.expertLabelTitle.visibility = View.VISIBLE
            template.expertLabelLayout.visibility = View.VISIBLE
            template.expertLabelLayout.removeAllViews()
            for (tvTitle in weekRankHits) {
                val textView = TextView(requireContext())
                textView.layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                var params = textView.layoutParams as LinearLayout.LayoutParams
                params.setMargins(0, 8, 10, 0)
                textView.layoutParams = params
                textView.text = tvTitle
                textView.setPadding(5, 2, 5, 2)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f)
                textView.setTextColor(
                    ContextCompat.getColor(
                        template.expertLabelLayout.context,
                        R.color.ai_text6
                    )
                )
                textView.background = ContextCompat.getDrawable(
                    template.expertLabelLayout.context,
                    R.drawable.ai_exp_label_bg
                )
                template.expertLabelLayout.addView(textView)
            }
        }
    }

    /**
     * Called on each plan with a fresh adapter, replacing the navigator. Titles come from
     * getFragmentTag. A title tap reports "free_scheme" for index 0 and "customized_scheme" for
     * any other index, then jumps to that page without animation. ViewPager2Helper.bind keeps the
     * indicator in step with swipes.
     */
    private fun attachIndicator(
        magicIndicator: MagicIndicator,
        viewPager: ViewPager2,
        adapter: BaseFragmentStateAdapter
    ) {
        viewPager.adapter = adapter
        val commonNavigator = CommonNavigator(viewPager.context)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return adapter.itemCount
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                LinePagerIndicator(context).apply {
                    mode = 2
                    // The line is a fixed 17dp wide, converted to pixels.
                    lineWidth = DensityUtils.dipToPx(context, 17.0).toFloat()
                    setColors(ContextCompat.getColor(viewPager.context, R.color.ai_red1))
                    return this
                }
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return SimplePagerTitleView(context).apply {
                    selectedColor = ContextCompat.getColor(viewPager.context, R.color.ai_text1)
                    normalColor = ContextCompat.getColor(viewPager.context, R.color.ai_text4)
                    text = adapter.getFragmentTag(index)
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                    setOnClickListener {
                        ExpertEventReporter.switchAiTab(if (index == 0) "free_scheme" else "customized_scheme")
                        viewPager.setCurrentItem(index, false)
                    }
                }
            }
        }
        magicIndicator.navigator = commonNavigator
        ViewPager2Helper.bind(magicIndicator, viewPager)
    }

    /**
     * Returns null for a null model, which the caller skips. The view is inflated against the
     * parent without being attached, so the caller adds it.
     */
    private fun createLeagueTextView(
        parent: LinearLayout,
        model: ExpGoodAtMatchModel?
    ): TextView? {
        if (model == null) return null
        return (LayoutInflater.from(requireContext())
            .inflate(R.layout.expert_league_tv, parent, false) as TextView).apply {
            text = model.leagueMatchName
            setTextColor(ContextCompat.getColor(context, R.color.ai_text6))
            background = ContextCompat.getDrawable(context, R.drawable.expert_league_tv_bg)
        }
    }

    @SuppressLint("")
    private fun createRecentWinView(
        parent: LinearLayout,
        winModel: RecentThreadWinModel.ThreadIsWinDtoModel
    ): View {
        // 根据布局初始化视图
        val binding =
            ItemAiRecentthreadwinBinding.inflate(LayoutInflater.from(parent.context))
        if (TextUtils.isEmpty(winModel.hitRate)) {
            if (winModel.isWin == 1) {
                // 设置文本和背景资源
                binding.result.text = ""
                binding.result.setBackgroundResource(R.drawable.bg_text_circle_red)
            } else {
                // 设置文本和背景资源
                binding.result.text = ""
                binding.result.setBackgroundResource(R.drawable.bg_text_circle_black)
            }
        } else {
            // 设置文本和背景资源
            binding.result.text = winModel.hitRate
            binding.result.setBackgroundResource(R.drawable.bg_text_circle_orange)
        }
        binding.root.setOnClickListener {
            GalaxyTracker.logEvent("More", "专家个人页-方案战绩")
            ExpertEventReporter.openThreadDetailAiSchemeRecord(winModel.threadId)
            NewSchemeDetailFragment.launch(
                activity,
                pageInfo.createLinkInfo(
                    "专家个人页-方案战绩",
                    ""
                ), winModel.threadId, 0, winModel.eType
            )
            binding.result.alpha = 0.6f
        }
        return binding.root
    }


    /**
     * Returns early when there are no arguments; otherwise the page key is the expert id as text.
     */
    override fun initPageInfo() {
        super.initPageInfo()
        if (arguments == null) return
        pageInfo._pt = ""
        pageInfo._pk = expId.toString() + ""
    }

    /**
     * 标题跟随滚动
     */
    private val offsetListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        if (Math.abs(verticalOffset) > appBarLayout.totalScrollRange / 2) {
            // Shows once the bar has scrolled past half its range. With a range of 400, an offset
            // of -250 shows the title and -150 hides it.
            binding.vTitle.visibility = View.VISIBLE
        } else {
            binding.vTitle.visibility = View.GONE
        }
    }


    /**
     * Inflates through a ContextThemeWrapper with R.style.Scheme_Ai, so theme attributes in the
     * layout resolve against that style.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentAiExpInfoBinding.inflate(
                LayoutInflater.from(
                    ContextThemeWrapper(
                        requireContext(),
                        R.style.Scheme_Ai
                    )
                ),
                container,
                false
            )
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscription is tied to the fragment, not its view, and lasts until onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and listeners are wired before the flows start delivering data into them.
        initViews()
        observeViewModel()
    }

    /**
     * Set when a logged-out user taps follow; after a login event with the same id, the follow is
     * retried.
     */
    private var pendingFollowExpId = 0L

    /**
     * Every login event reloads the profile. Only a successful login with a pending follow for
     * this expert also toggles the follow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        viewModel.loadExpProfile()
        if (event.isLogin != null) {
            if (event.isLogin!! && pendingFollowExpId == expId) {
                toggleFollow()
            }
        }
    }

    /**
     * No thread mode is given, so EventBus delivers on the posting thread. It applies only to
     * "expert" events for this id. It updates the loaded model in place, adding or removing one
     * follower with a floor of 0, and then refreshes the button background.
     */
    @Subscribe
    fun updateFollow(event: FollowEvent) {
        if (expDetail == null) {
            return
        }
        if (event.type == "expert" && event.id == expId) {
            expDetail?.hasFollowed = event.hasFollow
            if (expDetail?.hasFollowed == true) {
                expDetail?.follower = expDetail?.follower!! + 1
            } else {
                expDetail?.follower = expDetail?.follower!! - 1
                if (expDetail?.follower!! < 0) {
                    expDetail?.follower = 0
                }
            }
            binding.vContentScrolling.followText.setBackgroundResource(if (expDetail?.hasFollowed == true) R.drawable.follow_true_red else R.drawable.follow_false_red)

            return
        }

    }


    /**
     * A "pack" event reloads only when its params is a Long equal to this id; an "evaluate" event
     * reloads for any expert.
     */
    @Subscribe
    fun onNotificationEvent(event: NotificationEvent?) {
        if (event?.type == "pack" && (event.params as? Long) == expId) {
            //已购
            viewModel.loadExpProfile()
        } else if (event?.type == "evaluate") {
            viewModel.loadExpProfile()
        }
    }

    /**
     * Delivered on the posting thread, so the sheet is hidden through runOnUiThread. The event's
     * content is not read, and every pay event reloads.
     */
    @Subscribe
    fun onPayEvent(event: PayEvent?) {
        activity?.runOnUiThread {
            binding.vVShopBuy.visibility = View.GONE
        }
        viewModel.loadExpProfile()
    }

    @Subscribe
    fun onPurchaseEvent(event: PurchaseEvent?) {
        // Only purchases from plat "7" trigger a reload.
        if (event?.plat == "7") {
            viewModel.loadExpProfile()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAiSchemeEvent(event: AiSchemeEvent) {
        // The event's expId field is matched against this page's expert.
        val planId = event.expId
        if (planId == expId) {
            viewModel.loadExpProfile()
        }
    }

    /**
     * The first back press closes an open payment sheet and is consumed; otherwise the base class
     * decides.
     */
    override fun onBackPressed(): Boolean {
        if (binding.vVShopBuy.visibility == View.VISIBLE) {
            binding.vVShopBuy.visibility = View.GONE
        } else {
            return super.onBackPressed()
        }
        return true
    }

    /**
     * Logged out, it reports the click, opens login with link info and remembers this expert for
     * onLoginEvent. Without loaded detail it does nothing. Otherwise it reports the intended new
     * state and passes the current state to FollowManager. The button changes only when
     * updateFollow receives the resulting FollowEvent.
     */
    fun toggleFollow() {
        if (!UserUtil.isLogin()) {
            ExpertEventReporter.clickLoginAiExpertDetail()
            LoginActivity.LAUNCHER.startWithLink(context, pageInfo.createLinkInfo("", "11"))
            pendingFollowExpId = expId
            return
        }

        if (expDetail == null) {
            return
        }
        ExpertEventReporter.toggleFollowAiHeader(!(expDetail?.hasFollowed == true), expId)
        FollowManager.follow(activity, expDetail?.hasFollowed, expId, null)
    }

    /**
     * The first enabled channel in the order Ali 2, WeChat 3, JD 5, else UnionPay 6. It is
     * computed once when the fragment is constructed, so later switch changes are not seen.
     * Example: Ali switch false and WeChat switch true gives 3.
     */
    private val fallbackPayType: Int = if (SwitchManager.isAliPayAnOff) {
        2
    } else if (SwitchManager.isWeXinPayOff) {
        3
    } else if (SwitchManager.isJdPayOff) {
        5
    } else {
        6
    }

    /**
     * Created on the first payment from the host activity; lazy keeps that result, null included,
     * for the fragment's lifetime.
     */
    private val payManager by lazy {
        activity?.let {
            PayManager(it) // 确保初始化时 activity 不为空
        }
    }

    /**
     * Re-read from planModel on every access, so it always reflects the latest plan.
     */
    private val expDetail: ExpDetailModel?
        get() = planModel?.expertDetail
}
