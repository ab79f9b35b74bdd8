package com.netease.lottery.new_scheme

import app.analytics2.GalaxyTracker
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.databinding.FragmentSchemeDetailBinding
import com.netease.lottery.galaxy2.bean.CollectEvent
import com.netease.lottery.galaxy2.bean.ShareEvent
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.SchemeCouponModel
import com.netease.lottery.model.SchemeDetailModel
import com.netease.lottery.my.setting.UpdatePhoneNumberActivity
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.new_scheme.view.NewCouponShowView
import com.netease.lottery.normal.Dialog.NormalDialog
import com.netease.lottery.push.PushManager
import com.netease.lottery.util.DateFormatUtil
import com.netease.lottery.util.SpUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.theme.ThemeHelper
import com.netease.lotterynews.R
import app.share.SchemeShare
import app.share.SharePopup

/**
 * Fragment that shows the detail page of a scheme.
 */
class NewSchemeDetailFragment : LazyLoadBaseFragment() {

    private var flag: Boolean? = null
    private var threadId: Long = 0
    private var lotteryCategory: Int = 0
    private var schemeDetail: SchemeDetailModel? = null
    private var adapter: NewSchemeDetailAdapter? = null
    private var extraInfo: String? = null
    /**
     * Volatile makes a write from one thread visible to reads on another.
     */
    @Volatile
    private var couponList: List<SchemeCouponModel>? = null
    private var state: Int = 0
    private var couponShowView: NewCouponShowView? = null
    private var lastShareClickTime: Long = 0
    private var contentLayout: FrameLayout? = null
    private lateinit var binding: FragmentSchemeDetailBinding
    private lateinit var mWrapper: ContextThemeWrapper

    interface IdProvider {
        fun getId(): Long
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.C(true)
        binding.refreshLayout.B(false)
        // A pull refresh reloads the scheme and refreshes the player as well.
        binding.refreshLayout.F {
            ThreadDetailTracker.trackPullRefresh()
            reloadScheme()
            getPlayer().refresh()
        }
    }

    private fun bindHeaderActions() {
        // The AI style uses an image background. Every other style uses the themed scheme_main_bg
        // color.
        if (getViewModel().getStyleLiveData().value == R.style.Scheme_Ai) {
            binding.rootContainer.setBackgroundResource(R.mipmap.scheme_ai_bg)
        } else {
            binding.rootContainer.setBackgroundColor(ThemeHelper.getAttrData(mWrapper, R.attr.scheme_main_bg))
        }
        // Categories 3 and 4 get their own titles. Every other value uses the generic title.
        binding.vTitle.setText(
            when(lotteryCategory) {
                3->R.string.scheme_title_sfc
                4->R.string.scheme_title_anyNine
                else -> R.string.scheme_title
            }
        )
        binding.vBack.setOnClickListener(this::onBackClick)
        binding.vSelect.setOnClickListener(this::onSelectClick)
        // The button starts hidden. Its listener is attached anyway and still checks predictWin
        // before acting.
        binding.vSelect.visibility = View.GONE
        binding.vLike.setOnClickListener(this::onLikeClick)
        binding.vShare.setOnClickListener(this::onShareClick)
    }

    private fun showLevelPassDialog() {
        val dialog = NormalDialog.Builder(context)
            .setTitle("选择成功")
            .setMessage("是否继续闯关？")
            .setNegativeButton("取消",null)
            .setPositiveButton("继续下一关", this::onLevelPassContinueClick)
            .build()
        dialog.show()
    }

    private fun onBackClick(view: View) {
        // While a popup is reported as showing, the back button does nothing here.
        if (!isPopupShowing()) {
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
        // A missing detail, or any predictWin other than 1, ignores the click, so no tracking
        // happens and no dialog is shown.
        if (schemeDetail?.predictWin != 1) return

        ThreadDetailTracker.trackClickPredictWin()

        showConfirmSelectDialog()
    }

    private fun showGiveUpDialog(model: SchemeDetailModel?) {
        // No dialog is shown without a model or an attached activity.
        if (model == null) return
        if (activity == null) return

        val builder = AlertDialog.Builder(activity)
        builder.setMessage("您确认放弃抢购？")
        builder.setNegativeButton("不再提示", this::onNotRemindClick)
        // Confirming always hides the tips layout. The cutoff is saved only when card info exists.
        builder.setPositiveButton("确认", DialogInterface.OnClickListener { dialog, _ ->
            binding.vSchemeTipsLayout.visibility = View.GONE
            model.userPointCardInfo?.cardInfo?.let {
                // An empty expiry string writes nothing, so any stored cutoff stays as it was.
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
        // The favorite state is read before toggling, so the events below describe the action
        // taken: uncollect when it was already a favorite.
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
            ThreadDetailTracker.trackCollect(false, schemeDetail?.threadId)
            GalaxyTracker.onEvent("ContentpageV2", "取消收藏")
        } else {
            val event = CollectEvent(getPageInfo(), getLinkInfo())
            event.action = "collect"
            event.id = schemeDetail?.threadId.toString()
            event.type = "scheme"
            event._pm = "头部"
            event.send()
            ThreadDetailTracker.trackCollect(true, schemeDetail?.threadId)
            GalaxyTracker.onEvent("ContentpageV2", "收藏")
        }
    }

    private fun onNotRemindClick(dialog: DialogInterface, which: Int) {
        // Order matters: login first, then a phone number, and only then the tip is hidden and
        // "ShowSchemeTips" is set to 0. An early return leaves the tip visible and the flag
        // unchanged.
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
        // The column event is already sent when detail is missing. A detached activity returns
        // before any tracking.
        if (schemeDetail == null) {
            ToastHelper.showToast("还未获取方案信息")
            return
        }
        // Ignore repeated clicks within 100 ms
        if (SystemClock.uptimeMillis() - lastShareClickTime < 100L) return
        // uptimeMillis is monotonic since boot, so wall-clock changes cannot break the 100 ms
        // window.
        lastShareClickTime = SystemClock.uptimeMillis()
        val share = SchemeShare(context, schemeDetail)
        SharePopup(this, share, true).show(binding.vLike)
        val event = ShareEvent(getPageInfo(), getLinkInfo())
        event.id = schemeDetail?.threadId.toString()
        event.type = "scheme"
        event._pm = "头部"
        event.send()
        ThreadDetailTracker.trackShare(schemeDetail?.threadId)
        GalaxyTracker.onEvent("ContentpageV2", "分享")
    }

    private fun isSfcOrAnyNine(): Boolean {
        return schemeDetail?.lotteryCategoryId == 3 ||
                schemeDetail?.lotteryCategoryId == 4
    }

    private fun showPushNotifyDialog() {
        val dialog = NormalDialog.Builder(context)
            .setMessage("开启推送通知，拼团成功后第一时间通知您查看方案")
            .setNegativeButton("取消",null)
            .setPositiveButton("去设置", this::onPushNotifyClick)
            .build()
        dialog.show()
    }

    private fun tryBuyScheme():Boolean {
        return SchemeBuyHelper.getBuyParamsAfterBack(
            threadId,
            this::refreshBuyParams
        )
    }

    private fun onPushNotifyClick(view: View) {
        PushManager.openNotificationSettings(activity)
    }

    private fun showConfirmSelectDialog() {
        // The model is captured when the dialog opens, so confirming sends that threadId even if
        // schemeDetail is reloaded before the tap.
        schemeDetail?.let { model ->
            val dialog = NormalDialog.Builder(context)
                .setMessage("确认选择？一经选择不可修改")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认选择") {
                    // it is the clicked view passed to the positive button.
                    onConfirmSelectClick(model, it)
                }
                .build()
            dialog.show()
        }
    }

    private fun initAdapterAndActions() {
        adapter = NewSchemeDetailAdapter(this, binding.vIdListview)
        binding.vIdListview.adapter = adapter
        // With no item animator, item updates are applied without animation.
        binding.vIdListview.itemAnimator = null
        binding.vSchemeTipsLayout.setOnClickListener(this::onPointCardEntranceClick)
        binding.confirmBuy.setOnClickListener(this::onSubmitClick)
        binding.vCouponStyle.setOnClickListener(this::onCouponClick)
    }

    private fun onConfirmSelectClick(model: SchemeDetailModel, view: View) {
        RetrofitClient.getApiService().choosePredictWin(model.threadId)
            .enqueue(SchemeDetailCallback(this, model))
    }

    private fun onPointCardEntranceClick(view: View) {
        val model = schemeDetail
        // Only one tracking event is sent, and the no-card banner takes precedence over the
        // expiration banner. Login is checked whatever the banner is.
        if (model?.userPointCardInfo?.pointCardEntranceBanner != null) {
            GalaxyTracker.onEvent("Contentpage", "文章页-无点卡提示入口")
            ThreadDetailTracker.trackPointCardEntrance("no_card")
        } else if (model?.userPointCardInfo?.expirationReminderBanner != null) {
            GalaxyTracker.onEvent("Contentpage", "文章页-点卡到期续费入口")
            ThreadDetailTracker.trackPointCardEntrance("expired")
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
        // The dismiss listener runs on every dismissal, so onBuyCancel also runs after "继续购买" is
        // tapped.
        AlertDialog.Builder(activity)
            .setMessage(getString(R.string.scheme_matching_buy_tip))
            .setPositiveButton("继续购买", this::onBuyConfirm)
            .setNegativeButton(com.netease.loginapi.R.string.cancel, null)
            .setOnDismissListener(this::onBuyCancel)
            .create().show()
    }

    private fun showUnlockFailedDialog() {
        NormalDialog.Builder(activity)
            .setMessage("文章解锁失败，已充值红豆将进入您的个人账户")
            .setPositiveButton("去查看", this::onBalanceClick)
            .setNegativeButton("我知道了", null)
            .build().show()
    }
}
