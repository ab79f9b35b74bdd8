/*
 * Runs a recharge screen. It loads a grid of goods from the network and lets the user pick one or
 * type a custom amount. The user chooses a pay method in an overlay panel, and the choice is
 * handed to PayManager. MyPayAdapter reports every selection through setSelectedGood, which
 * switches the custom-amount input on or off. The fields selectedGood, amount and payType are
 * shared by the click, tracking and recharge paths. EventBus delivery lets a PayEvent close the
 * screen and an UpdateRedCurrencyEvent refresh the balance.
 */
package com.netease.lottery.my.MyPay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.EventReporter
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.BaseBridgeWebFragment
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.base.SwipeBackBaseActivity
import com.netease.lottery.databinding.ActivityMyPayBinding
import com.netease.lottery.event.PayEvent
import com.netease.lottery.event.UpdateRedCurrencyEvent
import com.netease.lottery.event.UserInfoEvent
import com.netease.lottery.galaxy2.bean.EntryxEvent
import com.netease.lottery.galaxy2.bean.PurchaseEvent
import com.netease.lottery.login.BindPhoneFragment
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.manager.UserManager
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.ApiGoodList
import com.netease.lottery.model.GoodModel
import com.netease.lottery.model.UserModel
import com.netease.lottery.my.MyMoney.MyMoneyActivity
import com.netease.lottery.my.MyPageTracker
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.normal.Dialog.NormalDialog
import com.netease.lottery.pay.PayManager
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.util.NetworkUtil2
import com.netease.lottery.util.SpUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.DividerGridItemDecoration
import com.netease.lottery.widget.theme.ThemeHelper
import com.netease.lotterynews.R

class MyPayActivity : SwipeBackBaseActivity(), View.OnClickListener {
    companion object {
        @JvmStatic
        fun launch(context: Activity?, linkInfo: LinkInfo?, redNumber: Float) {
            if (context == null) {
                return
            }
            val intent = Intent(context, MyPayActivity::class.java)
            intent.putExtra("LINK_INFO", linkInfo)
            intent.putExtra("red_number", redNumber)
            context.startActivity(intent)
        }

        /** Same as [launch]; the name most callers use. */
        @JvmStatic
        fun start(context: Activity?, linkInfo: LinkInfo?, redNumber: Float) = launch(context, linkInfo, redNumber)
    }

    /**
     * Inflated on first access, which is the setContentView call in onCreate. Every view in this
     * class is reached through this binding.
     */
    private val binding: ActivityMyPayBinding by lazy {
        ActivityMyPayBinding.inflate(layoutInflater)
    }

    /**
     * Balance shown in the header. It comes from the intent and is replaced when an
     * UpdateRedCurrencyEvent arrives.
     */
    private var redNumber = 0F
    private var adapter: MyPayAdapter? = null
    /**
     * Good picked in the grid, or null while the custom amount is in use. Its price takes priority
     * over amount wherever both are tracked.
     */
    private var selectedGood: GoodModel? = null
    /**
     * Custom amount parsed from the input field. It is 0 when the text is empty or not an integer,
     * and it is cleared to 0 whenever a good is picked.
     */
    private var amount: Int = 0

    private val itemSpacing = 10F
    private val spanCount = 3
    // 支付方式：2 支付宝，3 微信，5 京东支付，6 银联
    private val defaultPayType = if (SwitchManager.isAliPayAnOff) {
        2
    } else if (SwitchManager.isWeXinPayOff) {
        3
    } else {
        if (SwitchManager.isJdPayOff) 5 else 6
    }

    override fun initPageInfo() {
        super.initPageInfo()
        pageInfo._pt = ""
    }

    override fun onBackPressed() {
        // Back first closes the pay-type overlay if it is visible, so a back press never leaves
        // the screen while that panel is showing.
        if (binding.dialogChoosePayType.root.visibility == View.VISIBLE) {
            binding.dialogChoosePayType.root.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    private fun initListener() {
        binding.back.setOnClickListener(this)
        binding.otherPay.setOnClickListener(this)
        binding.inputPayNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Reads the field's text rather than s. Any text that is not an Int, including
                // empty text or digits too large for Int, yields 0, and the tip then shows 0.
                amount = try {
                    binding.inputPayNumber.text.toString().toInt()
                } catch (e: NumberFormatException) {
                    0
                }
                binding.inputNumberTip.text =
                    Html.fromHtml("当前充值金额可兑换<font color='red'>$amount")
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.choosePayType.setOnClickListener(this)
        binding.dialogChoosePayType.jingdongPay.setOnClickListener(this)
        binding.dialogChoosePayType.wechatPay.setOnClickListener(this)
        binding.dialogChoosePayType.aliPay.setOnClickListener(this)
        binding.dialogChoosePayType.unionPay.setOnClickListener(this)
        binding.dialogChoosePayType.root.setOnClickListener(this)
        binding.buy.setOnClickListener(this)
        binding.redRecord.setOnClickListener(this)
        binding.isAgreeClause.setOnClickListener(this)
        binding.privacyTextEntrance.setOnClickListener(this)
        // Keeps the buy button's enabled state in step with the agreement checkbox and tracks each
        // toggle.
        binding.isAgree.setOnCheckedChangeListener { _, isChecked ->
            binding.buy.isEnabled = isChecked
            MyPageTracker.trackToggleAgreement(isChecked)
        }
    }

    private fun initView() {
        // The adapter holds this activity so it can report selections back through
        // setSelectedGood.
        adapter = MyPayAdapter(this)

        val layoutManager = GridLayoutManager(this, spanCount)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(
            DividerGridItemDecoration(
                DeviceUtil.dpToPx(this, itemSpacing)
            )
        )
        binding.recyclerView.adapter = adapter

        binding.balance.text = UserUtil.formatRedCurrency(redNumber)

        // The red dot shows only when the user loaded in onCreate has walletTips set to true.
        if (user != null && user?.walletTips == true){
            binding.dot.visibility = View.VISIBLE
        }else{
            binding.dot.visibility = View.GONE
        }

        val tips =
            "<font color='${ThemeHelper.getColorHex(binding.root.context, "text_red1")}'>非购彩平台</font>，红豆一经充值成功，只可用于购买专家方案，<font color='${ThemeHelper.getColorHex(binding.root.context, "text_red1")}'>不支持提现、购彩等操作</font>。"
        binding.tips1.text = Html.fromHtml(tips)

        // Restores the agreement checkbox from a preference that onPayEvent sets to true after a
        // payment.
        binding.isAgree.isChecked = SpUtil.getBoolean("pay_privacy_is_agree", false)
        // The last-used pay type defaults to 2. Each block below hides a method whose switch is
        // false. If the saved type was that method, it is swapped for defaultPayType. For example,
        // a saved 3 with the WeChat switch false and the Alipay switch true becomes 2.
        var payTypeId = SpUtil.getInt("pay_type_key", 2)
//      如果有上次的支付方式就展示
        if (SwitchManager.isAliPayAnOff) {
            binding.dialogChoosePayType.aliPay.visibility = View.VISIBLE
        } else {
            binding.dialogChoosePayType.aliPay.visibility = View.GONE
            if (payTypeId == 2) {
                payTypeId = defaultPayType
            }
        }
        if (SwitchManager.isWeXinPayOff) {
            binding.dialogChoosePayType.wechatPay.visibility = View.VISIBLE
        } else {
            binding.dialogChoosePayType.wechatPay.visibility = View.GONE
            if (payTypeId == 3) {
                payTypeId = defaultPayType
            }
        }

        if (SwitchManager.isJdPayOff) {
            binding.dialogChoosePayType.jingdongPay.visibility = View.VISIBLE
        } else {
            binding.dialogChoosePayType.jingdongPay.visibility = View.GONE
            if (payTypeId == 5) {
                payTypeId = defaultPayType
            }
        }

        // Only toggles the tip beside the JD option; it does not change which type is chosen.
        if (SwitchManager.isJdPayFlagOff) {
            binding.dialogChoosePayType.jingdongPayTips.visibility = View.VISIBLE
        } else {
            binding.dialogChoosePayType.jingdongPayTips.visibility = View.GONE
        }


        // Must run after the visibility pass so that the summary row shows the type that may have
        // been replaced above.
        selectPayType(payTypeId)
        // On success this selects index 0 in the adapter, which calls back into setSelectedGood.
        loadGoodList()



        // Needed because isChecked was set above before initListener attached the checked-change
        // listener, so that listener did not fire for it.
        binding.buy.isEnabled = binding.isAgree.isChecked
    }

    /**
     * Currently chosen pay method code. The buy click reads it for tracking and passes it to
     * recharge.
     */
    private var payType = 0
    /**
     * Reached through setSelectedGood(null). It enables and focuses the custom field, forces the
     * keyboard open and styles the other-pay tile as selected. resetAmountInput undoes each of
     * these steps.
     */
    fun showAmountInput() {
        binding.inputPayNumber.isEnabled = true
        binding.inputPayNumber.requestFocus()
        inputMethodManager?.showSoftInput(binding.inputPayNumber, InputMethodManager.SHOW_FORCED)
        binding.otherPay.setBackgroundResource(R.drawable.shape_pay_actvity_select_number_bg)
        binding.otherPay.setTextColor(resources.getColor(com.netease.loginapi.R.color.transparent))
        binding.inputLayout.visibility = View.VISIBLE
        binding.inputNumberTip.visibility = View.VISIBLE
    }

    /**
     * First resets all four options to the unselected check icon. Then only the matching option
     * gets the selected icon, and its left icon and text are copied onto the summary row. An
     * unknown code leaves every option unselected and gives the summary row no left icon and null
     * text.
     */
    fun selectPayType(paytype: Int) {
        payType = paytype
        binding.dialogChoosePayType.jingdongPay.setCompoundDrawablesWithIntrinsicBounds(
            R.mipmap.jingdong_pay_icon, 0, R.mipmap.pay_false, 0
        )
        binding.dialogChoosePayType.aliPay.setCompoundDrawablesWithIntrinsicBounds(
            R.mipmap.ali_pay_icon, 0, R.mipmap.pay_false, 0
        )
        binding.dialogChoosePayType.wechatPay.setCompoundDrawablesWithIntrinsicBounds(
            R.mipmap.wechat_pay_icon, 0, R.mipmap.pay_false, 0
        )
        binding.dialogChoosePayType.unionPay.setCompoundDrawablesWithIntrinsicBounds(
            R.mipmap.union_pay_icon, 0, R.mipmap.pay_false, 0
        )

        val selectView = when (payType) {
            2 -> binding.dialogChoosePayType.aliPay
            3 -> binding.dialogChoosePayType.wechatPay
            5 -> binding.dialogChoosePayType.jingdongPay
            6 -> binding.dialogChoosePayType.unionPay
            else -> null
        }
        // Read after the reset above, so this is the option's own brand icon.
        val left = selectView?.compoundDrawables?.getOrNull(0)
        selectView?.setCompoundDrawablesWithIntrinsicBounds(
            left,
            null,
            resources.getDrawable(R.mipmap.pay_true),
            null
        )
        binding.payType.setCompoundDrawablesWithIntrinsicBounds(
            left,
            null,
            resources.getDrawable(R.mipmap.arrow1),
            null
        )
        binding.payType.text = selectView?.text
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.vIsAgreeClause -> {
                MyPageTracker.trackClickEntry("purchase_agreement")
                DefaultWebFragment.launchWithoutLink(
                    this, "红彩用户购买协议", "${AppConfig.hostUrl}html/rechargeagreement-android.html"
                )
            }
            R.id.vPrivacyTextEntrance -> {
                MyPageTracker.trackClickEntry("privacy_policy")
                DefaultWebFragment.launchWithoutLink(
                    this, "", "${AppConfig.hostUrl}html/privacypolicy.html"
                )
            }
            R.id.vOtherPay -> {
                // Passing -1 makes the adapter report null, which switches the screen to the
                // custom amount input.
                adapter?.selectIndex(-1)
                binding.inputPayNumber.requestFocus()
                // 2 is the value of InputMethodManager.SHOW_FORCED.
                inputMethodManager?.showSoftInput(binding.inputPayNumber, 2)
            }
            R.id.choose_pay_type -> {
                binding.dialogChoosePayType.root.visibility = View.VISIBLE
            }
            R.id.vJingdongPay -> {
                selectPayType(5)
                MyPageTracker.trackSelectPayMethod("jingdong")
            }
            R.id.vAliPay -> {
                selectPayType(2)
                MyPageTracker.trackSelectPayMethod("alipay")
            }
            R.id.vWechatPay -> {
                selectPayType(3)
                MyPageTracker.trackSelectPayMethod("wechat")
            }
            R.id.vUnionPay -> {
                selectPayType(6)
                MyPageTracker.trackSelectPayMethod("union")
            }
            // Tapping the overlay's root dismisses it. Picking an option is handled above and
            // leaves the overlay open; recharge closes it.
            R.id.vDialogChoosePayType -> {
                binding.dialogChoosePayType.root.visibility = View.GONE
            }
            R.id.vBuy -> {
                // Buying requires a bound phone number. Without one, the user is sent to phone
                // binding and no purchase or submit event is sent.
                if (TextUtils.isEmpty(UserManager.getUser()?.phone)) {
                    MyPageTracker.trackClickLogin()
                    BindPhoneFragment.launch(this, null)
                    return
                }
                val purchaseEvent = PurchaseEvent(pageInfo)
                purchaseEvent.source = ""
                purchaseEvent.amount = String.format("", selectedGood?.goodsPrice ?: amount)
                purchaseEvent.type = binding.payType.text.toString()
                purchaseEvent.tag = ""
                purchaseEvent._pm = ""
                purchaseEvent.send()
                // Maps the code to the same names used when a method is picked, with "unknown" for
                // any other code.
                val trackMethod = when (payType) {
                    2 -> "alipay"
                    3 -> "wechat"
                    5 -> "jingdong"
                    6 -> "union"
                    else -> "unknown"
                }
                MyPageTracker.trackSubmitRecharge(
                    trackMethod, selectedGood?.goodsPrice ?: amount
                )

                // recharge checks the agreement box again, even though the button is disabled
                // while it is unchecked.
                recharge(payType)
            }
            R.id.vBack -> finish()
            R.id.vRedRecord -> {
                // Wallet details open only for a logged-in user. Otherwise login is launched with
                // a link info built from pageInfo.
                if (!UserUtil.isLogin()) {
                    MyPageTracker.trackClickLogin()
                    LoginActivity.LAUNCHER.launch(this, pageInfo.createLinkInfo("", "10"))
                    return
                }

                MyMoneyActivity.start(this, pageInfo.createLinkInfo())
                MyPageTracker.trackOpenBeanDetail(user?.userId)

                /**
                 * 进入红豆钱包
                 * */
                val entryxEvent = EntryxEvent(pageInfo)
                // Built from the user captured in onCreate; string interpolation turns a null user
                // id into "null".
                entryxEvent.id = "${user?.userId}"
                entryxEvent.type = ""
                entryxEvent.tag = ""
                entryxEvent._pm = "个人信息区域"
                entryxEvent.send()
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Order matters here: inputMethodManager, redNumber, payHelper and user are all read
        // inside initView or its callbacks, so they are set before it runs.
        inputMethodManager =
            this.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        redNumber = intent.getFloatExtra("red_number", 0f)
        payHelper = PayManager(this)
        user = UserUtil.getCurrentUser()
        initView()
        initListener()
        // Registered after the views exist, because onUpdateRedCurrencyEvent writes to the
        // binding.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also hides the keyboard using the input's window token and unregisters from EventBus, so
        // no later events reach this destroyed activity.
        payHelper = null
        inputMethodManager?.hideSoftInputFromWindow(binding.inputPayNumber.windowToken, 0)
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Sent on every pause, not only when the screen is left for good.
        EventReporter.sendBvXEvent("", "recharge", "1")
        MyPageTracker.trackViewRechargeContent()
    }

    @org.greenrobot.eventbus.Subscribe
    fun onPayEvent(event: PayEvent?) {
        val trackMethod = when (event?.type) {
            3 -> "wechat"
            2 -> "alipay"
            5 -> "jingdong"
            6 -> "union"
            else -> "unknown"
        }
        MyPageTracker.trackRechargeResult(
            trackMethod, "success", selectedGood?.goodsPrice ?: amount
        )
        org.greenrobot.eventbus.EventBus.getDefault().post(UserInfoEvent())
        SpUtil.putBoolean("pay_privacy_is_agree", true)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Posted on every resume, so subscribers refresh user info each time the screen comes back
        // to the foreground.
        org.greenrobot.eventbus.EventBus.getDefault().post(UserInfoEvent())
    }

    @org.greenrobot.eventbus.Subscribe
    fun onUpdateRedCurrencyEvent(event: UpdateRedCurrencyEvent) {
        redNumber = event.redCurrency
        binding.balance.text = UserUtil.formatRedCurrency(redNumber)
    }

    /**
     * Closes the overlay and stops with a toast if the agreement is unchecked. Otherwise it saves
     * the type as the next default and calls pay.
     */
    fun recharge(payType: Int) {
        binding.dialogChoosePayType.root.visibility = View.GONE
        if (!binding.isAgree.isChecked) {
            ToastHelper.showToast("")
            return
        }
        SpUtil.putInt("pay_type_key", payType)
        // With a good selected, amount is 0 because resetAmountInput cleared it. With the custom
        // input, the goods id is 0.
        payHelper?.pay(payType, selectedGood?.goodsId?.toLong() ?: 0L, amount, 0)
    }

    /**
     * Called by the adapter on every selection. Null switches to typed-amount mode; a good clears
     * and hides that input.
     */
    fun setSelectedGood(good: GoodModel?) {
        selectedGood = good
        if (good == null) {
            showAmountInput()
        } else {
            resetAmountInput()
        }
    }

    fun resetAmountInput() {
        inputMethodManager?.hideSoftInputFromWindow(binding.inputPayNumber.windowToken, 0)
        binding.inputPayNumber.isEnabled = false
        // setText("") fires the text watcher, which parses the empty text as 0.
        binding.inputPayNumber.setText("")
        binding.inputPayNumber.text.clear()
        amount = 0
        binding.otherPay.setBackgroundResource(R.drawable.shape_normal_pay_number)
        binding.otherPay.setTextColor(resources.getColor(R.color.text4))
        binding.inputLayout.visibility = View.GONE
        binding.inputNumberTip.visibility = View.GONE
    }

    private var user: UserModel? = null

    private var payHelper: PayManager? = null

    private var inputMethodManager: InputMethodManager? = null

    /**
     * Without a network connection it shows a toast and leaves the grid empty. On success with
     * data, it fills the adapter and selects index 0. That reports the first good, or null for an
     * empty list, which switches to the custom input.
     */
    private fun loadGoodList() {
        if (!NetworkUtil2.isNetworkConnected(this)) {
            ToastHelper.showToastById(R.string.default_network_error)
            return
        }

        RetrofitClient.getApiService()
            .getGoodList()
            .enqueue(object : BaseCallback<ApiGoodList>() {
                override fun onSuccess(result: ApiGoodList?) {
                    if (result?.data != null) {
                        adapter?.setGoods(result.data.list)
                        adapter?.selectIndex(0)

                        // When the response has a recharge coupon, a dialog offers it. Its view
                        // button hides the scroll content and adds a web fragment for payUrl with
                        // "?navhidden=1" and a hidden title bar, then shows the container.
                        if (result.data.rechargeCoupon) {
                            val normalDialogBuilder = NormalDialog.NormalDialogBuilder(this@MyPayActivity)
                                .setTitle(getString(R.string.warm_prompt)).setMessage("您有充值优惠券，是否使用？").setNegativeButton(
                                    getString(com.netease.loginapi.R.string.cancel)
                                ) {
                                    MyPageTracker.trackClickPopup("cancel")
                                }.setPositiveButton(
                                    getString(R.string.look)
                                ) {
                                    MyPageTracker.trackClickPopup("view")
                                    binding.scroll.visibility = View.GONE
                                    val fragment = BaseBridgeWebFragment()
                                    val bundle = Bundle()
                                    bundle.putString("web_view_key", result.data.payUrl + "?navhidden=1")
                                    bundle.putBoolean("web_is_title_bar_gone", true)
                                    fragment.arguments = bundle
                                    supportFragmentManager.beginTransaction().add(R.id.vContainer, fragment)
                                        .commit()
                                    binding.container.visibility = View.VISIBLE
                                }

                            // Shown only while the activity is not finishing, since this callback
                            // can arrive after the user has left.
                            if (!isFinishing) {
                                normalDialogBuilder.build().show()
                                MyPageTracker.trackShowCouponPopup()
                            }
                        }

                        // 获取单元格的宽度（这里假设所有单元格的宽度都是相同的）
                        binding.recyclerView.post {
                            // Runs after layout so the first grid cell has a width. The other-pay
                            // tile copies that width, or 90dp in pixels when the grid has no
                            // child.
                            val layoutParams: ViewGroup.LayoutParams = binding.otherPay.getLayoutParams()
                            layoutParams.width =
                                binding.recyclerView.getChildAt(0)?.width ?: DeviceUtil.dpToPx(this@MyPayActivity, 90f)
                            // 设置文本项的布局参数
                            binding.otherPay.setLayoutParams(layoutParams)
                        }
                    }
                }

                // Failures are ignored, leaving the grid as it was.
                override fun onFailureMessage(message: String?) {

                }
            })
    }
}
