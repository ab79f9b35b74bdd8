package com.netease.lottery.new_scheme

import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.databinding.FragmentSchemeDetailBinding
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment
import com.netease.lottery.galaxy2.bean.PurchaseEvent
import com.netease.lottery.manager.popup.PopupManager
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.GrouponInfoModel
import com.netease.lottery.model.GrouponModel
import com.netease.lottery.model.PageState
import com.netease.lottery.model.SchemeCouponModel
import com.netease.lottery.model.SchemeDetailModel
import com.netease.lottery.new_scheme.groupon.GrouponDialogFragment
import com.netease.lottery.new_scheme.view.ImageSelectListener
import com.netease.lottery.new_scheme.view.ViewImageFragment
import com.netease.lottery.pay.PayManager
import com.netease.lottery.util.LogUtil
import com.netease.lottery.util.OpenNativeActivityUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.LoadingDialogHelper
import com.netease.lotterynews.R

class NewSchemeDetailFragment : LazyLoadBaseFragment() {
    /** An item that is dropped from the list once its value reaches zero. */
    interface CountdownItem {
        fun getId(): Long
    }

    private var isFollowAll: Boolean? = null
    private var adapter: NewSchemeDetailAdapter? = null

    @Volatile
    private var schemeItems: List<SchemeCouponModel>? = null

    private var mode: Int = 0
    private var isShowTips: Boolean = false
    private var purchaseEvent: PurchaseEvent? = null

    private lateinit var binding: FragmentSchemeDetailBinding
    private lateinit var themeWrapper: ContextThemeWrapper

    private val imageSelectListener by lazy {
        ImageSelectListener { list, index ->
            ViewImageFragment.show(activity, list, index)
        }
    }

    private val tipsDialog by lazy { LoadingDialogHelper(activity) }

    val viewModel by lazy { ViewModelProvider(this)[NewSchemeDetailVM::class.java] }

    private val cashPayDialogHelper by lazy { NewSchemeCashPayDialogHelper(this) }

    /**
     * If the fragment has no activity at first access, this stays null, because lazy caches the
     * null result.
     */
    private val payManager by lazy { activity?.let { PayManager(it) } }

    private val couponModels by lazy { ArrayList<SchemeCouponModel>() }

    /**
     * While this is 0, the coupon dialog in detailObserver never opens.
     */
    private var couponId: Long? = 0L

    private val pageStateObserver = Observer<PageState> { it ->
        if (it.networkState != 3) {
            setNeedRefresh(false)
        }
        when (it.networkState) {
            0 -> {
                binding.networkView.visibility = View.GONE
                binding.refreshLayout.visibility = View.GONE
            }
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
            5 -> {
                binding.networkView.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
                // State 5 is the only state that shows the refresh layout.
                releaseCallbacks()
            }
            // Forbidden and server error codes are both shown as a deleted article.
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
        refreshViews()
        // The old views are removed first, so mView holds only the newly inflated layout.
        mView.removeAllViews()
        // Any value other than Scheme_Ai falls back to Scheme_Normal.
        this.themeWrapper = ContextThemeWrapper(this.context, if (it == R.style.Scheme_Ai) R.style.Scheme_Ai else R.style.Scheme_Normal)
        this.binding = FragmentSchemeDetailBinding.inflate(LayoutInflater.from(themeWrapper))
        binding.networkView.showMessageLayout(false)
        mView.addView(binding.root)
        // The new binding has no observers or listeners yet, so they are attached again here.
        observeViewModel()
        setupViews()
        initAdapterAndActions()
        refreshAfterBuy()
    }

    private val listObserver = Observer<List<BaseListModel>?> {
        if (UserUtil.isFragmentInvalid(this)) {
            return@Observer
        }
        // Only the first GrouponModel is removed, and the break ends the loop right after the
        // removal. A list that is not mutable is passed on unchanged.
        if (isFollowAll == false) {
            val list = viewModel.getListData().value
            (list as? MutableList<BaseListModel>)?.run {
                for (item in this) {
                    if (item is GrouponModel) {
                        this.remove(item)
                        break
                    }
                }
            }
        }
        // This reads the current LiveData value rather than the observer argument, so it includes
        // the removal above.
        adapter?.setItems(viewModel.getListData().value)
        adapter?.notifyDataSetChanged()
    }

    private val detailObserver = Observer<SchemeDetailModel?> {
        setNeedRefresh(false)
        binding.refreshLayout.run {
            if (this.isRefreshing)
                this.finishRefresh()
        }
        // isShowTips limits this popup request to once per fragment instance.
        if (it?.canPurchase == true && it.purchased == 0 && !isShowTips) {
            isShowTips = true
            PopupManager(activity, pageInfo).requestDialogs(3)
        }

        // A threadAiType of 2 hides both the like and share buttons.
        this.binding.vLike.visibility = if (viewModel.getDetailData().value?.threadAiType == 2) View.GONE else View.VISIBLE
        this.binding.vShare.visibility = if (viewModel.getDetailData().value?.threadAiType == 2) View.GONE else View.VISIBLE
        updateSchemeDetail(it)

        // isCouponDialogShown limits the coupon dialog to once, and it opens only when the usable
        // list is non-empty.
        if (it?.userCouponInfo?.couponTipInfo != null && couponId != 0L && !isCouponDialogShown) {
            it.userCouponInfo?.canUseCouponList.run {
                if (!this.isNullOrEmpty()) {
                    isCouponDialogShown = true
                    // The !! is reached only after couponTipInfo was checked non-null above.
                    updateCoupons(it.userCouponInfo?.canUseCouponList, false, it.userCouponInfo!!.couponTipInfo.userCouponId)
                }
            }
        }

        if (it?.evaluateLink.isNullOrEmpty()) {
            this.binding.vEvaluate.visibility = View.GONE
        } else {
            this.binding.vEvaluate.visibility = View.VISIBLE
            this.binding.vEvaluate.setOnClickListener { _ ->
                ThreadDetailTracker.trackEvaluateClick()
                // The click uses the evaluate link from the detail value that set this listener.
                DefaultWebFragment.start(context, linkInfo, "", it?.evaluateLink)
            }
        }

        // Each branch clears pendingBackPage before it acts, so a later detail update does not
        // repeat the action.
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
                        ExpInfoProfileFragment.start(activity, null, it.expertData.userId, accountType = it.expertData.getAccountType())
                    } else if (it?.showPriceType == 6) {
                        OpenNativeActivityUtil.open(activity, 29, "")
                    }
                }
                "page_back_collect" -> {
                    pendingBackPage = null
                    updateFavoriteState(true)
                }
                "page_back_buy_groupon" -> {
                    pendingBackPage = null
                    if (loginEvent?.userModel != null) {
                        if (schemeDetail?.groupon?.userGrouponStatus == 0 && schemeDetail?.groupon?.userGrouponStatus != 3)
                            showBuyConfirmDialog()
                    }
                }
                "page_back_buy_scheme" -> {
                    pendingBackPage = null
                    if (loginEvent?.userModel != null) {
                        schemeDetail?.redCurrency = loginEvent?.userModel?.redCurrency
                        LogUtil.d(tag, "onMessageEvent: $purchaseEvent")
                        refreshContent()
                    }
                }
            }
        }
        updateBottomViews()
    }

    private val grouponObserver = Observer<GrouponInfoModel?> { it ->
        if (it == null) {
            return@Observer
        }
        tipsDialog.dismiss()
        // An open dialog is updated in place instead of opening a second one.
        if (grouponDialog != null && grouponDialog!!.isShowing()) {
            grouponDialog?.updateGrouponInfo(it)
        } else {
            grouponDialog = GrouponDialogFragment.create(this, grouponInfo = it)
            grouponDialog?.show()
        }
    }

    private val initialTab = 1

    // Every second drops the items whose value reached zero and reloads when any was dropped.
    private val handler6 = object : Handler() {
        override fun handleMessage(msg: Message) {
            // If schemeItems is null or not a mutable list, this returns without rescheduling, so
            // the one-second loop stops.
            val list = schemeItems as? MutableList<CountdownItem> ?: return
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
            // Each run queues the next run 1000 ms later, using mode as the message what.
            sendMessageDelayed(obtainMessage(mode), 1000L)
        }
    }
}
