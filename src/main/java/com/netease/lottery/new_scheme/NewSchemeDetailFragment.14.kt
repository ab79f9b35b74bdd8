package com.netease.lottery.new_scheme

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged

import app.analytics.EventReporter
import app.analytics2.GalaxyTracker
import math.MathUtil
import com.netease.lottery.util.LogUtil

import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.databinding.FragmentSchemeDetailBinding
import com.netease.lottery.event.ExpFollowRefresh
import com.netease.lottery.event.FollowMatchEvent
import com.netease.lottery.event.FollowMatchItem
import com.netease.lottery.event.GuaranteeActivityEvent
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.event.NotificationEvent
import com.netease.lottery.event.PayEvent
import com.netease.lottery.event.UserInfoEvent
import com.netease.lottery.expert.live.live_detail.LiveFragment
import com.netease.lottery.galaxy2.bean.EntryxEvent
import com.netease.lottery.galaxy2.bean.PurchaseEvent
import com.netease.lottery.manager.LotteryDialogGuard
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.model.BuySchemeTypeItem
import com.netease.lottery.model.MatchModel
import com.netease.lottery.model.PageState
import com.netease.lottery.model.SchemeDetailModel
import com.netease.lottery.nei_player.NeiLivePlayerManager
import com.netease.lottery.new_scheme.groupon.GrouponDialogFragment
import com.netease.lottery.normal.Dialog.NormalDialog

import com.netease.lotterynews.R

import kotlinx.coroutines.Job

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

@StabilityInferred(parameters = 0)
class NewSchemeDetailFragment : LazyLoadBaseFragment() {

  companion object {
    fun start(
        context: Context?,
        linkInfo: LinkInfo?,
        threadId: Long?,
        lotteryCategoryId: Int?,
        eType: Int?,
        isLive:Boolean=false
    ) {
      // Without a context or thread id nothing is opened; the call is silently dropped.
      if (context == null || threadId == null) {
        return
      }
      // Live threads open LiveFragment with only the thread id, so linkInfo, category and eType
      // are not passed on.
      if (isLive){
        LiveFragment.start(context,threadId)
      }else {
        val bundle = Bundle()
        bundle.putSerializable("LINK_INFO", linkInfo)
        bundle.putLong("thread_id", threadId)
        lotteryCategoryId?.let { bundle.putInt("lotteryCategoryId", it) }
        // eType 2 marks an AI scheme and selects the Scheme_Ai style in initPageInfo.
        val isAi = (eType == 2)
        bundle.putBoolean("is_ai_scheme", isAi)
        FragmentContainerActivity.startFragmentFromContext(
            context, NewSchemeDetailFragment::class.java.name, bundle)
      }
    }
  }

  interface ThreadIdProvider {
    fun getId(): Long
  }

  private data class SchemePaymentSummary(
      val pointCard: Int = 0,
      val redPoint: Int = 0,
      val lackRedPoint: Int = 0
  )

  private lateinit var binding: FragmentSchemeDetailBinding

  private lateinit var mWrapper: ContextThemeWrapper

  private val viewModel2: Lazy<NewSchemeDetailVM> = viewModels()
  val viewModel:NewSchemeDetailVM
    get() = viewModel2.value
  private val detailViewModel: Lazy<NeiLivePlayerManager> = activityViewModels()
  val player: NeiLivePlayerManager
    get() = detailViewModel.value

  var threadId: Long = 0
  var lotteryCategory: Int = 0

  var schemeDetail: SchemeDetailModel? = null

  var adapter: NewSchemeDetailAdapter? = null

 var grouponDialog: GrouponDialogFragment? = null

  var pendingBackPage: String? = null

  var countdownJob: Job? = null

  var buySchemeTypes: List<BuySchemeTypeItem>? = null

  private var isPaying: Boolean = false

  var purchaseEvent: PurchaseEvent? = null

  private var loginEvent: LoginEvent? = null

  private lateinit var mView: FrameLayout


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    EventBus.getDefault().register(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflating through the themed wrapper makes the layout resolve its attributes from Scheme_Ai
    // whichever style is applied later.
    mWrapper = ContextThemeWrapper(context, R.style.Scheme_Ai)
    binding = FragmentSchemeDetailBinding.inflate(LayoutInflater.from(mWrapper))
    context?.let {
      mView = FrameLayout(it)
      mView.addView(binding.root)
    }
    return mView
  }

  private val pageStateObserver =
      Observer<PageState> {
        // States not listed leave the empty layout's visibility unchanged.
        when (it) {
          is ComplexPageState.ContentState,
          is ComplexPageState.LoadingState -> {
            binding.vEmptyLayout.root.visibility = View.GONE
          }
          is ComplexPageState.EmptyState,
          is ComplexPageState.ErrorState -> {
            binding.vEmptyLayout.root.visibility = View.VISIBLE
          }
          else -> Unit
        }
      }

  @Subscribe
  fun onFollowMatchEvent(followMatchEvent: FollowMatchEvent?) {
    // Index of the last scheme-match row in the list, used to refresh that row
    var schemeMatchIndex: Int? = null
    val schemeMatch =
        viewModel.listLiveData.value
            ?.filterIndexed { index, item ->
              (item is SchemeDetailModel.SchemeMatch).also { if (it) schemeMatchIndex = index }
            }
            ?.firstOrNull() as? SchemeDetailModel.SchemeMatch
    // Follow flags are matched by matchInfoId; items with no matching MatchModel are ignored.
    followMatchEvent?.followMatchList?.forEach { item: FollowMatchItem ->
      val matchModel =
          schemeMatch?.match?.firstOrNull { it is MatchModel && it.matchInfoId == item.matchId }
              as? MatchModel
      matchModel?.follow = item.hasFollow
    }
    schemeMatchIndex?.let { adapter?.notifyItemChanged(it) }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onGuaranteeActivityEvent(event: GuaranteeActivityEvent?) {
    // Applies only when the current scheme already has a guarantee with the same activity id.
    schemeDetail?.guaranteeVo?.run {
      event?.guaranteeVo?.let {
        if (this.activityId != it.activityId) return
        schemeDetail?.guaranteeVo = it
        viewModel.updateGuarantee(it)
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onMessageEvent(expFollowRefresh: ExpFollowRefresh?) {
    // Refreshes raised by this page are ignored so the scheme is not reloaded twice.
    if (expFollowRefresh?.fromepager == ExpFollowRefresh.FROM_SCHEME_DETAIL) return
    reloadScheme()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onMessageEvent(loginEvent: LoginEvent?) {
    // Events without a login state are ignored; the rest are kept and trigger a reload.
    if (loginEvent?.isLogin == null) return
    this.loginEvent = loginEvent
    reloadScheme()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun updateUserMessage(userInfoEvent: UserInfoEvent?) {
    reloadScheme()
  }

  @Subscribe
  fun onNotificationEvent(event: NotificationEvent?) {
    // Reload only when a "pack" notification refers to this scheme's author.
    if (event?.type == "pack" && (event.params as? Long) == schemeDetail?.userId) {
      reloadScheme()
    }
  }

  @Subscribe
  fun onPayEvent(event: PayEvent?) {
    val value = viewModel.schemeDetailLiveData.value
    // AI schemes (eType 2) show no pay tips popup.
    if (value?.eType == 2) return
    val builder = QuickPopupBuilder.with(context)
        .c(R.layout.layout_pay_dialog_tips_1)
        .config(QuickPopupConfig().G(48).L(true).a(true).b(80))
    builder.show(binding.payTipsAnchor)
  }

  override fun onPause() {
    super.onPause()
    // The window belongs to the activity, so the secure flag set in onResume is cleared here and
    // does not carry over to other screens.
    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    // Reports how far the list was read: (offset + extent) / range, with range 0 replaced by 1 to
    // avoid dividing by zero. Example: offset 600 plus extent 400 over range 2000 gives 0.5, and
    // 50 after scaling by 100 before MathUtil.round and dividing back.
    val overallScroll =
        MathUtil.round(
            (binding.vIdListview.computeVerticalScrollOffset() +
                    binding.vIdListview.computeVerticalScrollExtent())
                .toFloat() / (if (binding.vIdListview.computeVerticalScrollRange() != 0) binding.vIdListview.computeVerticalScrollRange() else 1)
                .toFloat() * 100f).toFloat() / 100
    EventReporter.sendBvXEvent(pageInfo._pk, "scheme", overallScroll.toString())

    ThreadDetailTracker.trackViewContent(overallScroll.toString(), threadId)
    GalaxyTracker.stopDurationEvent("ARL", "$threadId")
    if (player.getPlayState() == 3 ||
            player.getPlayState() == 5) {
      player.pause()
    }
    val rebateDetail: GrouponDialogFragment? = grouponDialog
    if (rebateDetail != null) {
      // Only a dialog that is currently showing is dismissed.
      val dlg: GrouponDialogFragment? = if (rebateDetail.isShowing) rebateDetail else null
      dlg?.dismiss()
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onPayEvent(event: NotificationEvent?) {
    LogUtil.d("onPayEvent: type=", "${event?.type} params=${event?.params}")
    if (event?.type == "pay_tradeId") {
      PurchaseCache.setTradeId(event.params as? String)
    }
  }

  override fun onResume() {
    super.onResume()
    activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    GalaxyTracker.startDurationEvent("ARL", "$threadId")
    binding.confirmBuy.isEnabled = true
    reloadScheme()
    // When the mixed-pay purchase path takes over, the lottery-draw check below is skipped for
    // this resume.
    if (SwitchManager.isMixturePayOn() && tryBuyScheme()) return
    if (isPaying) {
      // Reset first so the draw is offered at most once per return from payment.
      isPaying = false
      if (LotteryDialogGuard.containsTypeId(2, buySchemeTypes)) {
        showLotteryDraw()
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.pageStateLiveData.observe(viewLifecycleOwner, pageStateObserver)
    // distinctUntilChanged keeps the same style from being re-applied on every emission.
    viewModel.styleLiveData
        .distinctUntilChanged()
        .observe(viewLifecycleOwner, tabIndexObserver)
  }

  override fun initPageInfo() {
    super.initPageInfo()
    if (arguments == null) return
    // Missing arguments read as 0 for both thread id and category.
    threadId = arguments?.getLong("thread_id") ?: 0
    lotteryCategory = arguments?.getInt("lotteryCategoryId") ?: 0
    pageInfo._pt = "方案详情页"
    pageInfo._pk = "${threadId}"
    purchaseEvent = PurchaseEvent(pageInfo)
    arguments?.run {
      val isAi = getBoolean("is_ai_scheme", false)
      // Sets the style observed in onViewCreated; tabIndexObserver then applies the matching
      // colours.
      viewModel.styleLiveData.value = if (isAi) R.style.Scheme_Ai else R.style.Scheme_Normal
    }
  }

  fun showDiscountBuyDialog() {
    val builder = NormalDialog.Builder(activity)
    // Without a loaded detail the price shows as an empty string.
    val price: Any = schemeDetail?.price ?: ""
    builder.setMessage("将以6折优惠购买原价为${price}红豆的本文章，确定购买吗？")
        .setNegativeButton("取消") { view -> onEmptyClick(view) }
        .setPositiveButton("确定") { view -> onSchemeTypeClick(this, view) }
    builder.create().show()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Pairs with the register call in onCreate so events stop arriving after destruction.
    EventBus.getDefault().unregister(this)
    releaseCallbacks()
    viewModel.cancelRequests()
    schemeDetail?.let {
      EntryxEvent(pageInfo).apply {
        this.id = it.threadId.toString()
        this.type = "scheme"
        tag = "返回"
        _pm = "头部"
        send()
      }
      ThreadDetailTracker.trackLeavePage(it.threadId)
    }
    refreshCoupon()
    if (SwitchManager.isMixturePayOn()) {
      // The countdown and cash-pay state only exist when mixed pay is on, so they are cleared
      // under the same switch.
      countdownJob?.cancel()
      countdownJob = null
      getCashPayHelper().dismissAll()
      PurchaseCache.clearIfMatches(threadId)
    }
  }

  private val tabIndexObserver =
      Observer<Int> { index ->
        when (index) {
          R.style.Scheme_Normal -> {
            binding.confirmBuy.apply {
              setText(R.string.confirm_pay)
              setTextColor(ContextCompat.getColor(requireContext(), R.color.bg_weiche_white))
              background = ContextCompat.getDrawable(context, R.drawable.news_shape_cdyellow_radius_8)
              binding.btnSchemePrice.setTextColor(ContextCompat.getColor(requireContext(), R.color.bg_weiche_white))
            }
            binding.vEmptyLayout.retryBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_c4b06a))
            binding.vSwipeTarget.setLoadingColor(
                intArrayOf(ContextCompat.getColor(requireContext(), R.color.color_c4b06a)), null)
            binding.recommendHeader.imgIndicatorIcon.setBackgroundResource(
                R.drawable.new_interest_line)
          }
          R.style.Scheme_Ai -> {
            binding.confirmBuy.apply {
              setText(R.string.confirm_pay)
              setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
              background = ContextCompat.getDrawable(context, R.drawable.bg_fb_3690ff)
              binding.btnSchemePrice.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
            binding.vEmptyLayout.retryBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_3690FF))
            binding.vSwipeTarget.setLoadingColor(
                intArrayOf(ContextCompat.getColor(requireContext(), R.color.color_3690FF)), null)
            binding.recommendHeader.imgIndicatorIcon.setBackgroundResource(
                R.drawable.ic_scheme_header_blue)
          }
        }
        // Rows are rebound so list items pick up the new style.
        adapter?.notifyDataSetChanged()
      }
}
