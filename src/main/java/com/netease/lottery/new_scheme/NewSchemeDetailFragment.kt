/*
 * Shows one paid scheme article and lets the user buy it with red beans, a point card, a coupon,
 * AI custom times or a group deal, sending tracking events along the way. Data flows from
 * reloadScheme through the view model into detailObserver, which stores the model in schemeDetail,
 * calls bindScheme and then refreshBuyView. refreshBuyView picks one binder, and each binder sets
 * price, usedCouponId and the payment mode code in viewModel.eventFlow, which buildBuyParams and
 * calcPaySplit later read. A buy click goes through onSubmitClick, onPayClick,
 * dispatchPurchaseAction and a confirm dialog to buyRequest. With mixture pay on, onResume resumes
 * a cached cash top-up and polls its trade status.
 */
package com.netease.lottery.new_scheme

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventReporter
import app.analytics2.GalaxyTracker
import app.share.SchemeShare
import app.share.SharePopup
import com.netease.hcres.log.LogReporter
import com.netease.lottery.app.AppConfig
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.community.details.RewardExpertDialog
import com.netease.lottery.databinding.FragmentSchemeDetailBinding
import com.netease.lottery.event.ExpFollowRefresh
import com.netease.lottery.event.FollowEvent
import com.netease.lottery.event.FollowMatchEvent
import com.netease.lottery.event.FollowMatchItem
import com.netease.lottery.event.GuaranteeActivityEvent
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.event.MyCouponEvent
import com.netease.lottery.event.NotificationEvent
import com.netease.lottery.event.PayEvent
import com.netease.lottery.event.SchemeFavorEvent
import com.netease.lottery.event.UserInfoEvent
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment
import com.netease.lottery.expert.live.live_detail.LiveFragment
import com.netease.lottery.galaxy2.bean.CollectEvent
import com.netease.lottery.galaxy2.bean.EntryxEvent
import com.netease.lottery.galaxy2.bean.PurchaseEvent
import com.netease.lottery.galaxy2.bean.ShareEvent
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.LotteryDialogGuard
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.manager.popup.Popup
import com.netease.lottery.manager.popup.PopupManager
import com.netease.lottery.manager.popup.dialog.FirstOrderCompletedDialog
import com.netease.lottery.manager.popup.dialog.LotteryDialog
import com.netease.lottery.manager.popup.dialog.RebuyDialog
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.ApiBase
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.BuySchemeTypeItem
import com.netease.lottery.model.GrouponInfoModel
import com.netease.lottery.model.GrouponModel
import com.netease.lottery.model.GuaranteeVo
import com.netease.lottery.model.MatchModel
import com.netease.lottery.model.PageState
import com.netease.lottery.model.SchemeCouponModel
import com.netease.lottery.model.SchemeDetailModel
import com.netease.lottery.model.TipInfo
import com.netease.lottery.model.TipInfoGiftModel
import com.netease.lottery.model.UserPointCardInfo
import com.netease.lottery.my.MyPay.MyPayActivity
import com.netease.lottery.my.setting.MyPushActivity
import com.netease.lottery.my.setting.UpdatePhoneNumberActivity
import com.netease.lottery.nei_player.NeiLivePlayerManager
import com.netease.lottery.nei_player.TimeFormatter
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.network.requestSuspend
import com.netease.lottery.new_scheme.groupon.GrouponDialogFragment
import com.netease.lottery.new_scheme.groupon.GrouponShareDialogFragment
import com.netease.lottery.new_scheme.view.ImageSelectListener
import com.netease.lottery.new_scheme.view.NewCouponShowView
import com.netease.lottery.new_scheme.view.ViewImageFragment
import com.netease.lottery.new_scheme.viewholder.SchemeDetailContentVH
import com.netease.lottery.new_scheme.viewholder.SchemeVoteVH
import com.netease.lottery.normal.Dialog.NormalDialog
import com.netease.lottery.pay.PayManager
import com.netease.lottery.push.PushManager
import com.netease.lottery.util.DateFormatUtil
import com.netease.lottery.util.FlowUtil
import com.netease.lottery.util.LogUtil
import com.netease.lottery.util.OpenNativeActivityUtil
import com.netease.lottery.util.SignUtils
import com.netease.lottery.util.SpUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.LoadingDialogHelper
import com.netease.lottery.widget.WatermarkDrawable
import com.netease.lottery.widget.theme.ThemeHelper
import com.netease.lotterynews.R
import follow.FollowHelper
import follow.FollowManager
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import math.MathUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.libpag.PAGView
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

/**
 * State is shared across observers and click handlers: schemeDetail is the last bound model, price
 * and usedCouponId belong to the currently selected payment mode, and viewModel.eventFlow holds
 * that mode's code (0, 1, 2, 3, 4, 6 or 7). Any code that builds a request or a tracking event
 * reads these values rather than recomputing the mode, so a binder must run before a purchase can
 * be made.
 */
@StabilityInferred(parameters = 0)
class NewSchemeDetailFragment : LazyLoadBaseFragment() {

    private var container: FrameLayout? = null
    /**
     * Replaced by tabIndexObserver each time the style changes. Methods and listener classes read
     * this field when they run, so they always reach the views that are currently attached inside
     * mView.
     */
    private lateinit var binding: FragmentSchemeDetailBinding
    /**
     * Themed context used to inflate the binding and to resolve theme attributes for tints, the
     * background and the watermark. It is rebuilt together with the binding, so attribute lookups
     * follow the current style.
     */
    private lateinit var mWrapper: ContextThemeWrapper

    /**
     * Created on first use. Only the mixture-pay paths reach it: the cash pay dialog, the progress
     * steps and dismissAll in onDestroy.
     */
    private val cashPayHelper by lazy { NewSchemeCashPayDialogHelper(this) }

    private lateinit var schemeDetailLazy: Lazy<*>
    private lateinit var themeLazy: Lazy<*>
    private lateinit var layoutLazy: Lazy<*>
    private lateinit var payLazy: Lazy<*>
    private lateinit var buyTypeLazy: Lazy<*>
    private lateinit var grouponLazy: Lazy<*>

    /**
     * The last model passed to bindScheme. Most methods read this field instead of the LiveData
     * value, and several handlers change it in place (guaranteeVo, redCurrency, hasFavorite,
     * predictWin, expertData.hasFollowed) without a reload, so the UI and later requests see those
     * local edits until the next fetch replaces it.
     */
    private var schemeDetail: SchemeDetailModel? = null
    private var adapter: NewSchemeDetailAdapter? = null
    /**
     * Holds the coupon chosen in the popup, saved by refreshCoupon. detailObserver opens the
     * coupon flow only when this is not 0L; null also passes that check, so the first load
     * qualifies.
     */
    private var couponId: Long? = null
    /**
     * Set just before a login screen is opened. When a LoginEvent has arrived and the reloaded
     * detail comes back, detailObserver reads this value once, clears it and resumes the matching
     * action.
     */
    private var pendingBackPage: String? = null

    /**
     * Non-null coupon list written by setCouponModels and handed to each new NewCouponShowView. It
     * is marked volatile, so a write is visible to any thread that reads it next.
     */
    @Volatile
    private var couponList: List<SchemeCouponModel>? = null
    /**
     * Only an explicit false makes listObserver drop the first GrouponModel row; null and true
     * leave the list as it is.
     */
    private var isFollowAll: Boolean? = null
    /**
     * Amount in red beans for the current payment mode. Each binder sets it, calcPaySplit's
     * default branch splits it between balance and cash, and tracking events report it for every
     * mode except the point-card mode 1.
     */
    private var price: Int = 0
    private var couponView: NewCouponShowView? = null
    /**
     * Coupon id sent as couponId by buildBuyParams, and only in mode 2. Binders for other modes
     * reset it to null, except bindPointCardView, which keeps the current value.
     */
    private var usedCouponId: Long? = null
    /**
     * One-shot guard for the follow-expert dialog. It is set once the dialog has been shown and is
     * never reset in this class.
     */
    private var expertDialogShown: Boolean = false
    /**
     * Shared guard: it is set when the coupon list is first stored from the detail and when the
     * push notice dialog is shown. Either one then blocks showPushNoticeDialog.
     */
    private var isCouponDialogShown: Boolean = false

    /**
     * Read from the "thread_id" argument in initPageInfo and 0 when absent. It is used for
     * fetching the detail, for tracking and for the purchase cache.
     */
    var threadId: Long = 0
    private var lotteryCategory: Int = 0

    /**
     * Set to true after a successful purchase. showPushNoticeDialog does nothing until then.
     */
    private var isLoading: Boolean = false

    private var aiChecked = false
    private var followAllChecked = false
    /**
     * Coroutine that polls the trade status after a cash top-up. It is cancelled before a new poll
     * starts and in onDestroy when mixture pay is on.
     */
    private var countdownJob: Job? = null

    private var buySchemeTypeItems: List<BuySchemeTypeItem>? = null

    /**
     * Set when the user taps view in the first-order dialog while a lottery draw is pending. The
     * next onResume clears it and shows the draw if the buy response contained type id 2.
     */
    private var isPaying = false
    /**
     * Set by showFirstOrderDialog. While true, showFollowExpertDialog returns false.
     */
    private var isSharing = false
    private var purchaseInfo: PurchaseEvent? = null

    /**
     * The group-deal dialog that is currently tracked. grouponObserver rebinds it when it is
     * showing and otherwise creates a new one; onPause and the purchase flow dismiss it.
     */
    private var grouponDialog: GrouponDialogFragment? = null

    /**
     * reloadScheme sets it to true. pageStateObserver (for any state except 3) and detailObserver
     * set it back to false, so isPaid() reads true mostly while a fetch is still outstanding.
     */
    private var isPaidFlag: Boolean = false

    /**
     * Latest LoginEvent whose isLogin was non-null. detailObserver reads it to decide whether
     * pendingBackPage may run and where a fresh red-bean balance comes from.
     */
    private var loginEvent: LoginEvent? = null
    /**
     * Uptime in milliseconds of the last share click that was accepted, used for the 100 ms
     * debounce in onShareClick.
     */
    private var lastShareClickTime: Long = 0
    /**
     * Providers polled by tickHandler. A null list means no tick loop is running; addListener
     * creates it and starts the loop, and releaseCallbacks clears it and stops the loop.
     */
    private var callbacks: MutableList<ThreadIdProvider>? = null
    /**
     * The message what value used both for the first tick and for removeMessages in
     * releaseCallbacks.
     */
    private val tickWhat: Int = 0



    /**
     * An entry whose getId returns 0 is dropped by the next tick, and that drop triggers
     * reloadScheme.
     */
    interface ThreadIdProvider {
        fun getId(): Long
    }



  companion object {
    private val TAG = NewSchemeDetailFragment::class.java.simpleName

    @JvmStatic
    fun launch(context: Context?, linkInfo: LinkInfo?, threadId: Long?, lotteryCategoryId: Int?, eType: Int?) =
        start(context, linkInfo, threadId, lotteryCategoryId, eType)

    fun open(context: Context?, linkInfo: LinkInfo?, threadId: Long?, lotteryCategoryId: Int?, eType: Int? = 0, isLive: Boolean = false, source: Int = 0) =
        start(context, linkInfo, threadId, lotteryCategoryId, eType, isLive)

    fun openNewSchemeDetail(context: Context?, linkInfo: LinkInfo?, threadId: Long?, lotteryCategoryId: Int?, eType: Int?, isLive: Boolean) =
        start(context, linkInfo, threadId, lotteryCategoryId, eType, isLive)

    fun openDetail(context: Context?, linkInfo: LinkInfo?, threadId: Long?, lotteryCategoryId: Int? = 0, eType: Int? = 0) =
        start(context, linkInfo, threadId, lotteryCategoryId, eType)

    fun openScheme(context: Context?, linkInfo: LinkInfo?, threadId: Long?, lotteryCategoryId: Int?, eType: Int?) =
        start(context, linkInfo, threadId, lotteryCategoryId, eType)

    /**
     * Ignores the call when context or threadId is null. Live schemes open LiveFragment with only
     * the thread id; all others start this fragment inside FragmentContainerActivity with the
     * bundle keys that initPageInfo reads.
     */
    @JvmStatic
    fun start(
        context: Context?,
        linkInfo: LinkInfo?,
        threadId: Long?,
        lotteryCategoryId: Int?,
        eType: Int?,
        isLive:Boolean=false
    ) {
      if (context == null || threadId == null) {
        return
      }
      if (isLive){
        LiveFragment.start(context,threadId)
      }else {
        val bundle = Bundle()
        bundle.putSerializable("LINK_INFO", linkInfo)
        bundle.putLong("thread_id", threadId)
        // The category key is written only when it is non-null, so initPageInfo falls back to
        // getInt's default of 0.
        lotteryCategoryId?.let { bundle.putInt("lotteryCategoryId", it) }
        // eType 2 marks an AI scheme, and initPageInfo turns that flag into the Scheme_Ai style;
        // any other eType, null included, gives Scheme_Normal.
        val isAi = (eType == 2)
        bundle.putBoolean("is_ai_scheme", isAi)
        FragmentContainerActivity.startFragmentFromContext(
            context, NewSchemeDetailFragment::class.java.name, bundle)
      }
    }

        /**
         * Static accessor for the private aiChecked flag; nothing else in this class reads or
         * writes that flag.
         */
        @JvmStatic
        fun isAiChecked(fragment: NewSchemeDetailFragment): Boolean {
            return fragment.aiChecked
        }

        @JvmStatic
        fun isFollowAllChecked(fragment: NewSchemeDetailFragment): Boolean {
            return fragment.followAllChecked
        }
  }


  /**
   * How one purchase splits: pointCard in card points, redPoint taken from the red-bean balance,
   * and lackRedPoint still to be paid in cash. Zero or negative parts are left out of the text
   * that buildSummaryTexts builds.
   */
  private data class SchemePaymentSummary(
      val pointCard: Int = 0,
      val redPoint: Int = 0,
      val lackRedPoint: Int = 0
  )



  /**
   * Fragment-scoped view model that owns the detail, list, group-deal, page-state and style
   * LiveData and the payment mode flow.
   */
  private val viewModelLazy: Lazy<NewSchemeDetailVM> = viewModels()
  val viewModel:NewSchemeDetailVM
    get() = viewModelLazy.value
  /**
   * Player shared at activity scope, so other fragments of the same activity see the same play
   * state.
   */
  private val detailViewModel: Lazy<NeiLivePlayerManager> = activityViewModels()
  val player: NeiLivePlayerManager
    get() = detailViewModel.value







  /**
   * Purchase type items from the last successful buy response. onResume and checkFirstOrderDialogs
   * look for type ids 1 and 2 in this list.
   */
  var buySchemeTypes: List<BuySchemeTypeItem>? = null


  /**
   * Created in initPageInfo and reused for every purchase tracking send. Fields that a send does
   * not overwrite keep their earlier values; plat, for example, keeps its last value for modes 4,
   * 5 and 6.
   */
  var purchaseEvent: PurchaseEvent? = null


  /**
   * Outer container that stays in place while tabIndexObserver swaps the binding root inside it.
   */
  private lateinit var mView: FrameLayout


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Paired with unregister in onDestroy, so the subscribers below keep receiving events while
    // the fragment has no view.
    EventBus.getDefault().register(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The first inflation always uses Scheme_Ai. Observers, the adapter and click listeners are
    // attached only later, when tabIndexObserver rebuilds the layout with the observed style.
    mWrapper = ContextThemeWrapper(context, R.style.Scheme_Ai)
    binding = FragmentSchemeDetailBinding.inflate(LayoutInflater.from(mWrapper))
    context?.let {
      mView = FrameLayout(it)
      mView.addView(binding.root)
    }
    return mView
  }


  /**
   * No threadMode is given, so this runs on the thread that posted the event. The method updates
   * follow flags on the match models in place and then refreshes one row.
   */
  @Subscribe
  fun onFollowMatchEvent(followMatchEvent: FollowMatchEvent?) {
    // Index of the last scheme-match row in the list, used to refresh that row
    var schemeMatchIndex: Int? = null
    // The filter records the index of every SchemeMatch, so the index ends on the last one while
    // firstOrNull takes the first. Example: rows [A, M1, B, M2] give schemeMatch = M1 and
    // schemeMatchIndex = 3.
    val schemeMatch =
        viewModel.listLiveData.value
            ?.filterIndexed { index, item ->
              (item is SchemeDetailModel.SchemeMatch).also { if (it) schemeMatchIndex = index }
            }
            ?.firstOrNull() as? SchemeDetailModel.SchemeMatch
    // Each followed item updates the MatchModel whose matchInfoId equals item.matchId; items with
    // no such match are skipped.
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
    // Applies only when the current detail already has a guarantee with the same activityId; the
    // return leaves the whole method, so an event for another activity changes nothing.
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
    // followExpert posts ExpFollowRefresh with FROM_SCHEME_DETAIL itself; skipping those events
    // keeps a follow made on this page from triggering a second reload of the same page.
    if (expFollowRefresh?.fromepager == ExpFollowRefresh.FROM_SCHEME_DETAIL) return
    reloadScheme()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onMessageEvent(loginEvent: LoginEvent?) {
    // An event with a null isLogin is ignored entirely. Any other event is stored so that
    // detailObserver can resume pendingBackPage after the reload.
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
    // Reloads only for a "pack" notification whose params equal the userId of the current detail.
    if (event?.type == "pack" && (event.params as? Long) == schemeDetail?.userId) {
      reloadScheme()
    }
  }

  @Subscribe
  fun onPayEvent(event: PayEvent?) {
    // Skipped for eType 2. Otherwise a tip popup opens above the buy button and closes on an
    // outside tap.
    val value = viewModel.schemeDetailLiveData.value
    if (value?.eType == 2) return
    val builder = QuickPopupBuilder.with(context)
        .contentView(R.layout.layout_pay_dialog_tips_1)
        .config(QuickPopupConfig().gravity(Gravity.TOP).outSideDismiss(true).alignBackground(true).alignBackgroundGravity(Gravity.BOTTOM))
    builder.show(binding.confirmBuy)
  }

  override fun onPause() {
    super.onPause()
    // Undoes the FLAG_SECURE that onResume adds, so the window can be captured again while this
    // page is not in front.
    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    // Fraction of the list scrolled to its bottom edge, rounded to two decimals. Example: offset
    // 500, extent 1000, range 2000 gives 1500 / 2000 = 0.75, then 75 rounded and divided by 100 is
    // 0.75. A range of 0 is replaced by 1.
    val overallScroll =
        MathUtil.round(
            (binding.vIdListview.computeVerticalScrollOffset() +
                    binding.vIdListview.computeVerticalScrollExtent())
                .toFloat() / (if (binding.vIdListview.computeVerticalScrollRange() != 0) binding.vIdListview.computeVerticalScrollRange() else 1)
                .toFloat() * 100f).toFloat() / 100
    EventReporter.sendBvXEvent(pageInfo._pk, "scheme", overallScroll.toString())

    ThreadDetailTracker.trackViewContent(overallScroll.toString(), threadId)
    GalaxyTracker.stopDurationEvent("ARL", "$threadId")
    // Pauses only when the player reports state 3 or 5; in any other state the player is left
    // alone.
    if (player.getPlayState() == 3 ||
            player.getPlayState() == 5) {
      player.pause()
    }
    // Closes the group-deal dialog only if it is currently showing.
    val rebateDetail: GrouponDialogFragment? = grouponDialog
    if (rebateDetail != null) {
      val dlg: GrouponDialogFragment? = if (rebateDetail.dialog?.isShowing == true) rebateDetail else null
      dlg?.dismiss()
    }
  }

  /**
   * A second subscriber for NotificationEvent; onNotificationEvent also receives every event of
   * this type. For "pay_tradeId" the trade id is cached, and tryBuyScheme later hands it to the
   * status poll.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onPayEvent(event: NotificationEvent?) {
    LogUtil.d("onPayEvent: type=", "${event?.type} params=${event?.params}")
    if (event?.type == "pay_tradeId") {
      PurchaseCache.setTradeId(event.params as? String)
    }
  }

  override fun onResume() {
    super.onResume()
    // Blocks screenshots of the article while the page is resumed; onPause removes the flag.
    activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    GalaxyTracker.startDurationEvent("ARL", "$threadId")
    // The buy button is disabled by onPayClick and re-enabled by dialog callbacks; enabling it
    // here covers flows that left for another screen.
    binding.confirmBuy.isEnabled = true
    reloadScheme()
    // When a cached cash purchase matches this thread, the polling flow takes over and the lottery
    // check below is skipped.
    if (SwitchManager.isMixturePayOn && tryBuyScheme()) return
    if (isPaying) {
      isPaying = false
      // isPaying was set by the first-order dialog's view choice; the draw is shown here, once the
      // user is back on this page.
      if (LotteryDialogGuard.containsTypeId(2, buySchemeTypes)) {
        showLotteryDraw()
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Only a real change of style reaches tabIndexObserver. The first value, set by initPageInfo
    // from the arguments, triggers the first full build of the page.
    viewModel.pageStateLiveData.observe(viewLifecycleOwner, pageStateObserver)
    viewModel.styleLiveData
        .distinctUntilChanged()
        .observe(viewLifecycleOwner, tabIndexObserver)
  }

  override fun initPageInfo() {
    super.initPageInfo()
    // Without arguments, threadId stays 0 and no style value is set, so tabIndexObserver never
    // builds the page.
    if (arguments == null) return
    threadId = arguments?.getLong("thread_id") ?: 0
    lotteryCategory = arguments?.getInt("lotteryCategoryId") ?: 0
    pageInfo._pt = "方案详情页"
    pageInfo._pk = "${threadId}"
    purchaseEvent = PurchaseEvent(pageInfo)
    arguments?.run {
      val isAi = getBoolean("is_ai_scheme", false)
      // This value feeds tabIndexObserver, which rebuilds the layout in the matching theme.
      viewModel.styleLiveData.value = if (isAi) R.style.Scheme_Ai else R.style.Scheme_Normal
    }
  }

  /**
   * The positive button calls openScheme(5). buildBuyParams then adds buyMethod = 1, and after
   * success buyRequest runs the group-deal branch.
   */
  fun showBuyConfirmDialog() {
    val builder = NormalDialog.Builder(activity)
    val price: Any = schemeDetail?.price ?: ""
    builder.setMessage("将以6折优惠购买原价为${price}红豆的本文章，确定购买吗？")
        .setNegativeButton("取消") { }
        .setPositiveButton("确定") { openScheme(5) }
    builder.create().show()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Stops the EventBus subscription first, then the tick loop and the view model's requests, so
    // no late callback reloads a destroyed page.
    EventBus.getDefault().unregister(this)
    releaseCallbacks()
    viewModel.cancelRequests()
    // The leave-page events are sent only if a detail was ever bound.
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
    // Saves the coupon chosen in the popup into couponId and closes the popup.
    refreshCoupon()
    // Cash-pay cleanup: the poll is cancelled, the progress dialogs are closed and the cached
    // purchase for this thread is dropped, so a later visit does not resume it.
    if (SwitchManager.isMixturePayOn) {
      countdownJob?.cancel()
      countdownJob = null
      cashPayHelper.dismissAll()
      PurchaseCache.clearIfMatches(threadId)
    }
  }



    @Volatile
    private var schemeItems: List<SchemeCouponModel>? = null

    /**
     * Starts at 0, the same value as tickWhat, so the removeMessages(tickWhat) call in
     * releaseCallbacks also removes the delayed tick that the handler queued.
     */
    private var nextTickWhat: Int = 0
    /**
     * Makes sure the popup request for a scheme that can be bought but is not yet purchased is
     * made only once per fragment.
     */
    private var isShowTips: Boolean = false


    @get:JvmName("lazyImageSelectListener")
    private val imageSelectListener by lazy {
        ImageSelectListener { list, index ->
            ViewImageFragment.show(activity, list, index)
        }
    }

    /**
     * Loading dialog bound to the activity at first use. It is shown during the group-deal flow
     * and dismissed by grouponObserver, by a purchase and by pending login actions.
     */
    private val tipsDialog by lazy { LoadingDialogHelper(activity) }



    private val payManager by lazy { activity?.let { PayManager(it) } }

    private val couponModels by lazy { ArrayList<SchemeCouponModel>() }


    /**
     * Maps the page state to the visibility of the error view and the list. Every state except 3
     * also clears isPaidFlag.
     */
    private val pageStateObserver = Observer<PageState> { it ->
        if (it.networkState != 3) {
            setNeedRefresh(false)
        }
        when (it.networkState) {
            // State 0 hides both the network view and the list.
            0 -> {
                binding.networkView.visibility = View.GONE
                binding.refreshLayout.visibility = View.GONE
            }
            // States 1 and 2 show the same message and differ only in the first argument of
            // setErrorState; the retry action reloads the scheme.
            1 -> {
                binding.networkView.setErrorState(0, R.mipmap.network_error, R.mipmap.no_data, "暂无数据，先随便看看吧", null) {
                    reloadScheme()
                }
                binding.networkView.showMessageLayout(true)
                binding.refreshLayout.visibility = View.GONE
            }
            2 -> {
                binding.networkView.setErrorState(1, R.mipmap.network_error, R.mipmap.no_data, "暂无数据，先随便看看吧", null) {
                    reloadScheme()
                }
                binding.networkView.showMessageLayout(true)
                binding.refreshLayout.visibility = View.GONE
            }
            3 -> {
                binding.networkView.showErrorLayout(true)
                binding.refreshLayout.visibility = View.GONE
            }
            // State 5 shows the content and stops the tick loop, so providers registered for
            // earlier content are dropped.
            5 -> {
                binding.networkView.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
                releaseCallbacks()
            }
            // Forbidden and server error codes show the deleted-article message with a reload
            // action.
            ErrorCodes.errorCodeForbidden, ErrorCodes.errorCodeServer -> {
                // 删除
                binding.networkView.setErrorState(1, R.mipmap.network_error, R.mipmap.no_data, "文章被删除", null) {
                    reloadScheme()
                }
                binding.networkView.showMessageLayout(true)
                binding.refreshLayout.visibility = View.GONE
            }
        }
    }

    // Rebuilds the whole layout with the theme given by the style resource.
    private val tabIndexObserver = Observer<Int> { it ->
        unobserveScheme()
        mView.removeAllViews()
        // Any style other than Scheme_Ai falls back to Scheme_Normal.
        this.mWrapper = ContextThemeWrapper(this.context, if (it == R.style.Scheme_Ai) R.style.Scheme_Ai else R.style.Scheme_Normal)
        this.binding = FragmentSchemeDetailBinding.inflate(LayoutInflater.from(mWrapper))
        binding.networkView.showMessageLayout(false)
        mView.addView(binding.root)
        // The order matters: the new binding must exist before observers, the refresh layout,
        // header and adapter attach to its views, and reloadScheme comes last so that fresh data
        // lands in the new views.
        observeData()
        initRefreshLayout()
        bindHeaderActions()
        initAdapterAndActions()
        reloadScheme()
    }

    private val listObserver = Observer<List<BaseListModel?>?> {
        // Ignores updates once the fragment is no longer valid, so no views are touched after
        // detach.
        if (UserUtil.isFragmentInvalid(this)) {
            return@Observer
        }
        // The first GrouponModel is removed from the LiveData list in place before the adapter
        // copies it. If the list is not a MutableList, the cast yields null and nothing is
        // removed.
        if (isFollowAll == false) {
            val list = viewModel.listLiveData.value
            (list as? MutableList<BaseListModel>)?.run {
                for (item in this) {
                    if (item is GrouponModel) {
                        this.remove(item)
                        break
                    }
                }
            }
        }
        // Null rows are filtered out, and the whole list is redrawn because rows may have been
        // removed.
        adapter?.setItems(viewModel.listLiveData.value?.filterNotNull())
        adapter?.notifyDataSetChanged()
    }

    private val detailObserver = Observer<SchemeDetailModel?> {
        // A detail arrived, so isPaid() goes back to false and any pull-to-refresh spinner is
        // closed.
        setNeedRefresh(false)
        binding.refreshLayout.run {
            if (this.isRefreshing)
                this.finishRefresh()
        }
        // isShowTips limits the popup request to the first detail that is buyable and unpurchased.
        if (it?.canPurchase == true && it.purchased == 0 && !isShowTips) {
            isShowTips = true
            PopupManager(activity, pageInfo).requestDialogs(3)
        }

        // Like and share are hidden for threadAiType 2 and shown again for any other value.
        this.binding.vLike.visibility = if (viewModel.schemeDetailLiveData.value?.threadAiType == 2) View.GONE else View.VISIBLE
        this.binding.vShare.visibility = if (viewModel.schemeDetailLiveData.value?.threadAiType == 2) View.GONE else View.VISIBLE
        bindScheme(it)

        // Runs once per fragment, when the detail carries a recommended coupon tip and couponId is
        // not 0L.
        if (it?.userCouponInfo?.couponTipInfo != null && couponId != 0L && !isCouponDialogShown) {
            it.userCouponInfo?.canUseCouponList.run {
                if (!this.isNullOrEmpty()) {
                    isCouponDialogShown = true
                    // Passes false, so this only stores the coupon list for the selector; no popup
                    // opens. The flag it sets also blocks showPushNoticeDialog.
                    setCouponModels(it.userCouponInfo?.canUseCouponList, false, it.userCouponInfo!!.couponTipInfo.userCouponId)
                }
            }
        }

        if (it?.evaluateLink.isNullOrEmpty()) {
            this.binding.vEvaluate.visibility = View.GONE
        } else {
            this.binding.vEvaluate.visibility = View.VISIBLE
            // The click listener captures this detail, so the link that opens is the one from this
            // bind.
            this.binding.vEvaluate.setOnClickListener { _ ->
                ThreadDetailTracker.trackClickEvaluateEntry()
                DefaultWebFragment.start(context, getLinkInfo(), "", it?.evaluateLink)
            }
        }

        // Resumes the action that started the login. Each case clears pendingBackPage first, so a
        // later reload does not run it again.
        if (loginEvent?.isLogin == true) {
            when (pendingBackPage) {
                "page_back_follow_expert" -> {
                    pendingBackPage = null
                    followExpert("")
                }
                "page_back_newer_tips" -> {
                    pendingBackPage = null
                    tipsDialog.dismiss()
                    if (it?.showPriceType == 7) {
                        ExpInfoProfileFragment.start(activity, null, it.expertData.userId, accountType = it.expertData.accountType)
                    } else if (it?.showPriceType == 6) {
                        OpenNativeActivityUtil.open(activity, 29, "")
                    }
                }
                "page_back_collect" -> {
                    pendingBackPage = null
                    toggleFavorite(true)
                }
                "page_back_buy_groupon" -> {
                    pendingBackPage = null
                    if (loginEvent?.userModel != null) {
                        // A confirm dialog for the group purchase opens only when the user's group
                        // status is 0.
                        if (schemeDetail?.groupon?.userGrouponStatus == 0 && schemeDetail?.groupon?.userGrouponStatus != 3)
                            showBuyConfirmDialog()
                    }
                }
                "page_back_buy_scheme" -> {
                    pendingBackPage = null
                    if (loginEvent?.userModel != null) {
                        // Copies the balance from the login event into the detail, so calcPaySplit
                        // splits against the balance after login.
                        schemeDetail?.redCurrency = loginEvent?.userModel?.redCurrency ?: 0f
                        LogUtil.d(tag, "onMessageEvent: $purchaseEvent")
                        refreshBuyView()
                    }
                }
            }
        }
        // Runs for every detail; for plock 1 or 2 with canPurchase true, bindScheme has already
        // called it once.
        refreshBuyView()
    }

    private val grouponObserver = Observer<GrouponInfoModel?> { it ->
        if (it == null) {
            return@Observer
        }
        tipsDialog.dismiss()
        // Rebinds the open dialog instead of stacking a second one; otherwise a new dialog is
        // created, stored and shown.
        if (grouponDialog != null && grouponDialog!!.dialog?.isShowing == true) {
            grouponDialog?.bindData(it)
        } else {
            grouponDialog = GrouponDialogFragment.show(this, model = it)
            grouponDialog?.show()
        }
    }


    // Every second drops the items whose value reached zero and reloads when any was dropped.
    private val tickHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // If no listener is registered, this returns without rescheduling, so the one-second
            // loop stops.
            val list = callbacks ?: return
            var needRefresh = false
            for (item in list) {
                if (item.getId() == 0L) {
                    list.remove(item)
                    needRefresh = true
                }
            }

            if (needRefresh) {
                reloadScheme()
            }
            // Each run queues the next run 1000 ms later, using nextTickWhat as the message what.
            sendMessageDelayed(obtainMessage(nextTickWhat), 1000L)
        }
    }















    @SuppressLint("KtWarning")
    fun buyRequest(
        selectDiscounts: Int?,
        silent: Boolean = false,
        buyParamsSnapshot: Map<String, String>? = null,
    ) {
        // A snapshot, when given, is copied into a new HashMap, so a resumed cash purchase sends
        // the parameters captured when the cash payment started, not the current mode.
        val map = buyParamsSnapshot?.let { HashMap(it) }
            ?: buildBuyParams(selectDiscounts)
        if (!silent) {
            // Silent calls come from the cash-pay progress flow, which shows its own progress
            // dialog instead of the loading spinner.
            super.showLoading(true)
        }
        LogReporter.logInfo(
            "BuyThread",
            null,
            "Android",
            "${pageInfo._pt}方案详情页",
            "NewSchemeDetailFragment.buyRequest",
            "front/buy/thread",
            "${pageInfo._pt}方案详情页-支付调用",
            "支付参数: $map"
        )
        val copiedParams = map
        RetrofitClient.getApiService().buyThread(map)
            .enqueue(object :
                BaseCallback<ApiBaseKotlin<List<BuySchemeTypeItem>>>() {
                override fun onFailureDetail(code: Int, msg: String?) {
                    LogReporter.logInfo(
                        "BuyThread",
                        null,
                        "Android",
                        "${pageInfo._pt}方案详情页",
                        "NewSchemeDetailFragment.buyRequest",
                        "front/buy/thread",
                        "${pageInfo._pt}方案详情页-支付失败",
                        "code: $code message: $msg"
                    )
                    // No UI work once the fragment is destroyed. Silent failures reload so that a
                    // top-up that already went through is reflected; in normal mode only
                    // errorCodeLimit reloads, and failCode shows the generic network error.
                    if (!UserUtil.isFragmentDestroyed(this@NewSchemeDetailFragment)) {
                        if (!silent) {
                            showLoading(false)
                        }
                        if (silent) {
                            if (code != ErrorCodes.failCode) {
                                ToastHelper.showToast(msg)
                            }
                            reloadScheme()
                        } else if (code != ErrorCodes.failCode) {
                            ToastHelper.showToast(msg)
                            if (code == ErrorCodes.errorCodeLimit) {
                                reloadScheme()
                            }
                        } else {
                            ToastHelper.showToastById(R.string.default_network_error)
                        }
                    }
                }

                override fun onFailureMessage(str: String?) {
                }

                override fun onSuccess(apiBaseKotlin: ApiBaseKotlin<List<BuySchemeTypeItem>>?) {
                    if (!silent) {
                        showLoading(false)
                    }
                    LogReporter.logInfo(
                        "BuyThread",
                        null,
                        "Android",
                        "${pageInfo._pt}方案详情页",
                        "NewSchemeDetailFragment.buyRequest",
                        "front/buy/thread",
                        "${pageInfo._pt}方案详情页-支付成功",
                        "code: ${apiBaseKotlin?.code} message: ${apiBaseKotlin?.message}"
                    )
                    
                    // 显示购买成功提示
                    ToastHelper.showToast("购买成功")
                    // Enables showPushNoticeDialog for the rest of this fragment's life.
                    isLoading = true
                    tipsDialog.dismiss()

                    // This fragment subscribes to UserInfoEvent itself, so the post also triggers
                    // reloadScheme here, in addition to the reload further down.
                    org.greenrobot.eventbus.EventBus.getDefault().post(UserInfoEvent())
                    // The coupon event fires if a coupon was selected or the request carried
                    // couponId.
                    if (usedCouponId != null || copiedParams.containsKey("couponId")) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(MyCouponEvent())
                    }

                    purchaseEvent?.id = "${schemeDetail?.threadId}"
                    purchaseEvent?.source = ""
                    // Mode 1 reports the card point cost; every other mode reports price.
                    if (selectDiscounts == 1) {
                        purchaseEvent?.amount = "${schemeDetail?.userPointCardInfo?.pointsCost}"
                    } else {
                        purchaseEvent?.amount = "${price}"
                    }
                    purchaseEvent?.type = "余额"
                    purchaseEvent?.tag = "余额支付成功"
                    purchaseEvent?._pm = "底部支付区"
                    // Mode codes map to plat values: 0 and 3 give "0", 1 gives "1", 2 gives "3", 7
                    // gives "7". Modes 4, 5 and 6 leave plat as it was.
                    when (selectDiscounts) {
                        0,
                        3 -> purchaseEvent?.plat = "0"

                        1 -> purchaseEvent?.plat = "1"
                        2 -> purchaseEvent?.plat = "3"
                        7 -> purchaseEvent?.plat = "7"
                    }
                    purchaseEvent?.send()

                    val isCanBuy = isSfcOrAnyNine()
                    // A local threadId from the detail shadows the field from here on, including
                    // in the group-deal branch below.
                    val threadId = schemeDetail?.threadId
                    ThreadDetailTracker.trackPurchaseResult(isCanBuy, threadId)

                    // 发送购买事件
                    org.greenrobot.eventbus.EventBus.getDefault().post(purchaseEvent)

                    if (GuaranteeVo.hasValidGuaranteeData) {
                        schemeDetail?.guaranteeVo?.let { viewModel.updateGuarantee(it) }
                    }
                    buySchemeTypes = apiBaseKotlin?.data
                    // Silent purchases first show all progress steps as done and reload after the
                    // one-second close delay; normal purchases reload at once.
                    if (silent) {
                        showBuySuccess {
                            reloadScheme()
                        }
                    } else {
                        reloadScheme()
                    }

                    // 拼团流程
                    if (selectDiscounts == 5) {
                        tipsDialog.show()
                        viewModel.grouponLiveData.value?.let {
                            if (it.status != null && it.status == 1) {
                                val avatar = viewModel.grouponLiveData.value?.avatar
                                if (avatar != null) {
                                    if (avatar.size >= 4) {
                                        grouponDialog?.dismiss()
                                    } else {
                                        val notificationEnabled = PushManager.isNotificationEnabled()
                                        if (!notificationEnabled) {
                                            grouponDialog?.dismiss()
                                            viewModel.fetchGrouponInfo(threadId)
                                        } else {
                                            viewModel.fetchGrouponInfo(threadId)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            })
    }

    fun reloadScheme() {
        // Marks a fetch as outstanding for isPaid(); pageStateObserver or detailObserver clears
        // the mark once the result arrives.
        isPaidFlag = true
        viewModel.fetchSchemeDetail(threadId)
    }

    fun setGrouponDialog(grouponDialog: GrouponDialogFragment) {
        this.grouponDialog = grouponDialog
    }

    /**
     * Applies a choice from the coupon popup by calling the matching binder, which also sets
     * eventFlow. Select 0 ends in mode 3 when the detail has multi-buy tips and in mode 0
     * otherwise; 1, 2, 4 and 7 set their own code. Other values and null inputs change nothing.
     */
    fun selectBuyOption(
        schemeCouponModel: SchemeCouponModel?,
        userPointCardInfo: UserPointCardInfo?,
        select: Int,
    ) {
        when (select) {
            0 -> {
                schemeDetail?.let { scheme ->
                    if (scheme.multiBuyInfo?.buyTips != null) {
                        showMultiBuyTips(
                            scheme.multiBuyInfo?.buyTips?.realCost,
                            scheme.price,
                            scheme.multiBuyInfo?.buyTips?.discountTips,
                            scheme.multiBuyInfo?.buyTips?.buyThreadTips
                        )
                    } else {
                        showCouponAvailablePrice(scheme.price)
                    }
                }
            }

            1 -> {
                userPointCardInfo?.let { pointCard ->
                    bindPointCardView(pointCard, schemeDetail?.price, schemeDetail?.discountsType)
                }
            }

            2 -> {
                schemeCouponModel?.let { coupon ->
                    showCouponCost(
                        coupon.userCouponId,
                        coupon.buyThreadTips,
                        coupon.realCost,
                        schemeDetail?.price,
                        schemeDetail?.discountsType
                    )
                }
            }

            7 -> {
                bindAiCustomTimes(schemeDetail?.price)
            }

            4 -> {
                schemeDetail?.let { scheme ->
                    bindRedCoastPrice(
                        scheme.userPointCardInfo?.notEnoughRed,
                        scheme.price,
                        scheme.userPointCardInfo?.notEnoughTips,
                        scheme.discountsType
                    )
                }
            }
        }
    }

    /**
     * 设置待返回页面参数（用于关注专家返回）。
     */
    fun setPendingBackPage(page: String?) {
        pendingBackPage = page
    }

    /**
     * 设置是否需要刷新页面数据。
     */
    fun setNeedRefresh(needRefresh: Boolean) {
        isPaidFlag = needRefresh
    }

    /**
     * 标识当前需要在返回时执行关注专家逻辑的页面参数。
     */

    /**
     * 清理回调列表并移除待处理的消息。
     */
    fun releaseCallbacks() {
        // 释放回调队列
        callbacks?.let {
            // Clearing the list and setting the field to null makes the next tick return early;
            // removing the queued message stops the loop now. A later addListener starts it again.
            it.clear()
            callbacks = null
        }
        tickHandler.removeMessages(tickWhat)
    }

    // 投票
    fun vote(
        itemId: String?,
        vVoteImage: PAGView?,
        vVotePlusOne: PAGView?,
        vVoteNumber: TextView?
    ) {
        // Plays the vote animations, bumps the count shown on screen at once and then submits the
        // vote.
        ThreadDetailTracker.trackVoteContent(threadId)
        if (vVoteImage != null) {
            vVoteImage.setRepeatCount(1)
            vVoteImage.addListener(object : PAGView.PAGViewListener {
                override fun onAnimationStart(view: PAGView?) {
                }

                override fun onAnimationEnd(view: PAGView?) {
                }

                override fun onAnimationCancel(view: PAGView?) {
                }

                override fun onAnimationRepeat(view: PAGView?) {
                }

                override fun onAnimationUpdate(view: PAGView?) {
                }
            })
            vVoteImage.play()
        }
        if (vVotePlusOne != null) {
            vVotePlusOne.setVisibility(View.VISIBLE)
        }
        // The +1 view becomes INVISIBLE after its single play, so it keeps its layout space.
        if (vVotePlusOne != null) {
            vVotePlusOne.setRepeatCount(1)
            vVotePlusOne.addListener(object : PAGView.PAGViewListener {
                override fun onAnimationStart(view: PAGView?) {
                }

                override fun onAnimationEnd(view: PAGView?) {
                    vVotePlusOne.setVisibility(View.INVISIBLE)
                }

                override fun onAnimationCancel(view: PAGView?) {
                }

                override fun onAnimationRepeat(view: PAGView?) {
                }

                override fun onAnimationUpdate(view: PAGView?) {
                }
            })
            vVotePlusOne.play()
        }
        if (vVoteNumber != null) {
            // The count text ends in "人". Example: "12人" parses to 12 and becomes "13人"; text that
            // does not parse counts as 0 and becomes "1人".
            val t = vVoteNumber.getText().toString().replace("人", "", false).toIntOrNull()
            vVoteNumber.setText(((t ?: 0) + 1).toString() + "人")
            context?.let { context ->
                vVoteNumber.setTextColor(
                    context.getColor(R.color.orange)
                )
            }
        }
        // The observer is tied to the view lifecycle. Any delivered value, null included, marks
        // the vote row as voted, but only if that row is currently attached.
        viewModel.submitVote(threadId, itemId, false)
            .observe(getViewLifecycleOwner(), object : Observer<Int?> {
                override fun onChanged(data: Int?) {
                    findSchemeVoteVH().let { vh ->
                        if (vh != null) {
                            vh.markVoted()
                        }
                    }
                }
            })
    }

    /**
     * 展示「已经参与」提示。
     */
    fun openScheme(selectDiscounts: Int) {
        // Buys with the given mode code; 5 is the group-deal code that buildBuyParams turns into
        // buyMethod = 1.
        buyRequest(selectDiscounts)
    }

    fun showAlreadyJoined() {
        ToastHelper.showToast("您已经参与过，感谢您的支持！")
    }

    /**
     * Gift code falls back to the 1-based index as text and price falls back to 0. Example: gifts
     * [(null, 5)] become [("1", 5)]. A null detail or a null gift list gives an empty TipInfo.
     */
    fun buildTipInfo(): TipInfo {
        schemeDetail.let {
            return TipInfo(
                it?.threadGifts?.mapIndexed { index, it ->
                    TipInfoGiftModel(
                        it.code ?: (index + 1).toString(),
                        it.price ?: 0,
                    )
                } ?: emptyList()
            )
        }
    }

    fun followExpert(rec_pm: String) {
        // Logged-out users go to login first; detailObserver calls followExpert("") once the login
        // event and the reloaded detail have both arrived.
        if (!UserUtil.isLogin()) {
            ThreadDetailTracker.trackClickLogin()
            LoginActivity.LAUNCHER.start(context, pageInfo.createLinkInfo(rec_pm, "10"))
            pendingBackPage = "page_back_follow_expert"
            return
        }
        var schemeDetailModel = schemeDetail ?: return
        val expertData = schemeDetailModel.expertData
        if (expertData != null) {
            showLoading(true)
            FollowManager.follow(
                getActivity(),
                schemeDetail?.expertData?.hasFollowed,
                schemeDetail?.expertData?.userId,
                object : FollowManager.FollowListener {
                    // Reacts only to an expert event for this detail's expert; it updates the
                    // follow flag in place and refreshes adapter position 0.
                    override fun onFollowEvent(followEvent: FollowEvent) {
                        if (schemeDetail != null) {
                            if (schemeDetail?.expertData != null && followEvent.type == "expert") {
                                if (schemeDetail != null && schemeDetail?.expertData != null && schemeDetail?.expertData?.userId == followEvent.id) {
                                    showLoading(false)
                                    schemeDetail?.expertData?.hasFollowed = followEvent.hasFollow

                                    adapter?.notifyItemChanged(0)

                                    // Tagged FROM_SCHEME_DETAIL, so this fragment's own
                                    // onMessageEvent ignores it while other pages refresh.
                                    org.greenrobot.eventbus.EventBus.getDefault()
                                        .post(
                                            ExpFollowRefresh(
                                                ExpFollowRefresh.REFRSH_FOLLOW_AND_BALL_PAPER,
                                                ExpFollowRefresh.FROM_SCHEME_DETAIL
                                            )
                                        )
                                }
                            }
                        }
                    }
                }
            )
        }
    }

    fun getImageSelectListener(): ImageSelectListener {
        return imageSelectListener
    }

    override fun onBackPressed(): Boolean {
        // In landscape, back first leaves full screen and the event is consumed.
        if (getActivity() != null && getActivity()?.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && player != null) {
            TimeFormatter.exitFullScreenMode(requireActivity())
            return true
        }
        // While the coupon popup is open, back is consumed without closing anything here.
        return if ((couponView?.isShowing == true)) {
            true
        } else {
            super.onBackPressed()
        }
    }


















    private var isFollowed: Boolean = false









    /**
     * With a coupon already in use, the selector opens at once with it chosen. After showDelay the
     * list is reloaded from the detail, and the selector opens again only if no popup is showing,
     * which is the path taken when usedCouponId is null.
     */
    private fun showCouponPopupDelayed() {
        usedCouponId?.let { showCouponSelector(it) }
        Handler().postDelayed({
            setCouponModels(
                viewModel.schemeDetailLiveData.value?.userCouponInfo?.canUseCouponList,
                !(couponView?.isShowing ?: false),
                usedCouponId
            )
        }, NewCouponShowView.showDelay.toLong())
    }

    /**
     * The push notice dialog takes priority; the follow-expert dialog is tried only when the push
     * notice was not shown. Returns whether any dialog opened.
     */
    private fun showExitDialog(): Boolean {
        if (showPushNoticeDialog()) {
            return true
        }
        return showFollowExpertDialog()
    }

    /**
     * Shown at most once, and never while sharing or after the user opted out. It also needs a
     * visible free scheme (price 0), an expert who is not followed and plock 1 or 2.
     */
    private fun showFollowExpertDialog(): Boolean {
        if (expertDialogShown || isSharing || SpUtil.getBoolean("schemedetailfragment_is_finish1_dialog", false)) {
            return false
        }
        val detailModel = schemeDetail
        if (detailModel?.expertData == null || detailModel.showContent != 1 || detailModel.price != 0) {
            return false
        }
        val expertData = detailModel.expertData
        if (expertData == null || expertData.hasFollowed) {
            return false
        }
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
        // Needs the flag to be clear, a business type of 1 (or no detail at all), a purchase made
        // in this fragment and both preference flags unset.
        if (isCouponDialogShown) {
            return false
        }
        val detailModel = schemeDetail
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
        // Setting the shared flag also stops the stored coupon list from opening this dialog
        // again.
        isCouponDialogShown = true
        return true
    }

    // showLotteryAfter=true 的时候，先弹买二，再弹彩票
    // showLotteryAfter=false 的时候，直接弹买二
    private fun showFirstOrderDialog(showLotteryAfter: Boolean) {
        if (UserUtil.isInvalid(this)) {
            return
        }
        // Marks sharing so that showFollowExpertDialog stays silent afterwards. If
        // showLotteryAfter is false, neither dialog choice does anything more.
        isSharing = true
        FirstOrderCompletedDialog.create(parentFragmentManager) { view: Boolean ->
            ThreadDetailTracker.trackClickBuyPopup(if (view) "view" else "close", threadId)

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
        val schemeDetail = schemeDetail
        if (schemeDetail != null) {
            MyPayActivity.start(activity, getPageInfo().createLinkInfo(null, "5"), schemeDetail.redCurrency)
        } else {
            // Without a detail, the button that onPayClick disabled is enabled again.
            binding.confirmBuy.isEnabled = true
        }
    }

    /**
     * Looks up fragment.binding at callback time, so an animation that ends after a rebuild
     * changes the current views.
     */
    private class FreeTipsShowListener(private val fragment: NewSchemeDetailFragment) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            fragment.binding.vFreeTips.visibility = View.VISIBLE
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {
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
            fragment.binding.vFreeTips.visibility = View.VISIBLE
        }

    }

    // Slides the free tips in, keeps them for five seconds, then slides them out.
    private fun showFreeTipsAnimation() {
        // The tips stay VISIBLE from the start of the show animation until the hide animation
        // ends, so a reload during those five seconds does not start a second run.
        if (binding.vFreeTips.visibility == View.VISIBLE) {
            return
        }
        // launchWhenResumed suspends while the page is not resumed, so the five-second wait only
        // counts time spent in front.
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
        // Does nothing before a purchase has stored its types. Type 1 alone shows the first-order
        // dialog, 2 alone shows the draw, and both show the dialog with the draw afterwards.
        val types = buySchemeTypes ?: return
        val containTypeId1 = LotteryDialogGuard.containsTypeId(1, types)
        val containTypeId2 = LotteryDialogGuard.containsTypeId(2, types)
        if (containTypeId1 && containTypeId2) {
            showFirstOrderDialog(true)
        } else if (containTypeId1) {
            showFirstOrderDialog(false)
        } else if (containTypeId2) {
            showLotteryDraw()
        }
    }

    fun observeData() {
        viewModel.schemeDetailLiveData.observe(viewLifecycleOwner, detailObserver)
        viewModel.listLiveData.observe(viewLifecycleOwner, listObserver)
        viewModel.grouponLiveData.observe(viewLifecycleOwner, grouponObserver)
        // The first-order refund hint is shown unless the pay type is 7.
        FlowUtil.collectIn(viewModel.eventFlow, lifecycleScope, object : FlowCollector<Int> {
            override suspend fun emit(value: Int) {
                if (schemeDetail?.firstOrderRefund == 1 && value != 7) {
                    binding.vFirstOrderRefund.visibility = View.VISIBLE
                } else {
                    binding.vFirstOrderRefund.visibility = View.GONE
                }
            }
        })
    }

    fun shareGroupon(isShared: Boolean) {
        // The share title uses the expert nickname, with a fixed fallback name when there is none.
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
        // The first tick is sent with no delay; after that the handler reschedules itself every
        // second.
        if (callbacks == null) {
            callbacks = CopyOnWriteArrayList()

            // The message's what value is tickWhat, which is 0.
            tickHandler.sendMessage(tickHandler.obtainMessage(tickWhat))
        }
        callbacks?.add(listener)
    }

    fun isPaid(): Boolean {
        // True while a fetch started by reloadScheme has not yet been answered, as explained at
        // isPaidFlag.
        return isPaidFlag
    }

    fun playVoteAnimation(
        itemId: String?,
        vVoteImage: PAGView?,
        vVotePlusOne: PAGView?,
        vVoteNumber: TextView?,
        showPlusOne: Boolean
    ) {
        ThreadDetailTracker.trackVoteContent(threadId)
        // The animations and the count bump run only in the reward dialog's callback; the vote row
        // is marked at that point too.
        RewardExpertDialog.show(context, buildTipInfo(), threadId.toString()) {
            findSchemeVoteVH()?.markVoted()
            vVoteImage?.setRepeatCount(1)
            vVoteImage?.play()
            // Unlike vote(), the +1 view becomes GONE afterwards, and the count turns red1 instead
            // of orange; the count changes only when showPlusOne is true.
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













    /**
     * 根据 price 更新底部购买区域。
     * 开关开启时使用混合支付文案；
     * 开关关闭时显示红豆价格。
     */
    private fun updatePrice(price: Int?) {
        // Callers pass schemeDetail?.price, so the shown text and the stored price match. Both
        // branches select mode 0 and clear the coupon.
        if (!SwitchManager.isMixturePayOn) {
            binding.vPrice.text =
                Html.fromHtml("需支付: <font color='#FE4144'><big>${schemeDetail?.price}</big></font> 红豆")
            binding.vCoupon.visibility = View.GONE
            binding.vCouponDes.visibility = View.GONE
            binding.vCouponIcon.visibility = View.GONE
            binding.vCouponDes.setTextColor(Color.parseColor("#FFFFFF"))
            binding.vCouponDes.background = null
            binding.vBuyTips.visibility = View.GONE

            this.price = price ?: 0
            setUsedCouponId(null)
            viewModel.eventFlow.value = 0
            return
        }

        this.price = price ?: 0
        // price must be set before calcPaySplit, whose default branch reads it. Example: price 30,
        // balance 20 gives 20 red beans plus 10 yuan.
        val summary = calcPaySplit(0)
        binding.vPrice.text = buildPayHint(summary)
        binding.vCoupon.visibility = View.GONE
        binding.vCouponDes.visibility = View.GONE
        binding.vCouponIcon.visibility = View.GONE
        binding.vCouponDes.setTextColor(Color.parseColor("#FFFFFF"))
        binding.vCouponDes.background = null
        binding.vBuyTips.visibility = View.GONE

        setUsedCouponId(null)
        viewModel.eventFlow.value = 0
    }

    /**
     * 显示优惠券选择
     */
    private fun showCouponSelector(chooseCoupon: Long?) {
        // Builds a new popup each time, replacing couponView. It carries the current coupon list,
        // point card, detail and mode code, and is anchored on the coupon icon.
        if ((activity?.isFinishing) == true) return
        context?.let {
            couponView = NewCouponShowView(
                it,
                this,
                couponList,
                chooseCoupon,
                schemeDetail?.userPointCardInfo,
                schemeDetail,
                schemeDetail?.discountsType?:0,
                viewModel.eventFlow.value!!,
                mWrapper
            )
        }
        couponView?.show(binding.vCouponIcon)
    }

    /**
     * Positive action of the AI confirm dialog: buys with the current mode and follows the
     * scheme's matches only when the checkbox was ticked.
     */
    private fun onFollowAllConfirmClick(fragment: NewSchemeDetailFragment, isFollowAll: Ref.BooleanRef, v: View) {
        fragment.binding.confirmBuy.isEnabled = true
        fragment.buyRequest(fragment.viewModel.eventFlow.value)
        if (isFollowAll.element) {
            FollowHelper.followMatches(fragment.schemeDetail?.matchInfoIds, false, null, false)
        }
    }

    private fun onRefundCancelClick(fragment: NewSchemeDetailFragment, v: View) {
        fragment.binding.confirmBuy.isEnabled = true
    }

    private fun showRefundConfirmDialog() {
        // The dismiss listener enables the buy button again whichever way the dialog closes;
        // confirming continues with startPurchaseFlow.
        if (activity == null) return

        val builder = AlertDialog.Builder(activity)
            .setMessage("您是否将首单不中退机会用于此文章？")

        builder.setPositiveButton("确定") { d, which ->
            startPurchaseFlow()
        }

        builder.setNegativeButton(com.netease.loginapi.R.string.cancel, null)

        builder.setOnDismissListener {
            binding.confirmBuy.isEnabled = true
        }

        builder.create().show()
    }

    /**
     * Asks for the trade status up to six times, one second apart. An empty trade id skips the
     * request and only waits, so it fails after about six seconds. On success it buys silently
     * with the captured parameters; on failure it shows the failed step for a second and closes.
     */
    private fun showAndCheckPayProgressDialog(currentTradeId: String?, buyRedPoint: Int, selectDiscounts: Int?, buyParams: Map<String, String>?) {
        if (!cashPayHelper.isProgressDialogShowing()) {
            cashPayHelper.showPayResultProgress(buyRedPoint, true)
        }
        // Only one poll runs at a time; starting a new one cancels the previous job.
        countdownJob?.cancel()
        countdownJob = lifecycleScope.launch {
            val tradeId = currentTradeId
            val discounts = selectDiscounts
            val params = buyParams
            val maxRetries = 6
            var paySuccess = false
            for (i in 0 until maxRetries) {
                if (!tradeId.isNullOrEmpty()) {
                    val response = requestSuspend { tradeStatusCheck(tradeId) }
                    if (response.data == true) {
                        paySuccess = true
                        break
                    }
                }
                delay(1000)
            }

            if (paySuccess) {
                cashPayHelper.updateProgressSteps(
                    rechargeStatus = NewSchemeCashPayDialogHelper.StepStatus.SUCCESS,
                    deductStatus = NewSchemeCashPayDialogHelper.StepStatus.PROGRESS,
                    unlockStatus = NewSchemeCashPayDialogHelper.StepStatus.DISABLE
                )
                buyRequest(discounts, true, params)
            } else {
                cashPayHelper.updateProgressSteps(
                    rechargeStatus = NewSchemeCashPayDialogHelper.StepStatus.FAIL,
                    deductStatus = NewSchemeCashPayDialogHelper.StepStatus.DISABLE,
                    unlockStatus = NewSchemeCashPayDialogHelper.StepStatus.DISABLE
                )
                delay(1000)
                cashPayHelper.dismissAll()
                binding.confirmBuy.isEnabled = true
            }
        }
    }

    /**
     * 显示购买成功，1 秒后关闭进度弹窗
     */
    private fun showBuySuccess(onDismiss: () -> Unit) {
        // All three steps are shown as done. After one second the dialogs close, the button is
        // enabled again and onDismiss runs; the silent buyRequest passes reloadScheme here.
        cashPayHelper.updateProgressSteps(
            rechargeStatus = NewSchemeCashPayDialogHelper.StepStatus.SUCCESS,
            deductStatus = NewSchemeCashPayDialogHelper.StepStatus.SUCCESS,
            unlockStatus = NewSchemeCashPayDialogHelper.StepStatus.SUCCESS
        )
        lifecycleScope.launch {
            delay(1000)
            cashPayHelper.dismissAll()
            binding.confirmBuy.isEnabled = true
            onDismiss?.invoke()
        }
    }

    /**
     * 显示购买失败
     */
    private fun showBuyFailed() {
        // Marks the deduction step as failed. After one second the dialogs close, the button is
        // enabled again and a dialog offers to open the balance page.
        cashPayHelper.updateProgressSteps(
            rechargeStatus = NewSchemeCashPayDialogHelper.StepStatus.SUCCESS,
            deductStatus = NewSchemeCashPayDialogHelper.StepStatus.FAIL,
            unlockStatus = NewSchemeCashPayDialogHelper.StepStatus.DISABLE
        )
        lifecycleScope.launch {
            delay(1000)
            cashPayHelper.dismissAll()
            binding.confirmBuy.isEnabled = true
            showUnlockFailedDialog()
        }
    }

    /**
     * 将支付组成拼接为“A、B和C”形式的文案。
     */
    private fun buildSummaryText(summary: SchemePaymentSummary): String {
        // Example: summary (2, 10, 5) gives "2点点卡、10红豆和5元" with colour tags; (0, 10, 0) gives
        // "10红豆"; all zero gives "".
        val parts = buildSummaryTexts(summary, highlightUnit = true).filterNotNull()
        return when (parts.size) {
            0 -> ""
            1 -> parts[0]
            2 -> "${parts[0]}和${parts[1]}"
            else -> "${parts.dropLast(1).joinToString("、")}和${parts.last()}"
        }
    }

    /**
     * 在方案详情列表中查找投票 ViewHolder
     */
    private fun findSchemeVoteVH(): SchemeVoteVH? {
        // Searches only the rows that are attached, looking inside each content row's nested list;
        // it returns the first vote holder found, or null when that row is scrolled away.
        val listView = binding.vIdListview
        for (i in 0 until listView.childCount) {
            val holder = listView.getChildViewHolder(listView.getChildAt(i))
            if (holder is SchemeDetailContentVH) {
                val innerList = holder.itemView.findViewById<RecyclerView>(com.netease.lotterynews.R.id.vRecyclerView)
                if (innerList != null) {
                    for (j in 0 until innerList.childCount) {
                        val innerHolder = innerList.getChildViewHolder(innerList.getChildAt(j))
                        if (innerHolder is SchemeVoteVH) {
                            return innerHolder
                        }
                    }
                }
            }
        }
        return null
    }


    private fun refreshBuyView() {
        // Same rule as the eventFlow collector in observeData, applied here against the mode that
        // was current before this refresh.
        if (schemeDetail?.firstOrderRefund == 1 && viewModel.eventFlow.value != 7) {
            binding.vFirstOrderRefund.setVisibility(View.VISIBLE)
        } else {
            binding.vFirstOrderRefund.setVisibility(View.GONE)
        }
        when {
            (schemeDetail?.aiStatusInfo?.lessCount ?: 0) > 0 -> {
                bindAiCustomTimes(schemeDetail?.price)
            }
            schemeDetail?.multiBuyInfo?.buyTips != null -> {
                showMultiBuyTips(schemeDetail?.multiBuyInfo?.buyTips?.realCost, schemeDetail?.price, schemeDetail?.multiBuyInfo?.buyTips?.discountTips, schemeDetail?.multiBuyInfo?.buyTips?.buyThreadTips)
            }
            // A usable card with enough points normally selects mode 1, but a detail with
            // discountsType 1 and a coupon tip selects the coupon instead.
            schemeDetail?.userPointCardInfo?.cardInfo?.statusId == 1 && schemeDetail?.userPointCardInfo?.isEnough == 1 -> {
                if (schemeDetail?.discountsType == 1 && schemeDetail?.userCouponInfo?.couponTipInfo != null) {
                    showCouponCost(schemeDetail?.userCouponInfo?.couponTipInfo?.userCouponId, schemeDetail?.userCouponInfo?.couponTipInfo?.buyThreadTips, schemeDetail?.userCouponInfo?.couponTipInfo?.realCost, schemeDetail?.price, schemeDetail?.discountsType)
                } else {
                    bindPointCardView(schemeDetail?.userPointCardInfo, schemeDetail?.price, schemeDetail?.discountsType)
                }
            }
            schemeDetail?.userPointCardInfo?.cardInfo?.statusId == 1 -> {
                if (schemeDetail?.discountsType == 1 && schemeDetail?.userCouponInfo?.couponTipInfo != null) {
                    showCouponCost(schemeDetail?.userCouponInfo?.couponTipInfo?.userCouponId, schemeDetail?.userCouponInfo?.couponTipInfo?.buyThreadTips, schemeDetail?.userCouponInfo?.couponTipInfo?.realCost, schemeDetail?.price, schemeDetail?.discountsType)
                } else {
                    bindRedCoastPrice(schemeDetail?.userPointCardInfo?.notEnoughRed, schemeDetail?.price, schemeDetail?.userPointCardInfo?.notEnoughTips, schemeDetail?.discountsType)
                }
            }
            // Card status 2 or 5: a coupon tip wins, then the two pack-service texts, then the
            // card discount text in mode 6.
            schemeDetail?.userPointCardInfo != null && (schemeDetail?.userPointCardInfo?.cardInfo?.statusId == 2 || schemeDetail?.userPointCardInfo?.cardInfo?.statusId == 5) -> {
                if (schemeDetail?.userCouponInfo != null && schemeDetail?.userCouponInfo?.couponTipInfo != null) {
                    showCouponCost(schemeDetail?.userCouponInfo?.couponTipInfo?.userCouponId, schemeDetail?.userCouponInfo?.couponTipInfo?.buyThreadTips, schemeDetail?.userCouponInfo?.couponTipInfo?.realCost, schemeDetail?.price, schemeDetail?.discountsType)
                } else if (schemeDetail!!.expertData != null && schemeDetail!!.expertData?.packService == 1) {
                    // 订购私享服务享免单
                    bindPaymentInfoWithText(schemeDetail?.price, "订购私享服务享免单")
                } else if (schemeDetail!!.expertData != null && schemeDetail!!.expertData?.packMatchStatus == true) {
                    bindPaymentInfoWithText(schemeDetail?.price, "订购纯享服务享免单")
                } else {
                    // 展示积分卡抵用金额
                    bindPaymentInfo(schemeDetail?.price, schemeDetail?.userPointCardInfo?.cardInfo?.discountStr)
                }
            }
            schemeDetail?.userCouponInfo != null && schemeDetail?.userCouponInfo?.couponTipInfo != null -> {
                showCouponCost(schemeDetail?.userCouponInfo?.couponTipInfo?.userCouponId, schemeDetail?.userCouponInfo?.couponTipInfo?.buyThreadTips, schemeDetail?.userCouponInfo?.couponTipInfo?.realCost, schemeDetail?.price, schemeDetail?.discountsType)
            }
            else -> {
                // No card: plain price in mode 0. Card holders with a pack service see the
                // free-with-service text in mode 6 instead.
                if (!UserUtil.isPointCardVip()) {
                    // 无积分卡
                    updatePrice(schemeDetail?.price)
                } else if (schemeDetail?.expertData != null && schemeDetail?.expertData?.packService == 1) {
                    bindPaymentInfoWithText(schemeDetail?.price, "订购私享服务享免单")
                } else if (schemeDetail?.expertData != null && schemeDetail?.expertData?.packMatchStatus == true) {
                    bindPaymentInfoWithText(schemeDetail?.price, "订购纯享服务享免单")
                } else {
                    updatePrice(schemeDetail?.price)
                }
            }
        }
        updatePrivateJoyTip()

        // Always ends with the buy button showing and the cannot-buy label hidden.
        binding.vConfirm.setVisibility(View.VISIBLE)
        binding.vCannotBuy.setVisibility(View.GONE)
    }

    private fun onFollowAllCheckedChanged(followAll: Ref.BooleanRef, buttonView: CompoundButton?, isChecked: Boolean) {
        followAll.element = isChecked
    }




    @SuppressLint("SetTextI18n")
    private fun showMultiBuyTips(price: Int?, originCost: Int? , discountTips : String? , buyThreadTips : String?) {

        if (SwitchManager.isMixturePayOn) {
            // price is set before calcPaySplit(3), whose default branch splits it. The
            // struck-through text shows the original cost, and mode 3 makes buildBuyParams send
            // the discountEnumId.
            this.price = price ?: 0
            binding.vPrice.text =
                buildPayHint(calcPaySplit(3))
            binding.vCoupon.visibility = View.VISIBLE
            binding.vCoupon.text = originCost.toString() + "红豆"
            binding.vCoupon.paint.flags = binding.vCoupon.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.vCouponDes.visibility = View.VISIBLE
            binding.vCouponDes.text = buyThreadTips
            binding.vCouponDes.setTextColor(Color.parseColor("#FE4144"))
            binding.vCouponDes.setPadding(0, 0, 0, 0)
            binding.vCouponDes.background = null
            binding.vCouponIcon.visibility = if (buyThreadTips.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.vBuyTips.visibility = View.VISIBLE
            binding.vBuyTips.text = discountTips
            setUsedCouponId(null)
            viewModel.eventFlow.value = 3
            return
        }

        binding.vPrice.text =
            Html.fromHtml("需支付: <font color='#FE4144'><big>$price</big></font> 红豆")
        binding.vCoupon.visibility = View.VISIBLE
        binding.vCoupon.text = originCost.toString() + "红豆"
        binding.vCoupon.paint.flags = binding.vCoupon.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.vCouponDes.visibility = View.VISIBLE
        binding.vCouponDes.text = buyThreadTips
        binding.vCouponDes.setTextColor(Color.parseColor("#FE4144"))
        binding.vCouponDes.setPadding(0, 0, 0, 0)
        binding.vCouponDes.background = null
        binding.vCouponIcon.visibility = if (buyThreadTips.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.vBuyTips.visibility = View.VISIBLE
        binding.vBuyTips.text = discountTips
        this.price = price ?: 0
        setUsedCouponId(null)
        viewModel.eventFlow.value = 3

    }




    private fun onConfirmClick(view: View) {
        onPayClick()
    }


    /**
     * AI支付二次弹框
     */
    private fun showAiConfirmDialog() {
        // Shows how many AI custom times are left. The checkbox state lives in a BooleanRef that
        // the confirm button reads later.
        val builder = NormalDialog.NormalDialogBuilder(activity)
        val checkboxState = BooleanRef()
        val aiLimite = schemeDetail?.aiStatusInfo?.lessCount ?: 0
        builder.setTitleSpanned(Html.fromHtml("确认使用<font color=\'#FE4144\'>1次AI定制次数</font>购买该方案?当前AI定制次数还剩${aiLimite}次"))
        builder.setCheckBox("关注方案下关联的比赛") { _, isChecked ->
            checkboxState.element = isChecked
        }
        builder.setPositiveButton("确认支付") { view -> onFollowAllConfirmClick(this, checkboxState, view) }
        builder.setNegativeButton("取消") { view -> onRefundCancelClick(this, view) }
        builder.build().show()
    }



    /** 根据预测结果更新icon  */
    private fun updatePredictWinIcon() {
        schemeDetail ?: return
        // Predict-win 1 shows the unselected icon, which onSelectClick acts on; 2 shows the
        // selected icon; any other value hides it.
        when (schemeDetail!!.predictWin) {
            1 -> {
                binding.vSelect.visibility = View.VISIBLE
                binding.vSelect.setImageResource(R.mipmap.scheme_select_false)
            }
            2 -> {
                binding.vSelect.visibility = View.VISIBLE
                binding.vSelect.setImageResource(R.mipmap.scheme_select_true)
            }
            else -> binding.vSelect.visibility = View.GONE
        }
    }




    private var rootLayout2: FrameLayout? = null


    // 点击取消余额支付
    private fun onCancelBalancePayClick() {
        binding.confirmBuy.isEnabled = true
        purchaseEvent?.id = schemeDetail?.threadId.toString()
        purchaseEvent?.source = ""
        // Mode 1 reports the card point cost, others report price. Only modes 0 to 3 set plat
        // here; other modes leave the last value.
        if (viewModel.eventFlow.value == 1) {
            purchaseEvent?.amount = schemeDetail?.userPointCardInfo?.pointsCost.toString()
        } else {
            purchaseEvent?.amount = price.toString()

        }
        purchaseEvent?.type = "余额"
        purchaseEvent?.tag = "取消余额支付"
        purchaseEvent?._pm = "底部支付区"
        when (viewModel.eventFlow.value) {
            0 ->
                kotlin.run { purchaseEvent?.plat = "0" }
            1 -> {
                kotlin.run { purchaseEvent?.plat = "1" }
            }
            2 ->
                kotlin.run { purchaseEvent?.plat = "3" }
            3 ->
                kotlin.run { purchaseEvent?.plat = "0" }
        }
        purchaseEvent?.send()
        ThreadDetailTracker.trackPurchaseScheme("cancel", isSfcOrAnyNine(), schemeDetail?.threadId)
    }


    private fun dispatchPurchaseAction() {
        // Mode 7 goes to the AI confirm dialog. A first-order refund chance asks first and then
        // continues with startPurchaseFlow; all other cases continue directly.
        if (viewModel.eventFlow.value == 7) {
            showAiConfirmDialog()
        } else {
            if (schemeDetail?.firstOrderRefund == 1 && schemeDetail?.refund == 1) {
                showRefundConfirmDialog()
            } else {
                startPurchaseFlow()
            }
        }
    }

    private fun setCouponModels(
        schemeCouponModels: List<SchemeCouponModel?>?,
        showCouponDialogFlag: Boolean,
        choosedCoupon: Long?
    ) {
        // Null entries are dropped. The selector opens only when the flag is true.
        couponList = schemeCouponModels?.filterNotNull()
        if (showCouponDialogFlag) {
            showCouponSelector(choosedCoupon)
        }
    }

    private fun startPurchaseFlow() {
        schemeDetail?.let {
            // A buyable scheme with plock 2 first shows the matching tip, whose confirm button
            // leads to the same pay confirm dialog.
            if (it.canPurchase && it.plock == 2) {
                showMatchingBuyTip()
            } else
                showPayConfirmDialog()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showCouponCost(
        usedCouponID: Long?,
        buyThreadTips: String?,
        realCost: Int?,
        originCost: Int?,
        discountsType: Int?
    ) {
        // 非混合支付，展示红豆价格
        if (!SwitchManager.isMixturePayOn) {
           binding.vPrice.text = Html.fromHtml(
               "需支付: <font color='#FE4144'><big>$realCost</big></font> 红豆"
           )
           binding.vCoupon.text = originCost.toString() + "红豆"
           binding.vCoupon.paint.flags = binding.vCoupon.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
           binding.vCoupon.visibility = View.VISIBLE
           binding.vCouponDes.visibility = View.VISIBLE
           binding.vCouponDes.text = Html.fromHtml(
               " <font color='#666666'>${
                   if (discountsType == 1 && usedCouponID == schemeDetail?.userCouponInfo?.couponTipInfo?.userCouponId)
                       "已选择最优方案"
                   else "已选方案"
               }:\t\t</font><font color='#FE4144'>${
                   buyThreadTips
               }</font>"
           )

           binding.vCouponDes.setTextColor(Color.parseColor("#666666"))
           binding.vCouponDes.setPadding(0, 0, 0, 0)
           binding.vCouponDes.background = null
           binding.vCouponIcon.visibility = if (buyThreadTips.isNullOrEmpty()) View.GONE else View.VISIBLE
           binding.vBuyTips.visibility = View.GONE
           price = realCost ?: 0
           setUsedCouponId(usedCouponID)
           viewModel.eventFlow.value = 2
       } else {
        // 混合支付
           price = realCost ?: 0
           // price is set first because calcPaySplit(2) falls into the default branch, which reads
           // price.
           binding.vPrice.text = buildPayHint(calcPaySplit(2))
           binding.vCoupon.text = originCost.toString() + "红豆"
           binding.vCoupon.paint.flags = binding.vCoupon.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
           binding.vCoupon.visibility = View.VISIBLE
           binding.vCouponDes.visibility = View.VISIBLE
           binding.vCouponDes.text = Html.fromHtml(
               " <font color='#666666'>${
                   if (discountsType == 1 && usedCouponID == schemeDetail?.userCouponInfo?.couponTipInfo?.userCouponId)
                       "已选择最优方案"
                   else "已选方案"
               }:\t\t</font><font color='#FE4144'>${
                   buyThreadTips
               }</font>"
           )

           binding.vCouponDes.setTextColor(Color.parseColor("#666666"))
           binding.vCouponDes.setPadding(0, 0, 0, 0)
           binding.vCouponDes.background = null
           binding.vCouponIcon.visibility = if (buyThreadTips.isNullOrEmpty()) View.GONE else View.VISIBLE
           binding.vBuyTips.visibility = View.GONE
           setUsedCouponId(usedCouponID)
           viewModel.eventFlow.value = 2
       }
    }

    private fun setUsedCouponId(usedCouponId: Long?) {
        this.usedCouponId = usedCouponId
    }

    private fun showCouponAvailablePrice(availablePrice: Int?) {
        // 混合支付开关关闭
        if (!SwitchManager.isMixturePayOn) {
            binding.vPrice.text = Html.fromHtml(
                "需支付: <font color='#FE4144'><big>$availablePrice</big></font> 红豆"
            )
            binding.vCoupon.visibility = View.GONE
            binding.vCouponDes.visibility = View.VISIBLE
            binding.vCouponDes.text = "你有可用优惠"
            binding.vCouponDes.setTextColor(Color.parseColor("#FE4144"))
            binding.vCouponDes.background = null
            binding.vCouponIcon.visibility = View.VISIBLE
            price = availablePrice ?: 0
            binding.vBuyTips.visibility = View.GONE
            setUsedCouponId(null)
            viewModel.eventFlow.value = 0
        } else {
            // 混合支付开关打开
            price = availablePrice ?: 0
            binding.vPrice.text = buildPayHint(calcPaySplit(0))
            binding.vCoupon.visibility = View.GONE
            binding.vCouponDes.visibility = View.VISIBLE
            binding.vCouponDes.text = "你有可用优惠"
            binding.vCouponDes.setTextColor(Color.parseColor("#FE4144"))
            binding.vCouponDes.background = null
            binding.vCouponIcon.visibility = View.VISIBLE
            binding.vBuyTips.visibility = View.GONE
            setUsedCouponId(null)
            viewModel.eventFlow.value = 0
        }
    }

    private fun onGrouponPurchaseClick() {
        // 用户点击 “原价购买”
        if (schemeDetail?.groupon?.let { // 已参与拼团的用户，弹窗确认是否正价购买
                it.userGrouponStatus == 1
            } == true) {
            NormalDialog.NormalDialogBuilder(activity)
                .setMessage("您已经参与拼团，如果正价购买，您的拼团将会取消，红豆将会退到您的账户里")
                .setPositiveButton(
                    "继续购买"
                ) { onPayClick() }
                .setNegativeButton(getString(R.string.cancel), null)
                .setOnDismissListener(object : Popup.OnPopupShowListener {
                    override fun onShow(popup: Popup) {
                         binding.confirmBuy.isEnabled = true
                    }
                }).build().show()
        } else {
            // 不是拼团用户
            if (schemeDetail?.groupon?.grouponStatus == 0
                || schemeDetail?.groupon?.grouponStatus == 1
            ) {
                NormalDialog.NormalDialogBuilder(activity)
                    .setMessage("该方案正在拼团，立即支付将不能享受拼团价，是否原价购买?")
                    .setPositiveButton(
                        "原价购买"
                    ) { onPayClick() }
                    .setNegativeButton(getString(R.string.cancel), null)
                    .setOnDismissListener(object : Popup.OnPopupShowListener {
                        override fun onShow(popup: Popup) {
                            binding.confirmBuy.isEnabled = true
                        }
                    }).build().show()
            } else {
                onPayClick()
            }
        }
    }

    // 把方案视频的播放地址和解密后的密钥交给播放器
    private fun setupVideoPlayer() {
        viewModel.schemeDetailLiveData.value?.video?.let { video ->
            player.setPlayUrl(video.playUrl)
            player.setDecryptionKey(
                if (video.playUrl.isNullOrEmpty()) null
                else SignUtils.decrypt(AppConfig.appKey, video.encryptKey)
            )
        }
    }

















    @SuppressLint("SetTextI18n")
    private fun bindScheme(schemeDetailModel: SchemeDetailModel?) {
        if (activity == null) {
            return
        }
        if (schemeDetailModel == null) {
            return
        }
        // Stored before anything else, so refreshBuyView and the binders it calls read this model.
        schemeDetail = schemeDetailModel
        binding.vBuyTipsLayout.visibility = View.VISIBLE
        // A rebuy dialog opens on every bind whose detail carries one, including binds after a
        // reload.
        schemeDetail?.multiBuyInfo?.dialogboxVo?.let {
            RebuyDialog.show(activity, it)
        }
        if (schemeDetail?.showContent == 1) {
            //可以查看方案
            if (schemeDetailModel.price == 0) {
                if (schemeDetailModel.openType != 0) {
                    if (schemeDetail?.plock == 1 || schemeDetail?.plock == 2) {
                        //显示当前有免费权益的描述
                        if (schemeDetailModel.openType == 3) {
                            binding.vFreeText1.text = "该方案设置了口令福利查看限制，您已享受免费查看资格"
                        } else {
                            binding.vFreeText1.text = "该方案设置了查看限制，您因购买过方案可直接查看"
                        }
                        showFreeTipsAnimation()
                    }
                }
            }
            // showPriceType 11 and 5 and AI type 2 hide the buy row and show a service note in its
            // place; any other case shows the buy row.
            if (schemeDetail?.showPriceType == 11) {
                binding.vCouponStyle.parent.let { if (it is View) it.visibility = View.VISIBLE }
                binding.vCouponStyle.visibility = View.GONE
                binding.vConfirm.visibility = View.GONE
                binding.vServiceTip.visibility = View.VISIBLE
                binding.vServiceTip.text = "该方案享受纯享服务权益，已减免${schemeDetail?.price ?: ""}红豆"
            } else if (schemeDetail?.showPriceType == 5) {
                binding.vCouponStyle.parent.let { if (it is View) it.visibility = View.VISIBLE }
                binding.vCouponStyle.visibility = View.GONE
                binding.vConfirm.visibility = View.GONE
                binding.vServiceTip.visibility = View.VISIBLE
                binding.vServiceTip.text = "该方案享受私享服务权益，已减免${schemeDetail?.price ?: ""}红豆"
            } else if (schemeDetail?.threadAiType == 2) {
                binding.vCouponStyle.parent.let { if (it is View) it.visibility = View.VISIBLE }
                binding.vCouponStyle.visibility = View.GONE
                binding.vConfirm.visibility = View.GONE
                binding.vServiceTip.visibility = View.VISIBLE
                binding.vServiceTip.text = "该方案由AI定制获得"
            } else {
                binding.vCouponStyle.parent.let { if (it is View) it.visibility = View.GONE }
                binding.vCouponStyle.visibility = View.VISIBLE
                binding.vConfirm.visibility = View.VISIBLE
                binding.vServiceTip.visibility = View.GONE
            }


            binding.vSchemeTipsLayout.visibility = View.GONE
            // The watermark text contains the current user id and is drawn with the themed
            // context.
            binding.vWaterMark.background = WatermarkDrawable(
                mWrapper,
                "示例应用 盗版必纠 ${UserUtil.getUserId()}",
            )

        } else {
            //代表不能查看方案
            binding.vCouponStyle.parent.let { if (it is View) it.visibility = if (schemeDetailModel.price == 0) View.GONE else View.VISIBLE }
            // The expiry reminder shows only while ShowSchemeTips is 1 and the current time has
            // passed the stored date. The stored date defaults to 0, so it shows until
            // showGiveUpDialog stores a date.
            if (schemeDetailModel.userPointCardInfo?.expirationReminderBanner != null && SpUtil.getInt(
                    "ShowSchemeTips",
                    1
                ) == 1
            ) {
                val time = SpUtil.getLong("PointCardExpirationDate", 0L)
                //到期提醒
                if (System.currentTimeMillis() > time) {
                    binding.vSchemeTipsLayout.visibility = View.VISIBLE
                    binding.vSchemeTipsTv.text =
                        schemeDetailModel.userPointCardInfo.expirationReminderBanner
                    binding.vSchemeTipsCloseImg.setImageResource(R.mipmap.icon_toright)
                } else {
                    binding.vSchemeTipsLayout.visibility = View.GONE
                }
            } else if (schemeDetailModel.userPointCardInfo?.pointCardEntranceBanner != null && SpUtil.getInt(
                    "ShowSchemeTips",
                    1
                ) == 1
            ) {
                //购卡入口
                binding.vSchemeTipsLayout.visibility = View.VISIBLE
                binding.vSchemeTipsTv.text =
                    schemeDetailModel.userPointCardInfo.pointCardEntranceBanner
                binding.vSchemeTipsCloseImg.setImageResource(R.mipmap.icon_close)
                binding.vSchemeTipsCloseImg.setOnClickListener {
                    GalaxyTracker.logEvent("Contentpage", "文章页-无点卡提示关闭按钮")
                    ThreadDetailTracker.trackClosePurchaseTip()
                    showGiveUpDialog(schemeDetailModel)
                }
            } else {
                binding.vSchemeTipsLayout.visibility = View.GONE
            }
            // plock 1 and 2 can be bought when canPurchase is set; 3 and 4 cannot; any other value
            // hides the whole buy container.
            when (schemeDetail?.plock) {
                //可买
                1, 2 -> {
                    if (schemeDetail?.canPurchase == true) {
                        binding.vCouponStyle.visibility = View.VISIBLE
                        refreshBuyView()
                    } else {
                        binding.vCouponStyle.visibility = View.GONE
                        binding.vConfirm.visibility = View.GONE
                        binding.vCannotBuy.visibility = View.VISIBLE
                        binding.vCannotBuy.text = "无法购买"
                    }
                }

                3, 4 -> {
                    binding.vCouponStyle.visibility = View.GONE
                    binding.vConfirm.visibility = View.GONE
                    binding.vCannotBuy.visibility = View.VISIBLE
                    binding.vCannotBuy.text = "无法购买"
                }

                else -> {
                    (binding.vCouponStyle.parent as View).visibility = View.GONE
                }
            }
        }


        // The title follows the category from the arguments, not the model: 3 and 4 have their own
        // titles.
        binding.vTitle.setText(
            when (lotteryCategory) {
                3 -> R.string.scheme_title_sfc
                4 -> R.string.scheme_title_anyNine
                else -> R.string.scheme_title
            }
        )
        // A favourite scheme tints the like icon main_red; otherwise the theme attribute colour is
        // used.
        val isTopicTag: Boolean = schemeDetail?.hasFavorite == 1
        context?.let {
            binding.vLike.imageTintList = ColorStateList.valueOf(
                if (isTopicTag) ContextCompat.getColor(
                    it,
                    R.color.main_red
                ) else ThemeHelper.getAttrData(
                    mWrapper,
                    R.attr.scheme_title_like
                )
            )
        }
        updatePredictWinIcon()
    }

    //确认支付按钮的点击处理：余额不足时走现金支付，否则直接支付，并上报支付事件
    private fun onConfirmPayClick(paymentSummary: SchemePaymentSummary, followAll: Boolean) {
        // The cash dialog opens only when part of the price is covered by balance and the rest is
        // missing. Example: price 30 with balance 0 gives red 0 and lack 30, so buyRequest is
        // called directly.
        if (paymentSummary.lackRedPoint > 0 && paymentSummary.redPoint > 0) {
            cashPayHelper.showPayDialog(
                { buyRequest(viewModel.eventFlow.value) },
                { binding.confirmBuy.isEnabled = true }
            )
        } else {
            binding.confirmBuy.isEnabled = true
            buyRequest(viewModel.eventFlow.value)
        }
        // Matches are followed right away, before the purchase result is known.
        if (followAll) {
            FollowHelper.followMatches(schemeDetail?.matchInfoIds, false, null, false)
        }
        purchaseEvent?.id = schemeDetail?.threadId.toString()
        purchaseEvent?.source = ""
        if (viewModel.eventFlow.value == 1) {
            purchaseEvent?.amount = schemeDetail?.userPointCardInfo?.pointsCost.toString()
        } else {
            purchaseEvent?.amount = price.toString()
        }
        purchaseEvent?.type = "余额"
        purchaseEvent?.tag = "确认余额支付"
        purchaseEvent?._pm = "底部支付区"
        when (viewModel.eventFlow.value) {
            0, 3 -> {
                purchaseEvent?.plat = "0"
            }

            1 -> {
                purchaseEvent?.plat = "1"
            }

            2 -> {
                purchaseEvent?.plat = "3"
            }
        }
        purchaseEvent?.send()
        ThreadDetailTracker.trackPurchaseScheme("confirm", isSfcOrAnyNine(), schemeDetail?.threadId)
    }

    private fun unobserveScheme() {
        // Removes the observers that observeData added; the eventFlow collector is not removed
        // here.
        viewModel.schemeDetailLiveData.removeObserver(detailObserver)
        viewModel.listLiveData.removeObserver(listObserver)
        viewModel.grouponLiveData.removeObserver(grouponObserver)
    }







    /** 余额支付确认：恢复支付按钮、按所选方式支付并上报购买事件 */
    private fun onBalancePayConfirm(isFollowAll: BooleanRef, view: View) {
        // Buys with the current mode and then sends the confirm tracking event; matches are
        // followed only when the checkbox was ticked.
        binding.confirmBuy.isEnabled = true
        buyRequest(viewModel.eventFlow.value)
        if (isFollowAll.element) {
            FollowHelper.followMatches(schemeDetail?.matchInfoIds, false, null, false)
        }
        purchaseEvent?.id = schemeDetail?.threadId.toString()
        purchaseEvent?.source = ""
        if (viewModel.eventFlow.value == 1) {
            purchaseEvent?.amount = schemeDetail?.userPointCardInfo?.pointsCost.toString()
        } else {
            purchaseEvent?.amount = price.toString()
        }
        purchaseEvent?.type = "余额"
        purchaseEvent?.tag = "确认余额支付"
        purchaseEvent?._pm = "底部支付区"
        // 支付方式映射为上报平台值
        when (viewModel.eventFlow.value) {
            0, 3 -> purchaseEvent?.plat = "0"
            1 -> purchaseEvent?.plat = "1"
            2 -> purchaseEvent?.plat = "3"
        }
        purchaseEvent?.send()
        ThreadDetailTracker.trackPurchaseScheme("confirm", isSfcOrAnyNine(), schemeDetail?.threadId)
    }

    private fun fetchDetail() {
        // Fetches like reloadScheme but leaves isPaidFlag unchanged.
        viewModel.fetchSchemeDetail(threadId)
    }

    @SuppressLint("SetTextI18n")
    private fun bindRedCoastPrice(
        notEnoughRedCoast: Int?,
        originCost: Int?,
        buyThreadTips: String?,
        discountsType: Int?
    ) {
        // Shown amount is notEnoughRed while price stays the full cost; mode 4 makes
        // buildBuyParams send mixedPayment = 1 with the card id. Here discountsType 0 earns the
        // best-option label.
        if (!SwitchManager.isMixturePayOn) {
            // 未开启混合支付
            binding.vPrice.text =
                Html.fromHtml("需支付: <font color='#FE4144'><big>$notEnoughRedCoast</big></font> 红豆")
            binding.vCoupon.text = "${originCost}红豆"
            binding.vCoupon.paint.flags = binding.vCoupon.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.vCoupon.visibility = View.VISIBLE
            binding.vCouponDes.visibility = View.VISIBLE
            val tipsPrefix = if (discountsType == 0) "已选择最优方案" else "已选方案"
            binding.vCouponDes.text =
                if (buyThreadTips != null) Html.fromHtml(" <font color='#666666'>$tipsPrefix:\t\t</font><font color='#FE4144'>$buyThreadTips</font>") else
                    if (!schemeDetail?.userCouponInfo?.canUseCouponList.isNullOrEmpty()) "你有可用优惠" else ""
            binding.vCouponDes.setTextColor(Color.parseColor("#666666"))
            binding.vCouponDes.setPadding(0, 0, 0, 0)
            binding.vCouponDes.background = null
            binding.vCouponIcon.visibility = if (binding.vCouponDes.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            price = originCost ?: 0
            binding.vBuyTips.visibility = View.GONE
            setUsedCouponId(null)
            viewModel.eventFlow.value = 4
            return
        }
        price = originCost ?: 0
        // calcPaySplit(4) ignores price. Example: remainingPoints "3.0", notEnoughRed 12, balance
        // 5 give 3 points, 5 red beans and 7 yuan.
        binding.vPrice.text = buildPayHint(calcPaySplit(4))
        binding.vCoupon.text = "${originCost}红豆"
        binding.vCoupon.paint.flags = binding.vCoupon.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.vCoupon.visibility = View.VISIBLE
        binding.vCouponDes.visibility = View.VISIBLE
        val tipsPrefix = if (discountsType == 0) "已选择最优方案" else "已选方案"
        binding.vCouponDes.text =
            if (buyThreadTips != null) Html.fromHtml(" <font color='#666666'>$tipsPrefix:\t\t</font><font color='#FE4144'>$buyThreadTips</font>") else
                if (!schemeDetail?.userCouponInfo?.canUseCouponList.isNullOrEmpty()) "你有可用优惠" else ""
        binding.vCouponDes.setTextColor(Color.parseColor("#666666"))
        binding.vCouponDes.setPadding(0, 0, 0, 0)
        binding.vCouponDes.background = null
        binding.vCouponIcon.visibility = if (binding.vCouponDes.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.vBuyTips.visibility = View.GONE
        setUsedCouponId(null)
        viewModel.eventFlow.value = 4
    }

    /** 余额支付取消：恢复支付按钮并上报购买事件 */
    private fun onBalancePayCancel(view: View) {
        // Enables the button again and sends the cancel tracking event with the same amount and
        // plat mapping as the confirm path.
        binding.confirmBuy.isEnabled = true
        purchaseEvent?.id = schemeDetail?.threadId.toString()
        purchaseEvent?.source = ""
        if (viewModel.eventFlow.value == 1) {
            purchaseEvent?.amount = schemeDetail?.userPointCardInfo?.pointsCost.toString()
        } else {
            purchaseEvent?.amount = price.toString()
        }
        purchaseEvent?.type = "余额"
        purchaseEvent?.tag = "取消余额支付"
        purchaseEvent?._pm = "底部支付区"
        // 支付方式映射为上报平台值
        when (viewModel.eventFlow.value) {
            0, 3 -> purchaseEvent?.plat = "0"
            1 -> purchaseEvent?.plat = "1"
            2 -> purchaseEvent?.plat = "3"
        }
        purchaseEvent?.send()
        ThreadDetailTracker.trackPurchaseScheme("cancel", isSfcOrAnyNine(), schemeDetail?.threadId)
    }

    /** 根据专家套餐服务、SP 标志和用户状态显示或隐藏提示 */
    private fun updatePrivateJoyTip() {
        // onCouponClick sets the preference to false for pack-service experts, so the tip
        // disappears once the user has opened the offer list.
        val show = schemeDetail?.expertData?.packService == 1 &&
            SpUtil.getBoolean("private_joy_tip", true) &&
            UserUtil.isLogin()
        binding.vPackService.visibility = if (show) View.VISIBLE else View.GONE
    }

    @SuppressLint("SetTextI18n")
    private fun bindPointCardView(
        userPointCardInfo: UserPointCardInfo?,
        originCost: Int?,
        discountsType: Int?
    ) {
        // Point-card mode 1 charges no red beans, so price is 0. The stored coupon id is kept as
        // it is.
        if (!SwitchManager.isMixturePayOn) {
            // 未开启混合支付
            binding.vPrice.text =
                Html.fromHtml("需支付: <font color='#FE4144'><big>0</big></font> 红豆")
            binding.vCoupon.text = "${originCost}红豆"
            binding.vCoupon.paint.flags = binding.vCoupon.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.vCoupon.visibility = View.VISIBLE
            binding.vCouponDes.visibility = View.VISIBLE
            val tipsPrefix = if (discountsType == 0) "已选择最优方案" else "已选方案"
            binding.vCouponDes.text =
                Html.fromHtml(" <font color='#666666'>$tipsPrefix:\t\t</font><font color='#FE4144'>${userPointCardInfo?.buyThreadTips}</font>")
            binding.vCouponDes.setTextColor(Color.parseColor("#666666"))
            binding.vCouponDes.setPadding(0, 0, 0, 0)
            binding.vCouponDes.background = null
            binding.vCouponIcon.visibility = if (userPointCardInfo?.buyThreadTips.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.vBuyTips.visibility = View.GONE
            price = 0
            setUsedCouponId(usedCouponId)
            viewModel.eventFlow.value = 1
            return
        }
        price = 0
        // Only the card point cost appears in the hint, so calcPaySplit is not needed here.
        binding.vPrice.text = buildPayHint(SchemePaymentSummary(pointCard = userPointCardInfo?.pointsCost ?: 0))
        binding.vCoupon.text = "${originCost}红豆"
        binding.vCoupon.paint.flags = binding.vCoupon.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.vCoupon.visibility = View.VISIBLE
        binding.vCouponDes.visibility = View.VISIBLE
        val tipsPrefix = if (discountsType == 0) "已选择最优方案" else "已选方案"
        binding.vCouponDes.text =
            Html.fromHtml(" <font color='#666666'>$tipsPrefix:\t\t</font><font color='#FE4144'>${userPointCardInfo?.buyThreadTips}</font>")
        binding.vCouponDes.setTextColor(Color.parseColor("#666666"))
        binding.vCouponDes.setPadding(0, 0, 0, 0)
        binding.vCouponDes.background = null
        binding.vCouponIcon.visibility = if (userPointCardInfo?.buyThreadTips.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.vBuyTips.visibility = View.GONE
        setUsedCouponId(usedCouponId)
        viewModel.eventFlow.value = 1
    }

    private fun onFollowAllCheckedChange(isFollowAll: BooleanRef, button: CompoundButton, isChecked: Boolean) {
        isFollowAll.element = isChecked
    }

    private fun refreshCoupon() {
        // Called from onDestroy: saves the popup's chosen coupon in couponId and closes the popup.
        couponId = couponView?.chosenCoupon
        couponView?.dismiss()
    }




    private fun buildSummaryTexts(
        summary: SchemePaymentSummary,
        highlightUnit: Boolean
    ): List<String?> {
        val context = context
        // Without a context, no colour is found and formatSummaryPart produces plain text.
        val red = context?.let { ThemeHelper.getColorHex(it, "text_red1") }
        // Only positive amounts are shown
        fun part(value: Int, unit: String): String? {
            if (value <= 0) return null
            return formatSummaryPart(red, highlightUnit, value, unit)
        }

        // Always three entries in fixed order (points, red beans, yuan), with null where the
        // amount is zero or below.
        return listOf(
            part(summary.pointCard, "点点卡"),
            part(summary.redPoint, "红豆"),
            part(summary.lackRedPoint, "元")
        )
    }

    private fun bindPaymentInfo(originCost: Int?, discountStr: String?) {
        // Both branches select mode 6, so buildBuyParams sends only threadId; the card discount
        // text falls back to a fixed activation hint.
        val isMixturePay = SwitchManager.isMixturePayOn
        if (!isMixturePay) {
            binding.vPrice.text = Html.fromHtml("需支付: <font color='#FE4144'><big>${originCost}</big></font> 红豆")
            binding.vCoupon.visibility = View.GONE
            binding.vCouponDes.visibility = View.VISIBLE
            binding.vCouponDes.text = discountStr ?: "激活点卡享免单"
            binding.vCouponDes.setTextColor(Color.WHITE)
            binding.vCouponDes.setPadding(6, 0, 6, 1)
            binding.vCouponDes.background = context?.let {
                ContextCompat.getDrawable(it, R.drawable.ad_btn_bg_54)
            }
            binding.vCouponIcon.visibility = View.VISIBLE
            price = originCost ?: 0
            binding.vBuyTips.visibility = View.GONE
            setUsedCouponId(null)

            viewModel.eventFlow.value = 6
        } else {
            price = originCost ?: 0
            val summary = calcPaySplit(6)
            binding.vPrice.text = buildPayHint(summary)
            binding.vCoupon.visibility = View.GONE
            binding.vCouponDes.visibility = View.VISIBLE
            binding.vCouponDes.text = discountStr ?: "激活点卡享免单"
            binding.vCouponDes.setTextColor(Color.WHITE)
            binding.vCouponDes.setPadding(6, 0, 6, 1)
            binding.vCouponDes.background = context?.let {
                ContextCompat.getDrawable(it, R.drawable.ad_btn_bg_54)
            }
            binding.vCouponIcon.visibility = View.VISIBLE
            binding.vBuyTips.visibility = View.GONE
            setUsedCouponId(null)

            viewModel.eventFlow.value = 6
        }
    }



    private fun showPayConfirmDialog() {
        val ctx = activity ?: return
        val isMixturePay = SwitchManager.isMixturePayOn
        val isFollowAll = Ref.BooleanRef()
        val builder = NormalDialog.NormalDialogBuilder(ctx)
        val ssb = SpannableStringBuilder("")

        // Without mixture pay, the title names the charge by mode: points plus red beans for 4,
        // points for 1 with the remaining points, and price in red beans otherwise.
        if (!isMixturePay) {

            val isBeidanTip = schemeDetail?.lotteryCategoryId == 5 || schemeDetail?.lotteryCategoryId == 6
            if (isBeidanTip) {
                ssb.append("北单玩法只在北京、天津、广东线下体彩店开售，")
            }

            var tipMsg = ""
            val payMsg = if (viewModel.eventFlow.value==4){
                val schemeMsg = "${schemeDetail?.userPointCardInfo?.cardInfo?.remainingPoints?:""}点点卡和${schemeDetail?.userPointCardInfo?.notEnoughRed?:"" }红豆"


                schemeMsg


            } else if (viewModel.eventFlow.value==1){
                val schemeMsg = "${schemeDetail?.userPointCardInfo?.pointsCost?:"" }点点卡"
                tipMsg = "当前点卡还剩${schemeDetail?.userPointCardInfo?.cardInfo?.remainingPoints?:""}点"
                schemeMsg
            } else{
                "$price" + "红豆"
            }


            ssb.append(Html.fromHtml("确认支付<font color='#FE4144'>$payMsg</font>购买该方案?$tipMsg"))

            builder.setTitleSpanned(ssb)
            schemeDetail?.refundTipsPay?.let { builder.setMessage(it) }
            builder.setCheckBox("关注方案下关联的比赛") { button, isChecked ->
                onFollowAllChecked(isFollowAll, button, isChecked)
            }
            builder.setPositiveButton("确认支付") { view ->
                onBalancePayConfirm(isFollowAll, view)
            }
            builder.setNegativeButton("取消") { view ->
                onBalancePayCancel(view)
            }
            builder.build().show()
            return
        }

        // A stale cached cash purchase for this thread is dropped before a new confirm, so
        // onResume will not resume it.
        PurchaseCache.clearIfMatches(threadId)
        // Split for the current mode; the title starts with the insufficient-balance wording when
        // any cash part remains.
        val summary = calcPaySplit()
        val summaryText = buildSummaryText(summary)

        // Categories 5 and 6 add the sales-region note in front of the question.
        val isBeidanTip = schemeDetail?.lotteryCategoryId == 5 || schemeDetail?.lotteryCategoryId == 6
        if (isBeidanTip) {
            ssb.append("北单玩法只在北京、天津、广东线下体彩店开售，")
        }

        val dianDianMsg = if (viewModel.eventFlow.value==1){
            val tipMsg = "当前点卡还剩${schemeDetail?.userPointCardInfo?.cardInfo?.remainingPoints?:""}点"
            tipMsg
        } else{
            ""
        }

        ssb.append(
            Html.fromHtml(
                (if (summary.lackRedPoint > 0) "红豆余额不足，确认支付" else "确认支付") +
                        summaryText +
                        "购买该方案?"+dianDianMsg
            )
        )
        builder.setTitleSpanned(ssb)
        schemeDetail?.refundTipsPay?.let { builder.setMessage(it) }
        builder.setCheckBox("关注方案下关联的比赛") { button, isChecked ->
            onFollowAllChecked(isFollowAll, button, isChecked)
        }

        builder.setPositiveButton("确认支付") { view ->
            onConfirmPayClick(summary, isFollowAll.element)
        }
        builder.setNegativeButton("取消") { view ->
            onCancelBalancePayClick()
        }
        builder.build().show()
    }

    /**
     * Example with colour C, value 10 and unit "红豆": highlightUnit true gives "<font
     * color='C'>10红豆</font>", false gives "<font color='C'>10</font>红豆". A null colour gives
     * "10红豆".
     */
    private fun formatSummaryPart(
        color: String?,
        highlightUnit: Boolean,
        value: Int,
        unit: String
    ): String {
        return if (color == null) {
            "${value}${unit}"
        } else {
            if (highlightUnit) {
                "<font color='$color'>${value}${unit}</font>"
            } else {
                "<font color='$color'>${value}</font>${unit}"
            }
        }
    }

    private fun bindPaymentInfoWithText(originCost: Int?, textValue: String?) {
        val isMixturePay = SwitchManager.isMixturePayOn
        // Same mode 6 as bindPaymentInfo; only the text, text colour and background differ.
        if (!isMixturePay) {
            binding.vPrice.text = Html.fromHtml("需支付: <font color='#FE4144'><big>${originCost}</big></font> 红豆")
            binding.vCoupon.visibility = View.GONE
            binding.vCouponDes.visibility = View.VISIBLE
            binding.vCouponDes.text = textValue
            binding.vCouponDes.setTextColor(Color.parseColor("#322316"))
            binding.vCouponDes.setPadding(6, 0, 6, 1)
            binding.vCouponDes.background = context?.let {
                ContextCompat.getDrawable(it, R.drawable.ad_btn_bg_55)
            }
            binding.vCouponIcon.visibility = View.VISIBLE
            price = originCost ?: 0
            binding.vBuyTips.visibility = View.GONE
            setUsedCouponId(null)

            viewModel.eventFlow.value = 6
        } else {
            price = originCost ?: 0
            val summary = calcPaySplit(6)
            binding.vPrice.text = buildPayHint(summary)
            binding.vCoupon.visibility = View.GONE
            binding.vCouponDes.visibility = View.VISIBLE
            binding.vCouponDes.text = textValue
            binding.vCouponDes.setTextColor(Color.parseColor("#322316"))
            binding.vCouponDes.setPadding(6, 0, 6, 1)
            binding.vCouponDes.background = context?.let {
                ContextCompat.getDrawable(it, R.drawable.ad_btn_bg_55)
            }
            binding.vCouponIcon.visibility = View.VISIBLE
            binding.vBuyTips.visibility = View.GONE
            setUsedCouponId(null)

            viewModel.eventFlow.value = 6
        }
    }

    private fun onFollowAllChecked(isFollowAll: Ref.BooleanRef, view: CompoundButton?, isChecked: Boolean) {
        isFollowAll.element = isChecked
    }


    private fun bindAiCustomTimes(originCost: Int?) {
        val isMixturePay = SwitchManager.isMixturePayOn
        // Mode 7 charges no red beans. The mixture branch passes an empty summary, so buildPayHint
        // shows its 0 red-bean fallback.
        if (!isMixturePay) {
            binding.vPrice.text = Html.fromHtml("需支付: <font color='#FE4144'><big>0</big></font> 红豆")
            binding.vCoupon.text = "${originCost}红豆"
            binding.vCoupon.paint.flags = binding.vCoupon.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.vCoupon.visibility = View.VISIBLE
            binding.vCouponDes.visibility = View.VISIBLE
            binding.vCouponDes.text = "使用1次AI定制次数"
            binding.vCouponDes.setTextColor(Color.parseColor("#0F0F39"))
            binding.vCouponDes.setPadding(6, 0, 6, 1)
            binding.vCouponDes.background = context?.let {
                ContextCompat.getDrawable(it, R.drawable.ad_btn_bg_56)
            }
            binding.vCouponIcon.visibility = View.VISIBLE
            price = originCost ?: 0
            binding.vBuyTips.visibility = View.GONE
            setUsedCouponId(null)

            viewModel.eventFlow.value = 7
        } else {
            price = originCost ?: 0
            val summary = SchemePaymentSummary()
            binding.vPrice.text = buildPayHint(summary)
            binding.vCoupon.text = "${originCost}红豆"
            binding.vCoupon.paint.flags = binding.vCoupon.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.vCoupon.visibility = View.VISIBLE
            binding.vCouponDes.visibility = View.VISIBLE
            binding.vCouponDes.text = "使用1次AI定制次数"
            binding.vCouponDes.setTextColor(Color.parseColor("#0F0F39"))
            binding.vCouponDes.setPadding(6, 0, 6, 1)
            binding.vCouponDes.background = context?.let {
                ContextCompat.getDrawable(it, R.drawable.ad_btn_bg_56)
            }
            binding.vCouponIcon.visibility = View.VISIBLE
            binding.vBuyTips.visibility = View.GONE
            setUsedCouponId(null)

            viewModel.eventFlow.value = 7
        }
    }











    /**
     * 点击支付按钮：拼装 purchaseEvent 并上报，
     * 最后打点方案购买 submit
     */
    private fun onSubmitClick(view: View) {
        // Any confirm dialog opens first, and the submit event below is sent right away, before
        // the user answers.
        onGrouponPurchaseClick()
        if (purchaseEvent != null && schemeDetail != null && getPageInfo() != null) {
            purchaseEvent?.id = schemeDetail?.threadId.toString()
            purchaseEvent?.source = ""
            if (viewModel.eventFlow.value == 1) {
                if (schemeDetail?.userPointCardInfo != null) {
                    purchaseEvent?.amount =
                        schemeDetail?.userPointCardInfo?.pointsCost.toString()
                }
            } else {
                purchaseEvent?.amount = "" + price
            }
            purchaseEvent?.type = "余额"
            purchaseEvent?.tag = "点击支付"
            purchaseEvent?._pm = "底部支付区"
            when (viewModel.eventFlow.value) {
                1 -> {
                    purchaseEvent?.plat = "1"
                }

                2 -> {
                    purchaseEvent?.plat = "3"
                }

                0, 3 -> {
                    purchaseEvent?.plat = "0"
                }
            }
            purchaseEvent?.send()
            ThreadDetailTracker.trackPurchaseScheme("submit", isSfcOrAnyNine(), schemeDetail?.threadId)
        }
    }

    /**
     * 确认购买：埋点后发起购买
     */
    private fun onBuyConfirm(dialog: DialogInterface, which: Int) {
        GalaxyTracker.logEvent("Contentpage", "进行中方案购买")
        ThreadDetailTracker.trackContinuePurchase(true, schemeDetail?.threadId)
        showPayConfirmDialog()
    }

    /**
     * 点击余额：打开余额页
     */
    private fun onBalanceClick(view: View) {
        DefaultWebFragment.launch(
            context,
            getPageInfo().createLinkInfo(), "\u4f59\u989d",
            AppConfig.hostUrl + "offline/balance.html"
        )
    }

    /**
     * 点击优惠券：未登录或无可用优惠时忽略，
     * 否则展示优惠选择弹窗
     */
    private fun onCouponClick(view: View) {
        // Returns when logged out, or when there is no coupon info, no card, no pack service and
        // the scheme is not eType 2.
        if (!UserUtil.isLogin()) return
        if (schemeDetail?.userCouponInfo == null && schemeDetail?.userPointCardInfo?.cardInfo == null
            && schemeDetail?.expertData?.packService != 1 && schemeDetail?.eType != 2
        ) {
            return
        }
        GalaxyTracker.logEvent("Contentpage", "\u4f7f\u7528\u4f18\u60e0\u5217\u8868")
        EventReporter.sendEntryEvent(
            getPageInfo(),
            "\u70b9\u5361/\u4f18\u60e0\u5238/\u79c1\u4eab\u5361\u9009\u9879",
            "\u70b9\u5361/\u4f18\u60e0\u5238/\u79c1\u4eab\u5361\u9009\u9879"
        )
        ThreadDetailTracker.trackOpenCouponList()
        // Opening the list turns off the pack-service tip for good.
        if (schemeDetail?.expertData?.packService == 1) {
            SpUtil.putBoolean("private_joy_tip", false)
            updatePrivateJoyTip()
        }
        showCouponPopupDelayed()
        if (schemeDetail != null) {
            EntryxEvent(getPageInfo()).apply {
                id = schemeDetail?.threadId.toString()
                type = "scheme"
                tag = "点卡选项"
                _pm = "底部支付区"
                send()
            }
        }
        GalaxyTracker.logEvent("ContentpageV2", "查看优惠券列表")
    }

    /**
     * 关闭购买确认：埋点上报并恢复支付按钮
     */
    private fun onBuyCancel(di: DialogInterface) {
        GalaxyTracker.logEvent("Contentpage", "\u8fdb\u884c\u4e2d\u65b9\u6848\u53d6\u6d88\u8d2d\u4e70")
        ThreadDetailTracker.trackContinuePurchase(false, schemeDetail?.threadId)
        binding.confirmBuy.isEnabled = true
    }

    /**
     * 构建购买请求参数
     *
     * * 根据当前支付方式拼出 threadId、couponId、discountEnumId 等请求参数
     */
    private fun buildBuyParams(selectDiscounts: Int?): Map<String, String> {
        val params = HashMap<String, String>()
        params["threadId"] = threadId.toString()
        // The first matching branch wins. Mode 3 without buy tips, mode 2 without a coupon, and
        // modes 0 and 6 send only threadId. Example: mode 2 with usedCouponId 88 gives {threadId,
        // couponId = "88"}.
        when {
            selectDiscounts == 7 -> {
                params["userPointCardId"] = schemeDetail?.aiStatusInfo?.userCardId.toString()
            }

            selectDiscounts == 3 && schemeDetail?.multiBuyInfo?.buyTips != null -> {
                params["discountEnumId"] = schemeDetail?.multiBuyInfo?.buyTips?.discountEnumId.toString()
            }

            selectDiscounts == 2 && usedCouponId != null -> {
                params["couponId"] = usedCouponId.toString()
            }

            selectDiscounts == 1 && schemeDetail?.userPointCardInfo?.cardInfo != null -> {
                params["userPointCardId"] = schemeDetail?.userPointCardInfo?.cardInfo?.userPointCardId.toString()
            }

            selectDiscounts == 4 && schemeDetail?.userPointCardInfo?.cardInfo != null -> {
                params["mixedPayment"] = "1"
                params["userPointCardId"] = schemeDetail?.userPointCardInfo?.cardInfo?.userPointCardId.toString()
            }

            selectDiscounts == 5 -> {
                params["buyMethod"] = "1"
            }
        }
        return params
    }

    /**
     * 构建“需支付”文案，无分项时显示 0 红豆
     */
    private fun buildPayHint(
        summary: SchemePaymentSummary
    ): CharSequence {
        // Example: summary (0, 20, 10) gives "需支付: 20红豆 + 10元" with coloured numbers; an empty
        // summary shows a large 0 red beans.
        val redHex = context?.let { ThemeHelper.getColorHex(it, "text_red1") }
        val amountText =
            redHex?.let { "<font color='${redHex}'><big>0</big></font> 红豆" }
                ?: "<big>0</big> 红豆"
        val detailText = buildSummaryTexts(summary, false).filterNotNull().joinToString(" + ")
        return Html.fromHtml("需支付: ${detailText.ifEmpty { amountText }}")
    }

    /**
     * 切换收藏状态：乐观更新 UI 图标颜色 -> 调用后端接口 -> 成功/失败后对齐
     */
    private fun toggleFavorite(favorite: Boolean) {
        val detail = schemeDetail ?: return
        // Logged-out users go to login, and after login detailObserver calls toggleFavorite(true),
        // so that path always collects.
        if (!UserUtil.isLogin()) {
            ThreadDetailTracker.trackClickLogin()
            LoginActivity.start(
                activity,
                getPageInfo().createLinkInfo(
                    "\u5934\u90e8",
                    "10"
                )
            )
            pendingBackPage = "page_back_collect"
            return
        }
        // The icon is tinted before the request returns; onSuccess keeps that tint and stores
        // hasFavorite.
        context?.let {
            binding.vLike.imageTintList = ColorStateList.valueOf(
                if (favorite) ContextCompat.getColor(
                    it,
                    R.color.main_red
                ) else ThemeHelper.getAttrData(mWrapper, R.attr.scheme_title_like)
            )
        }
        val threadId = detail.threadId
        val call =
            if (favorite) {
                RetrofitClient.apiService().addFavorite(threadId)
            } else {
                RetrofitClient.apiService().cancelFavorite(threadId)
            }
        call.enqueue(object : BaseCallback<ApiBase>() {
            override fun onFailureMessage(message: String?) {
            }

            override fun onFailureDetail(errorCode: Int, message: String?) {
                ToastHelper.showToast(message)
                // For retry or locked errors the new state is kept locally; any other error tints
                // the icon back to the previous state.
                if (errorCode == ErrorCodes.errorCodeRetry || errorCode == ErrorCodes.errorCodeLocked) {
                    schemeDetail?.hasFavorite = if (favorite) 1 else 0
                } else {
                    context?.let {
                        binding.vLike.imageTintList = ColorStateList.valueOf(
                            if (!favorite) ContextCompat.getColor(
                                it,
                                R.color.main_red
                            ) else ThemeHelper.getAttrData(
                                mWrapper,
                                R.attr.scheme_title_like
                            )
                        )
                    }
                }
            }

            override fun onSuccess(apiBase: ApiBase?) {
                schemeDetail?.hasFavorite = if (favorite) 1 else 0
                org.greenrobot.eventbus.EventBus.getDefault().post(SchemeFavorEvent())
                ToastHelper.showToast(if (favorite) "\u6536\u85cf\u6210\u529f" else "\u53d6\u6d88\u6536\u85cf")
            }
        })
    }

    /**
     * 点击支付：统计点击事件，检查登录态，
     * 然后调用 dispatchPurchaseAction 派发购买动作
     */
    private fun onPayClick() {
        GalaxyTracker.logEvent("Column", "赛事详情")
        // Disabled at once to block repeat taps. Dialog callbacks, the purchase result or the next
        // onResume enable it again.
        binding.confirmBuy.isEnabled = false
        if (!UserUtil.isLogin()) {
            ThreadDetailTracker.trackClickLogin()
            LoginActivity.start(
                activity,
                getPageInfo().createLinkInfo(
                    "\u5e95\u90e8\u652f\u4ed8\u533a",
                    "10"
                )
            )
            // After login, detailObserver only rebinds the buy area with the new balance; the user
            // taps buy again.
            pendingBackPage = "page_back_buy_scheme"
            return
        }
        schemeDetail?.run {
            // Categories 1, 2, 5 and 6 log one pay event, 3 and 4 another; nothing happens at all
            // when no detail is loaded.
            if (lotteryCategoryId == 1 || lotteryCategoryId == 2 || lotteryCategoryId == 5 || lotteryCategoryId == 6) {
                GalaxyTracker.logEvent("PAY", "文章页支付")
            } else if (lotteryCategoryId == 3 || lotteryCategoryId == 4) {
                GalaxyTracker.logEvent("PAY", "支付按钮（任九胜负彩）")
            }
            dispatchPurchaseAction()
        }
    }

    /**
     * 按支付方式计算点卡、红豆余额抵扣与待补红豆的分拆，让 UI 按分拆结果展示
     */
    private fun calcPaySplit(
        selectDiscounts: Int? = viewModel.eventFlow.value
    ): SchemePaymentSummary {
        val detail = schemeDetail ?: return SchemePaymentSummary()

        // The red-bean balance is cut to a whole number and negatives become 0.
        val balanceAmount = detail.redCurrency.toInt().coerceAtLeast(0)
        return when (selectDiscounts) {
            7 -> {
                SchemePaymentSummary()
            }

            1 -> {
                SchemePaymentSummary(pointCard = detail.userPointCardInfo?.pointsCost ?: 0)
            }

            4 -> {
                // Remaining points arrive as text, are parsed as a float and cut to Int: "3.5"
                // gives 3 and text that does not parse gives 0.
                val scoreAmount = detail.userPointCardInfo?.cardInfo?.remainingPoints?.toFloatOrNull()?.toInt() ?: 0
                val notEnoughRed = detail.userPointCardInfo?.notEnoughRed ?: 0
                val redCurrency = notEnoughRed.coerceAtMost(balanceAmount)
                SchemePaymentSummary(
                    pointCard = scoreAmount,
                    redPoint = redCurrency,
                    lackRedPoint = (notEnoughRed - redCurrency).coerceAtLeast(0)
                )
            }

            else -> {
                // Example: price 30 and balance 20 give red 20 and lack 10; balance 50 gives red
                // 30 and lack 0.
                val amount = price.coerceAtLeast(0)
                val currencyPart = amount.coerceAtMost(balanceAmount)
                SchemePaymentSummary(
                    redPoint = currencyPart,
                    lackRedPoint = (amount - currencyPart).coerceAtLeast(0)
                )
            }
        }
    }

    /**
     * 展示抽奖弹窗；已展示过时延迟提示获得抽奖机会
     */
    private fun showLotteryDraw() {
        if (UserUtil.isFragmentInvalid(this)) {
            return
        }
        // The draw shows once per LotteryDialogGuard; after that, buying only shows a toast two
        // seconds later.
        val alreadyShown = LotteryDialogGuard.hasShownLotteryDialog()
        if (alreadyShown) {
            handler.postDelayed({ showDrawToast() }, 2000L)
            return
        }
        LotteryDialogGuard.markLotteryDialogShown()
        LotteryDialog.create(parentFragmentManager) { isLottery ->
            ThreadDetailTracker.trackClickBuyPopup(
                if (isLottery) "lottery" else "close",
                threadId
            )
        }.show()
        ThreadDetailTracker.trackShowBuySuccessPopup(threadId)
    }

    /**
     * 提示获得抽奖机会
     */
    private fun showDrawToast() {
        ToastHelper.showToast("获得1次抽奖机会")
    }

    private var flag: Boolean? = null
    private var extraInfo: String? = null
    private var state: Int = 0
    private var couponShowView: NewCouponShowView? = null
    private var contentLayout: FrameLayout? = null


    private fun initRefreshLayout() {
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(false)
        // A pull reloads the detail and also resets the shared player.
        binding.refreshLayout.setOnRefreshListener {
            ThreadDetailTracker.trackPullRefresh()
            reloadScheme()
            player.reset()
        }
    }

    private fun bindHeaderActions() {
        // The AI style uses a background image; others use the theme's main background colour.
        if (viewModel.styleLiveData.value == R.style.Scheme_Ai) {
            binding.rootContainer.setBackgroundResource(R.mipmap.scheme_ai_bg)
        } else {
            binding.rootContainer.setBackgroundColor(ThemeHelper.getAttrData(mWrapper, R.attr.scheme_main_bg))
        }
        binding.vTitle.setText(
            when(lotteryCategory) {
                3->R.string.scheme_title_sfc
                4->R.string.scheme_title_anyNine
                else -> R.string.scheme_title
            }
        )
        binding.vBack.setOnClickListener(this::onBackClick)
        binding.vSelect.setOnClickListener(this::onSelectClick)
        // Hidden until bindScheme calls updatePredictWinIcon.
        binding.vSelect.visibility = View.GONE
        binding.vLike.setOnClickListener(this::onLikeClick)
        binding.vShare.setOnClickListener(this::onShareClick)
    }

    private fun showLevelPassDialog() {
        // Shown after a successful predict-win choice; continuing opens the training web page.
        val dialog = NormalDialog.Builder(context)
            .setTitle("选择成功")
            .setMessage("是否继续闯关？")
            .setNegativeButton("取消",null)
            .setPositiveButton("继续下一关", this::onLevelPassContinueClick)
            .build()
        dialog.show()
    }

    private fun onBackClick(view: View) {
        // Back in the header is ignored while the coupon popup is open.
        if (!(couponView?.isShowing == true)) {
            activity?.finish()
        }
    }

    private fun onLevelPassContinueClick(view: View) {
        DefaultWebFragment.start(
            context,
            "新手训练营",
            AppConfig.HOST_URL + "html/newtrain.html?navhidden=1"
        )

    }

    private fun onSelectClick(view: View) {
        // Only the unselected state 1 opens the confirm dialog.
        if (schemeDetail?.predictWin != 1) return

        ThreadDetailTracker.trackClickPredictWin()

        showConfirmSelectDialog()
    }

    private fun showGiveUpDialog(model: SchemeDetailModel?) {
        if (model == null) return
        if (activity == null) return

        val builder = AlertDialog.Builder(activity)
        builder.setMessage("您确认放弃抢购？")
        builder.setNegativeButton("不再提示", this::onNotRemindClick)
        // Confirming hides the banner and, when the card has an expiry text, stores that time plus
        // one day (86,400,000 ms); bindScheme shows the expiry reminder only after that moment.
        builder.setPositiveButton("确认", DialogInterface.OnClickListener { dialog, _ ->
            binding.vSchemeTipsLayout.visibility = View.GONE
            model.userPointCardInfo?.cardInfo?.let {
                if (it.expireStr.isNotEmpty()) {
                    SpUtil.putLong(
                        "PointCardExpirationDate",
                        DateFormatUtil.parseTime("有效期至yyyy/MM/dd", model.userPointCardInfo.cardInfo.expireStr) + 24 * 60 * 60 * 1000
                    )
                }
            }
        })
        builder.create().show()
    }

    private fun onLikeClick(view: View) {
        val model = schemeDetail ?: return
        // Toggles based on the model's flag, then sends collect or uncollect tracking to match the
        // new state.
        val favorite = model.hasFavorite == 1
        GalaxyTracker.onEvent("Collect", if (favorite) "文章页取消收藏" else "文章页收藏")
        GalaxyTracker.onEvent("Column", "赛事详情")
        toggleFavorite(!favorite)
        if (favorite) {
            val event = CollectEvent(getPageInfo(), getLinkInfo())
            event.action = "uncollect"
            event.id = schemeDetail?.threadId.toString()
            event.type = "scheme"
            event._pm = "头部"
            event.send()
            ThreadDetailTracker.trackToggleCollect(false, schemeDetail?.threadId)
            GalaxyTracker.onEvent("ContentpageV2", "取消收藏")
        } else {
            val event = CollectEvent(getPageInfo(), getLinkInfo())
            event.action = "collect"
            event.id = schemeDetail?.threadId.toString()
            event.type = "scheme"
            event._pm = "头部"
            event.send()
            ThreadDetailTracker.trackToggleCollect(true, schemeDetail?.threadId)
            GalaxyTracker.onEvent("ContentpageV2", "收藏")
        }
    }

    private fun onNotRemindClick(dialog: DialogInterface, which: Int) {
        // Requires login and a phone number first; otherwise it opens the card page, hides the
        // banner and writes ShowSchemeTips 0, so bindScheme keeps both banners hidden from then
        // on.
        if (!UserUtil.isLogin()) {
            LoginActivity.start(activity, getPageInfo().createLinkInfo("", "10"))
            return
        }

        if (TextUtils.isEmpty(UserUtil.getPhoneNumber())) {
            UpdatePhoneNumberActivity.start(activity)
            return
        }

        DefaultWebFragment.launch(
            context,
            null,
            "",
            AppConfig.HOST_URL + "offline/cardandcoupon.html?navhidden=1&type=card"
        )

        binding.vSchemeTipsLayout.visibility = View.GONE
        SpUtil.putInt("ShowSchemeTips", 0)
    }

    private fun onShareClick(view: View) {
        if (activity == null) return
        GalaxyTracker.onEvent("Column", "赛事详情")
        if (schemeDetail == null) {
            ToastHelper.showToast("还未获取方案信息")
            return
        }
        // Ignore repeated clicks within 100 ms
        if (SystemClock.uptimeMillis() - lastShareClickTime < 100L) return
        lastShareClickTime = SystemClock.uptimeMillis()
        // The share popup is anchored on the like icon.
        val share = SchemeShare(context, schemeDetail)
        SharePopup(this, share, true).show(binding.vLike)
        val event = ShareEvent(getPageInfo(), getLinkInfo())
        event.id = schemeDetail?.threadId.toString()
        event.type = "scheme"
        event._pm = "头部"
        event.send()
        ThreadDetailTracker.trackShareContent(schemeDetail?.threadId)
        GalaxyTracker.onEvent("ContentpageV2", "分享")
    }

    private fun isSfcOrAnyNine(): Boolean {
        // Categories 3 and 4 are reported as a separate flag in purchase tracking.
        return schemeDetail?.lotteryCategoryId == 3 ||
                schemeDetail?.lotteryCategoryId == 4
    }

    private fun showPushNotifyDialog() {
        // Opens the system notification settings through PushManager when confirmed.
        val dialog = NormalDialog.Builder(context)
            .setMessage("开启推送通知，拼团成功后第一时间通知您查看方案")
            .setNegativeButton("取消",null)
            .setPositiveButton("去设置", this::onPushNotifyClick)
            .build()
        dialog.show()
    }

    private fun tryBuyScheme():Boolean {
        // Gives showAndCheckPayProgressDialog to the cache as the callback. onResume skips its
        // other checks when this returns true.
        return PurchaseCache.consumeIfMatches(
            threadId,
            this::showAndCheckPayProgressDialog
        )
    }

    private fun onPushNotifyClick(view: View) {
        PushManager.openNotificationSettings(activity)
    }

    private fun showConfirmSelectDialog() {
        // The choice cannot be changed later; confirming calls choosePredictWin.
        schemeDetail?.let { model ->
            val dialog = NormalDialog.Builder(context)
                .setMessage("确认选择？一经选择不可修改")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认选择") {
                    onConfirmSelectClick(model, it)
                }
                .build()
            dialog.show()
        }
    }

    private fun initAdapterAndActions() {
        adapter = NewSchemeDetailAdapter(this, binding.vIdListview)
        binding.vIdListview.adapter = adapter
        // No item animator, so notifyItemChanged and full resets redraw rows without animation.
        binding.vIdListview.itemAnimator = null
        binding.vSchemeTipsLayout.setOnClickListener(this::onPointCardEntranceClick)
        binding.confirmBuy.setOnClickListener(this::onSubmitClick)
        binding.vCouponStyle.setOnClickListener(this::onCouponClick)
    }

    private fun onConfirmSelectClick(model: SchemeDetailModel, view: View) {
        // On success the model is updated in place to 2 instead of being reloaded, and the
        // continue dialog follows.
        RetrofitClient.getApiService().choosePredictWin(model.threadId)
            .enqueue(object : BaseCallback<ApiBase>() {
                override fun onSuccess(result: ApiBase?) {
                    model.predictWin = 2
                    updatePredictWinIcon()
                    showLevelPassDialog()
                }

                override fun onFailureMessage(message: String?) {
                    ToastHelper.showToast(message)
                }
            })
    }

    private fun onPointCardEntranceClick(view: View) {
        val model = schemeDetail
        // Logs which banner was tapped; logged-out users go to login, others to the card and
        // coupon page.
        if (model?.userPointCardInfo?.pointCardEntranceBanner != null) {
            GalaxyTracker.onEvent("Contentpage", "文章页-无点卡提示入口")
            ThreadDetailTracker.trackClickPointCard("no_card")
        } else if (model?.userPointCardInfo?.expirationReminderBanner != null) {
            GalaxyTracker.onEvent("Contentpage", "文章页-点卡到期续费入口")
            ThreadDetailTracker.trackClickPointCard("expired")
        }
        if (!UserUtil.isLogin()) {
            LoginActivity.start(activity, getPageInfo().createLinkInfo("", "10"))
        } else {
            DefaultWebFragment.launch(
                context,
                null,
                "",
                AppConfig.HOST_URL + "offline/cardandcoupon.html?navhidden=1&type=card"
            )
        }
    }

    private fun showMatchingBuyTip() {
        if (activity == null) return
        // The dismiss listener also runs after "继续购买", because the dialog closes whenever a button
        // is pressed.
        AlertDialog.Builder(activity)
            .setMessage(getString(R.string.scheme_matching_buy_tip))
            .setPositiveButton("继续购买", this::onBuyConfirm)
            .setNegativeButton(com.netease.loginapi.R.string.cancel, null)
            .setOnDismissListener(this::onBuyCancel)
            .create().show()
    }

    private fun showUnlockFailedDialog() {
        // Offers to open the balance page, since the red beans already topped up stay in the
        // account.
        NormalDialog.Builder(activity)
            .setMessage("文章解锁失败，已充值红豆将进入您的个人账户")
            .setPositiveButton("去查看", this::onBalanceClick)
            .setNegativeButton("我知道了", null)
            .build().show()
    }




}

/**
 * Finishes the host activity unless the fragment is already invalid.
 */
private fun NewSchemeDetailFragment.closeDialog() {
    if (!UserUtil.isInvalid(this)) {
        activity?.finish()
    }
}

/**
 * Saves the push notice opt-out that showPushNoticeDialog checks.
 */
private fun NewSchemeDetailFragment.saveOrderDialogNoPrompt(checked: Boolean) {
    SpUtil.putBoolean("schemedetailfragment_is_finish2_dialog", checked)
}

/**
 * Saves the follow-expert opt-out that showFollowExpertDialog checks.
 */
private fun NewSchemeDetailFragment.saveExpertDialogNoPrompt(checked: Boolean) {
    SpUtil.putBoolean("schemedetailfragment_is_finish1_dialog", checked)
}









