package com.netease.lottery.new_scheme

import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Observer
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.databinding.FragmentSchemeDetailBinding
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.galaxy2.bean.PurchaseEvent
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.BuySchemeTypeItem
import com.netease.lottery.model.GrouponInfoModel
import com.netease.lottery.model.PageState
import com.netease.lottery.model.SchemeCouponModel
import com.netease.lottery.model.SchemeDetailModel
import com.netease.lottery.new_scheme.groupon.GrouponDialogFragment
import com.netease.lottery.new_scheme.view.NewCouponShowView
import kotlinx.coroutines.Job

class NewSchemeDetailFragment : LazyLoadBaseFragment() {

    companion object {
        private val TAG = NewSchemeDetailFragment::class.java.simpleName
    }

    private var container: FrameLayout? = null
    private var binding: FragmentSchemeDetailBinding? = null
    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var themeWrapper: ContextThemeWrapper

    /**
     * Star-projected, so each value reads back only as Any? and must be cast before use.
     */
    private lateinit var schemeDetailLazy: Lazy<*>
    private lateinit var themeLazy: Lazy<*>
    private lateinit var layoutLazy: Lazy<*>
    private lateinit var payLazy: Lazy<*>
    private lateinit var buyTypeLazy: Lazy<*>
    private lateinit var grouponLazy: Lazy<*>

    private var schemeDetail: SchemeDetailModel? = null
    private var adapter: NewSchemeDetailAdapter? = null
    private var couponId: Long? = null
    private var pendingBackPage: String? = null

    @Volatile
    private var couponList: List<SchemeCouponModel>? = null
    /**
     * Nullable, so null stays distinct from false and means no value has been set.
     */
    private var isFollowAll: Boolean? = null
    private var price: Int = 0
    private var couponView: NewCouponShowView? = null
    private var usedCouponId: Long? = null
    private var expertDialogShown: Boolean = false
    private var isCouponDialogShown: Boolean = false

    private var threadId: Long = 0
    private var lotteryCategory: Int = 0

    private var isLoading: Boolean = false

    private var aiChecked = false
    private var followAllChecked = false
    private var countdownJob: Job? = null

    private var buySchemeTypeItems: List<BuySchemeTypeItem>? = null

    private var isPaying = false
    private var isSharing = false
    private var purchaseInfo: PurchaseEvent? = null

    private var grouponDialog: GrouponDialogFragment? = null

    private var isPaidFlag: Boolean = false

    private var loginEvent: LoginEvent? = null
    private var lastShareClickTime: Long = 0
    private var callbacks: MutableList<ThreadIdProvider>? = null
    private val initialTab: Int = 0

    private lateinit var pageStateObserver: Observer<PageState>
    private lateinit var countObserver: Observer<Int>
    private lateinit var listObserver: Observer<List<BaseListModel>>
    private lateinit var schemeDetailObserver: Observer<SchemeDetailModel>
    private lateinit var grouponInfoObserver: Observer<GrouponInfoModel>

    /**
     * Bound to the main looper, so anything posted here runs on the main thread whatever thread
     * posts it.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Implementers supply a Long id on demand through getId.
     */
    interface ThreadIdProvider {
        fun getId(): Long
    }

}
