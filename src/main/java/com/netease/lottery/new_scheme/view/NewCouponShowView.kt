/*
 * Shows a bottom popup over the activity that lists the buying options for a scheme and lets the
 * user pick one: a point card row, a pack-service row, an AI card row, a coupon title, one row per
 * coupon and a "no coupon" row. The constructor turns selectDiscounts into a starting
 * selectedType, chosenCoupon and selectedCoupon. For unlisted values it uses discountsType and the
 * card state instead. setupPopup then wires the window and the RecyclerView. Each holder's click
 * handler writes those three shared fields and calls notifyDataSetChanged, so every row redraws
 * its check mark from them. Tapping finish passes the selection to the fragment's selectBuyOption,
 * and show dims and displays the window after a delay.
 */
package com.netease.lottery.new_scheme.view

import app.analytics2.GalaxyTracker
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.app.AppConfig
import com.netease.lottery.databinding.ItemAiServiceBinding
import com.netease.lottery.databinding.ItemCardBinding
import com.netease.lottery.databinding.ItemCouponChooseBinding
import com.netease.lottery.databinding.ItemCouponTitleBinding
import com.netease.lottery.databinding.ItemPackServiceBinding
import com.netease.lottery.databinding.LayoutCouponShowBinding
import com.netease.lottery.expert.ai_exp_info.AiExpInfoFragment
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.AiStatusInfo
import com.netease.lottery.model.CardInfo
import com.netease.lottery.model.SchemeCouponModel
import com.netease.lottery.model.SchemeDetailModel
import com.netease.lottery.model.UserPointCardInfo
import com.netease.lottery.new_scheme.NewSchemeDetailFragment
import com.netease.lottery.util.LogUtil
import com.netease.lottery.util.OpenNativeActivityUtil
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R

/**
 * mContext must be an Activity, because show and restoreWindowAlpha cast it to one. chosenCoupon
 * is a var because the rows rewrite it. discountsType and selectDiscounts are read only in init.
 */
class NewCouponShowView(
    val mContext: Context,
    val schemeDetailFragment: NewSchemeDetailFragment,
    val schemeCouponModels: List<SchemeCouponModel>?,
    var chosenCoupon: Long?,
    val userPointCardInfo: UserPointCardInfo?,
    val mSchemeDetailModel: SchemeDetailModel?,
    discountsType: Int,
    selectDiscounts: Int,
    val themeWrapper: ContextThemeWrapper
) : PopupWindow() {

    /**
     * The inflater comes from themeWrapper, so the layout takes that theme. rootView reads
     * binding.root during construction, so this lazy value is in fact created as the object is
     * built.
     */
    private val binding by lazy {
        val inflater = themeWrapper.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        LayoutCouponShowBinding.inflate(inflater)
    }

    /**
     * Used by NewCouponAdapter.onCreateViewHolder to inflate every row layout.
     */
    private var inflater: LayoutInflater = LayoutInflater.from(themeWrapper)

    /**
     * This must be set before init runs, because setupPopup uses it as the content view. Kotlin
     * runs these property initializers in declaration order before the init block below.
     */
    private var rootView: View? = binding.root

    /**
     * Holds the current option kind. The code uses 0 for no coupon, 1 for the point card, 2 for a
     * coupon, 4 for a point card that is not enough, 6 as set by selectDiscounts 6, and 7 for the
     * AI card. The rows compare against these numbers when they bind.
     */
    private var selectedType: Int = 0

    /**
     * This is the coupon handed back on finish. Only a CouponHolder click sets it to a non-null
     * value, and every other selection clears it.
     */
    private var selectedCoupon: SchemeCouponModel? = null

    /**
     * Kept so holder click handlers can call notifyDataSetChanged after changing the selection. It
     * is null only until setupPopup creates it.
     */
    private var adapter: NewCouponAdapter? = null

    init {
        // In chosenCoupon, -2L marks "no coupon" and -1L marks the point card. CardHolder shows
        // its check only when the value is -1L, and CouponHolder shows its check only when a
        // coupon's userCouponId equals it.
        when (selectDiscounts) {
            0 -> {
                //保存选中的CouponModel
                this.selectedCoupon = null
                //保存选中的UserCouponId
                this.chosenCoupon = -2L
                this.selectedType = 0
            }
            // The point card is preselected only when it exists, its statusId is 1 and isEnough is
            // 1. Otherwise this falls back to the coupon type and leaves chosenCoupon as passed
            // in.
            1 ->
                //选择币卡
                if (userPointCardInfo == null || userPointCardInfo.cardInfo == null || userPointCardInfo.cardInfo!!.statusId != 1 || userPointCardInfo.isEnough != 1) {
                    this.selectedType = 2
                } else {
                    this.selectedType = 1
                    this.selectedCoupon = null
                    //币卡使用
                    this.chosenCoupon = -1L
                }
            // Only the type changes here. chosenCoupon keeps the constructor value, so the coupon
            // row whose userCouponId matches it shows as checked.
            2 ->
                //使用优惠券
                this.selectedType = 2
            3 -> {
                //保存选中的CouponModel
                this.selectedCoupon = null
                //保存选中的UserCouponId
                this.chosenCoupon = -2L
                this.selectedType = 0
            }
            // A card without enough balance still sets chosenCoupon to -1L, so the card row shows
            // its check, but with type 4 instead of 1.
            4 -> {
                //币卡不足
                this.selectedType = 4
                this.selectedCoupon = null
                //保存选中的UserCouponId
                this.chosenCoupon = -1L
            }
            // Type 6 draws the "no coupon" row unchecked, since bindSelection checks only type 0.
            // No other row checks on 6 either.
            6 -> {
                this.selectedType = 6
                //保存选中的CouponModel
                this.selectedCoupon = null
                this.chosenCoupon = -2L
            }
            // chosenCoupon is not changed here, unlike the AI row's click, which sets it to the
            // card's userCardId.
            7 ->
                //AI智卡使用
                this.selectedType = 7
            else ->
                when (discountsType) {
                    // This covers any selectDiscounts outside 0–4, 6 and 7 (for example 5). A
                    // discountsType of 0 applies the same point-card test as case 1, and any other
                    // value picks the coupon type.
                    0 ->
                        if (userPointCardInfo == null || userPointCardInfo.cardInfo == null || userPointCardInfo.cardInfo!!.statusId != 1 || userPointCardInfo.isEnough != 1) {
                            this.selectedType = 2
                        } else {
                            this.selectedType = 1
                            this.selectedCoupon = null
                            //币卡使用
                            this.chosenCoupon = -1L
                        }
                    else ->
                        this.selectedType = 2
                }
        }

        // This runs after the selection is set up, so the adapter's first bind already sees the
        // starting selectedType and chosenCoupon.
        setupPopup()
    }

    /**
     * Reverses what show did: it clears the dim flag and puts the window alpha back to 1.0. It is
     * run from the dismiss listener.
     */
    private fun restoreWindowAlpha() {
        val context = this.mContext as Activity
        context.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        val lp = context.window.attributes
        lp.alpha = 1.0f
        context.window.attributes = lp
    }

    /**
     * The dim flag is set at once, but the alpha change and showAtLocation wait showDelay
     * milliseconds (200 by default) on a Handler. If the window token is gone by then,
     * BadTokenException is swallowed and the popup simply does not appear.
     */
    fun show(view: View) {
        (mContext as Activity).window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        val handler = Handler()
        handler.postDelayed({
            LogUtil.log(TAG, "run: showView")
            val context = mContext as Activity
            val lp = context.window.attributes
            lp.alpha = 0.3f
            (mContext as Activity).window.attributes = lp
            try {
                showAtLocation(view, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
            } catch (ignored: WindowManager.BadTokenException) {
            }
        }, showDelay.toLong())
    }

    /**
     * Sets up the popup once, from init. It sets content, size, animation, focus, background, the
     * dismiss, touch and key handling, the list, and the finish button.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setupPopup() {
        val coupons = schemeCouponModels
        contentView = rootView
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // With more than two coupons the taller height is used. For example, 3 coupons pick
        // dimen_show_coupon_height_3, while 0, 2 or a null list pick dimen_show_coupon_height.
        val couponHeightId = if (coupons?.size != null && coupons.size > 2) {
            R.dimen.dimen_show_coupon_height_3
        } else {
            R.dimen.dimen_show_coupon_height
        }
        val resources = mContext.resources
        resources?.let {
            height = resources.getDimensionPixelOffset(couponHeightId)
        }
        animationStyle = R.style.mypopwindow_anim_style
        isFocusable = true
        setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.ad_btn_bg_20))
        // Every dismiss path (outside tap, back key, finish, or a row that opens another page)
        // goes through this listener, so the activity's alpha is always restored.
        setOnDismissListener { restoreWindowAlpha() }
        // This acts as a tap on the area above rl_coupon_parent. On ACTION_UP, a y above that
        // view's top dismisses the popup. The listener returns true, so the root consumes every
        // touch it receives.
        rootView?.setOnTouchListener { v, event ->
            val couponParentTop = rootView?.findViewById<View>(R.id.rl_coupon_parent)?.top ?: 0
            val touchY = event.y.toInt()
            if (event.action == MotionEvent.ACTION_UP) {
                if (touchY < couponParentTop) {
                    dismiss()
                }
            }
            v.performClick()
            true
        }
        // The back key dismisses the popup. Returning false lets the key event go on to other
        // handlers.
        rootView?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
            }
            false
        }
        // The root needs focus, including in touch mode, to receive key events such as back.
        rootView?.isFocusable = true
        rootView?.isFocusableInTouchMode = true
        binding.listView.layoutManager = LinearLayoutManager(mContext)
        adapter = NewCouponAdapter()
        binding.listView.adapter = adapter
        // The popup reports the selection only here. Closing it any other way leaves the fragment
        // unchanged.
        binding.finish.setOnClickListener {
            //设置回去
            schemeDetailFragment.selectBuyOption(selectedCoupon, userPointCardInfo, selectedType)
            dismiss()
        }
    }

    /**
     * This is the last row of the list; selecting it clears the coupon and the card choice.
     */
    private inner class UnusedCouponHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = com.netease.lottery.databinding.ItemCouponUnusedBinding.bind(itemView)

        init {
            // The check image is set at once, and notifyDataSetChanged then redraws every row so
            // the previous choice is unchecked.
            itemView.setOnClickListener({
                //不使用优惠券
                binding.chooseImg.setImageResource(R.mipmap.oval_red_select)
                this@NewCouponShowView.selectedCoupon = null
                //不使用优惠券
                this@NewCouponShowView.chosenCoupon = -2L
                this@NewCouponShowView.selectedType = 0
                GalaxyTracker.logEvent("Contentpage", "不使用优惠券")
                adapter?.notifyDataSetChanged()
            })
        }

        /**
         * Only type 0 shows this row as selected. Type 6 and all other types draw it unselected.
         */
        fun bindSelection() {
            when (selectedType) {
                0 ->
                    //不使用优惠券
                    binding.chooseImg.setImageResource(R.mipmap.oval_red_select)
                6 ->
                    binding.chooseImg.setImageResource(R.mipmap.oval_red_unselect)
                else ->
                    binding.chooseImg.setImageResource(R.mipmap.oval_red_unselect)
            }
        }
    }

    private inner class TitleHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemCouponTitleBinding.bind(itemView)
        /**
         * With 3 coupons this shows "(3)". With a null or empty list both the title and the count
         * are hidden.
         */
        fun bindCount(schemeCouponModels: List<SchemeCouponModel>?) {
            if (schemeCouponModels == null || schemeCouponModels.isEmpty()) {
                binding.couponTitle.visibility = View.GONE
                binding.couponSize.visibility = View.GONE
                binding.couponSize.text = ""
            } else {
                binding.couponTitle.visibility = View.VISIBLE
                binding.couponSize.visibility = View.VISIBLE
                binding.couponSize.text = "(" + schemeCouponModels.size + ")"
            }
        }
    }

    private inner class PackServiceHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemPackServiceBinding.bind(itemView)

        init {
            binding.root.setOnClickListener({
                // A missing model or config counts as not private, so the tab is "0".
                val isPrivate = mSchemeDetailModel?.expertData?.packServiceUIConfig?.isPrivateService == true
                val tabType = if (isPrivate) "1" else "0" // 0 是 纯享 1 是 私享
                Log.d("NewCouponShowView", "点击的是: ${if (isPrivate) "私享" else "纯享"}")

                // The monthly-expert page opens with the expert's userId, buy=1 and the chosen
                // tab. The popup then closes without reporting a selection.
                DefaultWebFragment.launch(
                    itemView.context,
                    schemeDetailFragment.getLinkInfo(),
                    "",
                    AppConfig.hostUrl + "offline/monthlyexpert.html?navhidden=1&id=${mSchemeDetailModel?.userId}&buy=1&tab=$tabType"
                )
                dismiss()
            })
        }

        /**
         * The row is filled from packServiceUIConfig on every bind, including its background and
         * colors, because recycled views may hold another state. Without a config, both the card
         * and its title are hidden.
         */
        fun bindPackService() {
            // 每次调用 bindPackService 时，都会读取最新的 config.backgroundRes
            mSchemeDetailModel?.expertData?.packServiceUIConfig?.let { config ->
                binding.packService.visibility = View.VISIBLE
                binding.packServiceTitle.visibility = View.VISIBLE
                binding.packServiceTitle.text = config.title
                // 强制更新背景资源，即使 View 已经被复用过
                binding.packService.setBackgroundResource(config.backgroundRes)
                binding.title.text = config.cardTitle
                binding.scribe.text = config.description

                // 动态更新文字颜色
                binding.title.setTextColor(config.titleColor)
                binding.scribe.setTextColor(config.descriptionColor)

            } ?: run {
                binding.packService.visibility = View.GONE
                binding.packServiceTitle.visibility = View.GONE
            }
        }
    }

    /**
     * aiStatusInfo is captured when the holder is created and used by the click. The bind and the
     * zero-count check read the model's current aiStatusInfo instead.
     */
    private inner class AiServiceHolder internal constructor(itemView: View, aiStatusInfo: AiStatusInfo?) : RecyclerView.ViewHolder(itemView) {

        private val binding = ItemAiServiceBinding.bind(itemView)

        init {
            // With a remaining count of exactly 0 a click does nothing. Otherwise, if the captured
            // info exists, the AI card becomes the choice, with its userCardId placed in
            // chosenCoupon.
            binding.root.setOnClickListener({
                // 智卡次数为0点击不做任何处理
                mSchemeDetailModel?.aiStatusInfo?.let { aiStatusInfo ->
                    aiStatusInfo.lessCount?.let { lessCount ->
                        if (lessCount == 0) {
                            return@setOnClickListener
                        }
                    }
                }
                aiStatusInfo?.let {
                    selectedCoupon = null
                    chosenCoupon = it.userCardId
                    selectedType = 7  // 表示选中的是AI智卡
                    adapter?.notifyDataSetChanged()
                }
            })
            // The entrance opens the AI expert info page for this expert and leaves the popup
            // open.
            binding.aiCardEnter.setOnClickListener {
                AiExpInfoFragment.start(
                    itemView.context,
                    mSchemeDetailModel?.userId,
                    schemeDetailFragment.getLinkInfo()
                )
            }
        }

        /**
         * There are three cases. A count of 0 shows the entrance without counts, a positive count
         * shows the counts without the entrance, and a null or negative count hides the row's main
         * views. The check is shown only for type 7, and INVISIBLE keeps its space.
         */
        fun bindAiStatus() {
            val lessCount = mSchemeDetailModel?.aiStatusInfo?.lessCount
            if (lessCount == 0) {
                // 0 智卡次数展示这种样式
                binding.aiService.visibility = View.VISIBLE
                binding.aiServiceTitle.visibility = View.VISIBLE
                binding.lessCounts.visibility = View.GONE
                binding.lessUnit.visibility = View.GONE
                binding.aiCardEnter.visibility = View.VISIBLE
            } else if ((lessCount ?: 0) > 0) {
                // 正常展示这种样式
                binding.aiService.visibility = View.VISIBLE
                binding.aiServiceTitle.visibility = View.VISIBLE
                binding.lessCounts.visibility = View.VISIBLE
                binding.lessUnit.visibility = View.VISIBLE
                binding.aiCardEnter.visibility = View.GONE
            } else {
                binding.aiService.visibility = View.GONE
                binding.aiServiceTitle.visibility = View.GONE
                binding.aiCardEnter.visibility = View.GONE
            }
            binding.lessCounts.text = lessCount?.toString() ?: ""
            binding.couponChoosed.visibility = if (selectedType == 7) View.VISIBLE else View.INVISIBLE
        }
    }

    inner class CardHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private val binding = ItemCardBinding.bind(itemView)
        /**
         * Set by bindPointCard and read by bindCardInfo and onClick. It stays the last non-null
         * value bound.
         */
        private var userPointCardInfo: UserPointCardInfo? = null

        init {
            binding.watchAllCard.setOnClickListener(this)
            binding.cardContent.setOnClickListener(this)
            binding.cardContentNoCardLayout.setOnClickListener(this)
        }

        private fun setGuideListener(popup: NewCouponShowView, cards: UserPointCardInfo) {
            binding.noPointCardGuideText.setOnClickListener { openGuideLink(popup, cards) }
        }

        private fun openGuideLink(popup: NewCouponShowView, cards: UserPointCardInfo) {
            //跳转币卡购买指引
            OpenNativeActivityUtil.openNativeActivity(popup.schemeDetailFragment.activity, cards.noPointCardGuidLinkType, "")
        }

        /**
         * Fills the card body from cardInfo. statusId 1 hides "watch all" and uses the "using"
         * style only when isEnough is 1. statusId 2 or 5 shows "watch all" with the "unuse" style,
         * and any other status hides the body. Any exception is printed and the rest of the bind
         * is skipped.
         */
        fun bindCardInfo() {
            try {
                val cardInfo = userPointCardInfo?.cardInfo
                binding.cardName.text = cardInfo?.shortName
                binding.cardStatus.text = cardInfo?.status
                binding.description.text = cardInfo?.description
                binding.expire.text = cardInfo?.expireStr
                binding.discountPrice.text = if (cardInfo == null) "" else UserUtil.formatPrice(cardInfo.discountPrice)
                binding.currency.text = cardInfo?.currency
                if (TextUtils.isEmpty(cardInfo?.cardVipLevelDesc)) {
                    binding.vipLevelDesc.visibility = View.GONE
                    binding.divider.visibility = View.GONE
                } else {
                    binding.vipLevelDesc.text = cardInfo?.cardVipLevelDesc
                    binding.vipLevelDesc.visibility = View.VISIBLE
                    binding.divider.visibility = View.VISIBLE
                }
                // The original price is the formatted price followed by the currency, drawn struck
                // through.
                binding.originalPrice.text = if (cardInfo == null) "" else UserUtil.formatPrice(cardInfo.originalPrice) + cardInfo.currency
                binding.originalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                binding.cardContent.visibility = View.VISIBLE
                when (cardInfo?.statusId) {
                    1 -> {
                        binding.watchAllCard.visibility = View.GONE
                        if (userPointCardInfo != null) {
                            if (userPointCardInfo?.isEnough == 1) {
                                //有点卡 可以购买
                                binding.cardStatus.setBackgroundResource(R.drawable.card_stutas_bg_using)
                                binding.cardStatus.setTextColor(ContextCompat.getColor(this@NewCouponShowView.mContext, com.netease.loginapi.R.color.white))
                            }

                        }
                    }
                    2, 5 -> {
                        binding.watchAllCard.visibility = View.VISIBLE
                        binding.cardStatus.setBackgroundResource(R.drawable.card_stutas_bg_unuse)
                        binding.cardStatus.setTextColor(ContextCompat.getColor(this@NewCouponShowView.mContext, R.color.text2))
                    }
                    else ->
                        binding.cardContent.visibility = View.GONE
                }

                // chosenCoupon is -1L for both type 1 and type 4, so a card that is not enough
                // also shows as checked.
                if (chosenCoupon != null) {
                    binding.couponChoosed.visibility = if (-1L == chosenCoupon) View.VISIBLE else View.INVISIBLE
                } else {
                    binding.couponChoosed.visibility = View.INVISIBLE
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        @SuppressLint("SetTextI18n")
        fun bindPointCard(userPointCardInfo: UserPointCardInfo?) {
            if (userPointCardInfo != null) {
                this.userPointCardInfo = userPointCardInfo
                if (userPointCardInfo.cardInfo == null) {
                    binding.cardContentNoCardLayout.visibility = View.VISIBLE
                    binding.cardContentNoCard.visibility = View.VISIBLE
                    binding.cardContent.visibility = View.GONE
                    binding.watchAllCard.visibility = View.GONE
                    binding.cardContentNoCard.text = userPointCardInfo.noPointCardText
                    binding.noPointCardGuideText.text = userPointCardInfo.noPointCardGuid

                    if (!TextUtils.isEmpty(userPointCardInfo.noPointCardGuid)) {
                        //币卡购买指引
                        binding.noPointCardGuideText.visibility = View.VISIBLE
                        binding.noPointCardGuideText.text = userPointCardInfo.noPointCardGuid
                    } else {
                        binding.noPointCardGuideText.visibility = View.GONE
                    }

                    setGuideListener(this@NewCouponShowView, userPointCardInfo)
                } else {
                    binding.cardContentNoCardLayout.visibility = View.GONE
                    binding.cardContentNoCard.visibility = View.GONE
                    binding.cardContent.visibility = View.VISIBLE
                    bindCardInfo()
                }
            }
        }

        /**
         * Every click is logged first, before the branch for the clicked view is chosen.
         */
        override fun onClick(v: View) {
            GalaxyTracker.logEvent("Contentpage", "使用优惠-点卡")
            val cardInfo: CardInfo?
            when (v.id) {
                R.id.vCardContent -> {
                    // Checked in this order: a usable card that is enough selects type 1; statusId
                    // 1 with isEnough 0 selects type 4; otherwise statusId 2 or 5 opens the card
                    // detail page. Any other case, such as statusId 3 or a missing card, returns
                    // without change.
                    if (userPointCardInfo?.cardInfo != null && userPointCardInfo?.cardInfo!!.statusId == 1 && userPointCardInfo?.isEnough == 1) {
                        //币卡使用
                        this@NewCouponShowView.selectedCoupon = null
                        //币卡使用
                        this@NewCouponShowView.chosenCoupon = -1L
                        this@NewCouponShowView.selectedType = 1
                        adapter?.notifyDataSetChanged()
                        return
                    }

                    if (userPointCardInfo?.cardInfo != null && userPointCardInfo?.cardInfo!!.statusId == 1 && userPointCardInfo?.isEnough == 0) {
                        //币卡不足
                        this@NewCouponShowView.selectedCoupon = null
                        //币卡使用
                        this@NewCouponShowView.chosenCoupon = -1L
                        this@NewCouponShowView.selectedType = 4
                        adapter?.notifyDataSetChanged()
                        return
                    }


                    cardInfo = userPointCardInfo?.cardInfo
                    // Here && binds tighter than ||, so this returns when the info or card is
                    // null, or when statusId is neither 2 nor 5.
                    if (userPointCardInfo == null || cardInfo == null || cardInfo.statusId != 2 && cardInfo.statusId != 5) {
                        return
                    }

                    //币卡详情
                    val userPointCardId = userPointCardInfo!!.cardInfo!!.userPointCardId
                    val url = AppConfig.hostUrl + "offline/cardandcoupon.html?navhidden=1&type=cardDetail&id=" + userPointCardId
                    DefaultWebFragment.launchWithoutLink(this@NewCouponShowView.mContext, "", url)
                    dismiss()
                }
                R.id.vWatchAllCard -> {
                    //全部币卡
                    val url = AppConfig.hostUrl + "offline/cardandcoupon.html?navhidden=1&type=card"
                    DefaultWebFragment.launch(this@NewCouponShowView.schemeDetailFragment.context, null, "", url)
                    dismiss()
                }
                // The popup closes only when there is no card and hasLotteryCard is 1. Otherwise
                // the click does nothing.
                R.id.vCardContentNoCardLayout -> {
                    cardInfo = userPointCardInfo?.cardInfo
                    if (cardInfo == null && userPointCardInfo?.hasLotteryCard == 1) {
                        dismiss()
                    }
                }
            }
        }
    }

    inner class CouponHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemCouponChooseBinding.bind(itemView)
        private var coupon: SchemeCouponModel? = null

        init {
            // A click does nothing until bindCoupon has stored a coupon. After that, the coupon
            // becomes the selection with type 2.
            itemView.setOnClickListener({

                coupon?.let {
                    //优惠券使用
                    this@NewCouponShowView.selectedCoupon = coupon
                    //保存选中的UserCouponId
                    this@NewCouponShowView.chosenCoupon = coupon?.userCouponId
                    this@NewCouponShowView.selectedType = 2
                    adapter?.notifyDataSetChanged()
                }
            })
        }

        /**
         * A null coupon returns early, so a recycled row keeps its old content. The text size is
         * reset to 24 on each bind because type 5 shrinks it to 16 and the view may be reused.
         */
        fun bindCoupon(coupons: SchemeCouponModel?) {
            if (coupons == null) return
            coupon = coupons
            val couponType = coupons.couponType
            binding.couponCount.textSize = 24.0f
            when (couponType) {
                1, 2, 3 -> {
                    binding.couponCount.text = UserUtil.formatAmount(coupons.moneyOrDiscount.toString())
                    binding.couponPriceText.text = coupons.unit
                }
                4 -> {
                    binding.couponCount.setText(R.string.free_cash)
                    binding.couponPriceText.text = coupons.unit
                }
                5 -> {
                    binding.couponCount.textSize = 16.0f
                    // A failReturnType of 0 picks the first label, and any other value picks the
                    // second.
                    binding.couponCount.text = if (coupons.failReturnType == 0) "不中退" else "至尊不中退"
                    binding.couponPriceText.text = coupons.unit
                }
                6, 8 -> {
                    binding.couponCount.text = UserUtil.formatAmount(coupons.moneyOrDiscount.toString())
                    binding.couponPriceText.text = coupons.unit
                }
                else -> {
                    binding.couponCount.text = ""
                    binding.couponPriceText.text = ""
                }
            }
            binding.couponTypeText.text = coupons.couponUseMode
            binding.couponSource.text = coupons.wrapName
            if (!TextUtils.isEmpty(coupons.validEndDateStr)) {
                // validEndDateStr is read as HTML, so markup in it is rendered as styled text.
                binding.couponDate.text = Html.fromHtml(coupons.validEndDateStr)
            } else {
                binding.couponDate.text = ""
            }
            // The check shows only when this coupon's userCouponId equals chosenCoupon. A null
            // chosenCoupon leaves every coupon unchecked.
            if (chosenCoupon != null) {
                binding.couponChoosed.visibility =
                    if (chosenCoupon != null && coupons.userCouponId == chosenCoupon) View.VISIBLE else View.INVISIBLE
            } else {
                binding.couponChoosed.visibility = View.INVISIBLE
            }

        }
    }

    inner class NewCouponAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Five fixed rows plus one per coupon. For example, 2 coupons give 7 rows, and none give
         * 5.
         */
        override fun getItemCount(): Int {
            return if (schemeCouponModels == null || schemeCouponModels.isEmpty()) {
                5
            } else 5 + schemeCouponModels.size
        }

        /**
         * The when tests in order, and itemCount - 1 is always at least 4, so positions 0–3 keep
         * their fixed rows. With 2 coupons, 0 is the card, 1 pack service, 2 AI, 3 title, 4–5
         * coupons and 6 "no coupon". With none, position 4 is "no coupon".
         */
        override fun getItemViewType(position: Int): Int {
            return when (position) {
                0 -> 0
                1 -> 1
                itemCount - 1 -> 2
                2 -> 4
                3 -> 5
                else -> 3
            }
        }


        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is CardHolder) {
                holder.bindPointCard(this@NewCouponShowView.userPointCardInfo)
            } else if (holder is PackServiceHolder) {
                holder.bindPackService()
            } else if (holder is TitleHolder) {
                holder.bindCount(this@NewCouponShowView.schemeCouponModels)
            } else if (holder is CouponHolder) {
                // Coupons start at position 4, so position 4 reads index 0 and position 5 reads
                // index 1.
                holder.bindCoupon(this@NewCouponShowView.schemeCouponModels?.get(position - 4))
            } else if (holder is UnusedCouponHolder) {
                holder.bindSelection()
            }else if(holder is AiServiceHolder){
                holder.bindAiStatus()
            }
        }

        /**
         * The view type numbers map to layouts here and must match getItemViewType: 0 card, 1 pack
         * service, 2 no coupon, 3 coupon, 4 AI, 5 title.
         */
        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> CardHolder(inflater.inflate(R.layout.item_card, viewGroup, false))
                1 -> PackServiceHolder(inflater.inflate(R.layout.item_pack_service, viewGroup, false))
                2 -> UnusedCouponHolder(inflater.inflate(R.layout.item_coupon_unused, viewGroup, false))
                3 -> CouponHolder(inflater.inflate(R.layout.item_coupon_choose, viewGroup, false))
                4 -> AiServiceHolder(inflater.inflate(R.layout.item_ai_service, viewGroup, false), mSchemeDetailModel?.aiStatusInfo)
                5 -> TitleHolder(inflater.inflate(R.layout.item_coupon_title, viewGroup, false))
                else -> UnusedCouponHolder(inflater.inflate(R.layout.item_coupon_unused, viewGroup, false))
            }
        }
    }

    companion object {
        private val TAG = NewCouponShowView::class.java.simpleName
        /**
         * This is the delay in milliseconds that show waits before dimming and displaying the
         * popup. Other code can read it but not change it.
         */
        var showDelay = 200
            private set
    }
}
