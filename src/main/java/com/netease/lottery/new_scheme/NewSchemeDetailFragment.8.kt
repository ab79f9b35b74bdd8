package com.netease.lottery.new_scheme

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.ViewModelProvider
import com.netease.loginapi.R
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.databinding.FragmentSchemeDetailBinding
import com.netease.lottery.galaxy2.bean.PurchaseEvent
import com.netease.lottery.galaxy2.bean.base.BaseEvent
import com.netease.lottery.galaxy2.bean.base.BasePageEvent
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.manager.popup.Popup
import com.netease.lottery.model.SchemeCouponModel
import com.netease.lottery.model.SchemeDetailModel
import com.netease.lottery.normal.Dialog.NormalDialog
import com.netease.lottery.util.SignUtils

class NewSchemeDetailFragment : LazyLoadBaseFragment() {

    interface ThreadIdProvider {
        fun getId(): Long
    }

    private var usedCouponId: Long? = null
    private var isFollowAll: Boolean? = null
    private var schemeDetail: SchemeDetailModel? = null
    private var rootLayout2: FrameLayout? = null
    private var purchaseEvent: PurchaseEvent? = null

    /**
     * Volatile makes a new list reference visible across threads. It does not guard the list's
     * contents.
     */
    @Volatile
    private var couponList: List<SchemeCouponModel?>? = null
    private var price = 0
    private lateinit var binding: FragmentSchemeDetailBinding
    private var themeWrapper: ContextThemeWrapper? = null
    private val viewModel: NewSchemeDetailVM by lazy {
        ViewModelProvider(this)[NewSchemeDetailVM::class.java]
    }
    private val cashPayHelper: NewSchemeCashPayDialogHelper by lazy {
        NewSchemeCashPayDialogHelper(
            u2()
        )
    }

    // 点击取消余额支付
    private fun onCancelBalancePayClick() {
        binding.b.isEnabled = true
        // A null schemeDetail or threadId is sent as the string "null", not as an empty id.
        purchaseEvent?.id = schemeDetail?.threadId.toString()
        purchaseEvent?.source = ""
        // With value 1 the amount is the point-card cost, not price. If that cost is null, the
        // string "null" is sent.
        if (s2().u().value == 1) {
            purchaseEvent?.amount = schemeDetail?.userPointCardInfo?.pointsCost.toString()
        } else {
            purchaseEvent?.amount = price.toString()

        }
        purchaseEvent?.type = "余额"
        purchaseEvent?.tag = "取消余额支付"
        purchaseEvent?._pm = "底部支付区"
        // plat follows the same value: 0 and 3 both send "0", 1 sends "1", and 2 sends "3". Any
        // other value leaves plat as it was.
        when (s2().u().value) {
            0 ->
                kotlin.run { (purchaseEvent as BasePageEvent?)?.plat = "0" }
            1 -> {
                kotlin.run { (purchaseEvent as BasePageEvent?)?.plat = "1" }
            }
            2 ->
                kotlin.run { (purchaseEvent as BasePageEvent?)?.plat = "3" }
            3 ->
                kotlin.run { (purchaseEvent as BasePageEvent?)?.plat = "0" }
        }
        (purchaseEvent as BaseEvent?)?.send()
        ThreadDetailTracker.trackPurchaseScheme("cancel", I2(), schemeDetail?.threadId)
    }


    private fun dispatchPurchaseAction() {
        // Value 7 is checked before the refund flags, so e3 bypasses both the refund branch and
        // the normal purchase flow.
        if (s2().u().value == 7) {
            e3()
        } else {
            // Both flags must equal 1 to reach h2. A null schemeDetail fails the test and falls to
            // startPurchaseFlow, which then does nothing.
            if (schemeDetail?.firstOrderRefund == 1 && schemeDetail?.refund == 1) {
                h2()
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
        // The list is kept even when showCouponDialogFlag is false.
        couponList = schemeCouponModels
        if (showCouponDialogFlag) {
            l3(choosedCoupon)
        }
    }

    private fun startPurchaseFlow() {
        schemeDetail?.let {
            // M2 runs only when canPurchase is true and plock is 2. Every other combination calls
            // T1, and a null schemeDetail calls neither.
            if (it.canPurchase && it.plock == 2) {
                M2()
            } else
                T1()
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
        if (!SwitchManager.isMixturePayOn()) {
           binding.A.text = Html.fromHtml(
               "需支付: <font color='#FE4144'><big>$realCost</big></font> 红豆"
           )
           binding.n.text = originCost.toString() + "红豆"
           // This assignment replaces all existing paint flags instead of adding strike-through to
           // them.
           binding.n.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
           binding.n.visibility = View.VISIBLE
           binding.o.visibility = View.VISIBLE
           binding.o.text = Html.fromHtml(
               " <font color='#666666'>${
                   if (discountsType == 1 && usedCouponID == schemeDetail?.userCouponInfo?.couponTipInfo?.userCouponId)
                       "已选择最优方案"
                   else "已选方案"
               }:\t\t</font><font color='#FE4144'>${
                   buyThreadTips
               }</font>"
           )

           binding.o.setTextColor(Color.parseColor("#666666"))
           binding.o.setPadding(0, 0, 0, 0)
           binding.o.background = null
           binding.p.visibility = if (buyThreadTips.isNullOrEmpty()) View.GONE else View.VISIBLE
           binding.i.visibility = View.GONE
           // A null realCost is stored as 0.
           price = realCost ?: 0
           setUsedCouponId(usedCouponID)
           // Set to 2 once a coupon cost is shown. showCouponAvailablePrice sets 0 and clears the
           // used coupon id.
           s2().u().value = 2
       } else {
        // 混合支付
           price = realCost ?: 0
           binding.A.text = P2(Q2(2))
           binding.n.text = originCost.toString() + "红豆"
           binding.n.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
           binding.n.visibility = View.VISIBLE
           binding.o.visibility = View.VISIBLE
           binding.o.text = Html.fromHtml(
               " <font color='#666666'>${
                   if (discountsType == 1 && usedCouponID == schemeDetail?.userCouponInfo?.couponTipInfo?.userCouponId)
                       "已选择最优方案"
                   else "已选方案"
               }:\t\t</font><font color='#FE4144'>${
                   buyThreadTips
               }</font>"
           )

           binding.o.setTextColor(Color.parseColor("#666666"))
           binding.o.setPadding(0, 0, 0, 0)
           binding.o.background = null
           binding.p.visibility = if (buyThreadTips.isNullOrEmpty()) View.GONE else View.VISIBLE
           binding.i.visibility = View.GONE
           setUsedCouponId(usedCouponID)
           s2().u().value = 2
       }
    }

    private fun setUsedCouponId(usedCouponId: Long?) {
        this.usedCouponId = usedCouponId
    }

    private fun showCouponAvailablePrice(availablePrice: Int?) {
        // 混合支付开关关闭
        if (!SwitchManager.isMixturePayOn()) {
            binding.A.text = Html.fromHtml(
                "需支付: <font color='#FE4144'><big>$availablePrice</big></font> 红豆"
            )
            binding.n.visibility = View.GONE
            binding.o.visibility = View.VISIBLE
            binding.o.text = "你有可用优惠"
            binding.o.setTextColor(Color.parseColor("#FE4144"))
            binding.o.background = null
            binding.p.visibility = View.VISIBLE
            price = availablePrice ?: 0
            binding.i.visibility = View.GONE
            // No coupon counts as used while only the available-offer hint is shown.
            setUsedCouponId(null)
            s2().u().value = 0
        } else {
            // 混合支付开关打开
            price = availablePrice ?: 0
            binding.A.text = P2(Q2(0))
            binding.n.visibility = View.GONE
            binding.o.visibility = View.VISIBLE
            binding.o.text = "你有可用优惠"
            binding.o.setTextColor(Color.parseColor("#FE4144"))
            binding.o.background = null
            binding.p.visibility = View.VISIBLE
            binding.i.visibility = View.GONE
            setUsedCouponId(null)
            s2().u().value = 0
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
                ) { Q1() }
                .setNegativeButton(getString(R.string.cancel), null)
                .setOnDismissListener(object : Popup.OnPopupShowListener {
                    override fun onShow(popup: Popup) {
                         binding.b.isEnabled = true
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
                    ) { Q1() }
                    .setNegativeButton(getString(R.string.cancel), null)
                    .setOnDismissListener(object : Popup.OnPopupShowListener {
                        override fun onShow(popup: Popup) {
                            binding.b.isEnabled = true
                        }
                    }).build().show()
            } else {
                Q1()
            }
        }
    }

    // 把方案视频的播放地址和解密后的密钥交给播放器
    private fun setupVideoPlayer() {
        s2().k().value?.video?.let { video ->
            q2().setPlayUrl(video.playUrl)
            // The key is decrypted only when playUrl is non-empty; otherwise the player gets null.
            // Nothing is set when there is no video.
            q2().setDecryptKey(
                if (video.playUrl.isNullOrEmpty()) null
                else SignUtils.decrypt(AppConfig.appKey, video.encryptKey)
            )
        }
    }

}
