/*
 * Runs a purchase screen for one subscription service, chosen by the service_type_id argument.
 * Once the view exists, it marks an optional dialog box as read, fetches trade info and shows the
 * trade's products in a RecyclerView. Tapping a row stores selectedPosition and rebinds every row;
 * the highlighted row's holder then calls showProduct, which sets the product the buy button will
 * purchase. The buy button checks login and token, then calls subscribeProduct, whose callbacks
 * log, track, post EventBus events and then reload trade info or finish the activity. tradeModel
 * and product are shared state: network callbacks and row binding write them, and the buy flow and
 * trackers read them.
 */
package com.netease.lottery.dataservice

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.GalaxyTracker
import com.netease.hcres.log.LogReporter
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.databinding.FragmentDataPayListBinding
import com.netease.lottery.databinding.ItemCrossProductBinding
import com.netease.lottery.event.PayEvent
import com.netease.lottery.event.PayServiceEvent
import com.netease.lottery.event.UserInfoEvent
import com.netease.lottery.galaxy2.bean.PurchaseEvent
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ApiBase
import com.netease.lottery.model.ApiCrossTrade
import com.netease.lottery.model.BaseModel
import com.netease.lottery.model.CrossProduct
import com.netease.lottery.model.CrossTradeModel
import com.netease.lottery.my.MyPay.MyPayActivity
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.util.DialogUtil
import com.netease.lottery.util.NetworkUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.ServiceOpenDialog
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import razerdp.basepopup.BasePopupWindow
import retrofit2.Call

@StabilityInferred(parameters = 0)
class DataPayFragment : BaseFragment() {

    /**
     * Assigned in onViewCreated, so any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentDataPayListBinding

    /**
     * Held so onDestroyView can cancel a trade request that is still pending.
     */
    private var tradeCall: Call<ApiCrossTrade>? = null

    private var payCall: Call<ApiBase>? = null

    /**
     * Set only by showProduct, which runs while the selected row binds; until then trackPurchase
     * returns early and subscribeProduct receives a null id and does nothing.
     */
    private var product: CrossProduct? = null

    /**
     * Latest trade response: orderStatus 3 switches the button to the continue-buy label, and
     * discountsType is sent with the purchase and shows the discount badge when it is 1.
     */
    private var tradeModel: CrossTradeModel? = null

    /**
     * Starts at 0, so the first row is selected when a list first binds.
     */
    private var selectedPosition: Int = 0

    /**
     * Read once; missing arguments or key give 0, which matches none of the per-type branches for
     * 2, 3, 4 or 6.
     */
    private val serviceTypeId by lazy {
        arguments?.getInt("service_type_id")?:0
    }

    private val costAdapter by lazy {
        DataCostAdapter()
    }

    private val canSubscribe = true

    private fun loadTradeInfo() {
        // If getSpProductList returns null the enqueue is skipped and tradeCall becomes null;
        // failures are ignored, so the views keep their previous state.
        tradeCall = RetrofitClient.getApiService().getSpProductList(serviceTypeId)?.also {
            it.enqueue(object: BaseCallback<ApiCrossTrade>(){
                override fun onFailureMessage(message: String?) {

                }

                override fun onSuccess(result: ApiCrossTrade?) {
                    // A null result or null data sets tradeModel to null, and updateViews then
                    // returns without touching the views.
                    tradeModel = result?.data
                    updateViews()
                }
            })
        }
    }

    private fun showRechargeDialog() {
        // The dialog needs a live activity.
        if (activity == null || activity?.isFinishing == true) {
            // 页面已关闭
            return
        }

        AlertDialog.Builder(binding.root.context)
            .setMessage("红豆不足,请充值")
            .setPositiveButton(R.string.go_to_charge) { _, _ ->
                DataServiceTracker.clickRechargeAlert(true)

                // Recharge only opens when a stored user exists; the platform is "9" for type 6
                // and "10" otherwise, the same mapping trackPurchase uses.
                val user = UserUtil.getUser()
                user?.let {
                    MyPayActivity.start(activity, pageInfo.createLinkInfo(null, if(serviceTypeId == 6) "9" else "10"), it.redCurrency)
                }
            }
            .setNegativeButton(com.netease.loginapi.R.string.cancel) { _, _ ->
                DataServiceTracker.clickRechargeAlert(false)
            }
            .setOnDismissListener {

            }
            .create().show()
    }

    /**
     * These dialog box arguments are not put by Launcher.start, so only callers that supply them
     * reach the network call.
     */
    private fun loadDialogBoxData() {
        val type = arguments?.getInt("dialog_box_type", 0) ?: 0
        val dataId = arguments?.getLong("dialog_box_data_id", 0L) ?: 0L
        // If either value is zero, the request is skipped.
        if (type == 0 || dataId == 0L) {
            return
        }

        RetrofitClient.getApiService().markDialogBoxRead(type, dataId).enqueue(object: BaseCallback<ApiBase>(){
            override fun onFailureMessage(message: String?) {

            }

            override fun onSuccess(result: ApiBase?) {
                if (UserUtil.isFragmentInvalid(this@DataPayFragment)) return
                // onViewCreated also calls loadTradeInfo, so a successful mark-read causes a
                // second fetch of trade info.
                loadTradeInfo()
            }
        })
    }

    private fun subscribeProduct(productId: Long?){
        if(productId == null){
            return
        }
        if (!NetworkUtil.isNetworkConnected(activity)) {
            ToastHelper.showToastById(R.string.default_network_error)
            return
        }

        LogReporter.logInfo("SubscribeService", null, "Android", pageInfo._pt + ""
            ,"DataPayFragment.subProductService", "/api/front/buy/sp", "${pageInfo._pt}" ,"$productId")

        // Without trade info, the discount type sent is 0.
        RetrofitClient.getApiService().buySpWithDiscount(productId, tradeModel?.discountsType ?: 0).enqueue(object : BaseCallback<ApiBase>() {

            override fun onFailureMessage(message: String?) {

            }

            override fun onFailureDetail(errorCode: Int, message: String?) {
                LogReporter.logInfo("SubscribeService", null, "Android", pageInfo._pt + ""
                    ,"DataPayFragment.subProductService.onFailure", "/api/front/buy/sp", "${pageInfo._pt}" ,"$productId,code=${errorCode},message=${message}")

                // super runs before the fragment check, so the base failure handling happens even
                // after the fragment is gone.
                super.onFailureDetail(errorCode, message)
                if (UserUtil.isFragmentInvalid(this@DataPayFragment)) return
                trackPurchase("" + binding.vBuy.getText())

                DataServiceTracker.purchaseResult(serviceTypeId, false, productId)

                // For these codes the server's own message is toasted.
                when (errorCode) {
                    507 -> {
                        ToastHelper.showToast(message)
                    }
                    2100001, 2100002 -> {
                        ToastHelper.showToast(message)
                    }
                }

                // This is checked separately from the when above, so the recharge dialog can
                // appear after a toast.
                if (errorCode == ErrorCodes.errorCodeLimit) {
                    showRechargeDialog()
                }
            }

            override fun onSuccess(result: ApiBase?) {
                LogReporter.logInfo("SubscribeService", null, "Android", pageInfo._pt + ""
                    ,"DataPayFragment.subProductService.onSuccess", "/api/front/buy/sp", "${pageInfo._pt}服务订阅成功" ,"$productId,code=${result?.code},message=${result?.message}")

                if (UserUtil.isFragmentInvalid(this@DataPayFragment)) return
                trackPurchase("" + binding.vBuy.getText())
                DataServiceTracker.purchaseResult(serviceTypeId, true, productId)
                ToastHelper.showToast(if(tradeModel != null && tradeModel!!.orderStatus == 3) "" else "")

                // The events are posted before the view check below, so subscribers hear about the
                // purchase even if this screen is closing.
                EventBus.getDefault().post(PayServiceEvent())
                EventBus.getDefault().post(UserInfoEvent())

                binding.vBuy.text = ""

                if (UserUtil.isFragmentInvalid(this@DataPayFragment)) return
                // A non-null result means a dialog was shown: the trade info is reloaded and the
                // screen stays open, skipping the Instant_off close.
                val result = ServiceOpenDialog.showIfNeeded(activity, serviceTypeId, true)
                if (result != null) {
                    loadTradeInfo()
                    return
                }

                // Instant_off comes from Launcher.start. When true, a successful purchase closes
                // the activity; otherwise the page reloads to show the new order state.
                if (true == arguments?.getBoolean("Instant_off", false)) {
                    activity?.finish()
                } else {
                    loadTradeInfo()
                }
            }
        })
    }

    private fun updateViews() {
        val model = tradeModel ?: return

        // orderStatus 3 shows the continue-buy label and the date row, and any other status shows
        // open_service and hides it; showProduct can change the date visibility again when the
        // selected row binds.
        if (3 == model.orderStatus) {
            binding.vBuy.text = getString(R.string.continue_buy)
            binding.vDataCostDate.visibility = View.VISIBLE
        } else {
            binding.vBuy.text = getString(R.string.open_service)
            binding.vDataCostDate.visibility = View.GONE
        }

        binding.vDataHitContent.text = model.desc ?: ""

        // toMutableList hands the adapter its own list; a null list leaves it empty, because
        // getItemCount returns 0.
        costAdapter.updateProducts(model.subscribeProductVoList?.toMutableList())
    }

    fun trackPurchase(tag: String?) {
        // Nothing is sent until a row has been bound as selected.
        if (product == null) {
            return
        }

        PurchaseEvent(pageInfo).apply {
            id = product?.subscribeProductId.toString()
            source = pageInfo._pt  // 页面pt
            plat = if(serviceTypeId == 6) "9" else "10" // 充值平台（字符串）
            amount = product?.subTitle // 充值面额（字符串）
            type = ""  // 充值类型（字符串）
            this.tag = tag  // 点击Tag
            _pm = "" // 点击的控件（tab名称）
        }.send()
    }

    fun showProduct(model: CrossProduct?) {
        model ?: return

        // Runs on every bind of the selected row, so the most recent such bind decides the product
        // that is bought. The date row shows only when expirationDate is non-empty and there is
        // either no trade info or orderStatus is 3.
        product = model
        binding.vDataCostNum.text = UserUtil.formatCurrency(product?.redCurrency ?:0.0f)
        if (!TextUtils.isEmpty(product?.expirationDate) && (tradeModel == null || 3 == tradeModel!!.orderStatus)) {
            binding.vDataCostDate.visibility = View.VISIBLE
            binding?.vDataCostDate?.text = product?.expirationDate
        } else {
            binding.vDataCostDate.visibility = View.GONE
        }
    }

    inner class ServicePayViewHolder(mFragment: BaseFragment, itemView: View) :
        BaseViewHolder<BaseModel>(itemView) {

        private var product: CrossProduct? = null

        private val binding by lazy {
            ItemCrossProductBinding.bind(itemView)
        }

        init {
            // Stores the tapped position and rebinds every row, so the old highlight clears and
            // the new row calls showProduct.
            itemView.setOnClickListener {
                selectedPosition = bindingAdapterPosition
                DataServiceTracker.selectProduct(serviceTypeId, product?.subTitle, product?.subscribeProductId)
                costAdapter.notifyDataSetChanged()
            }
        }
        @SuppressLint("")
        override fun bindData(m: BaseModel?) {
            // A null or non-CrossProduct model leaves the recycled row showing its previous
            // content.
            if (m !is CrossProduct) return
            product = m
            binding.date.text = product?.subTitle
            binding.discounts.text = "" + (product?.subTitle ?: "")
            binding.redCost.text = UserUtil.formatCurrency(product?.redCurrency ?: 0.0f) + ""

            // Reset on every bind because holders are recycled; only the selected row shows the
            // badge, and only when discountsType is 1.
            binding.discounts.visibility = View.GONE
            if (selectedPosition == bindingAdapterPosition) {
                binding.root.setBackgroundResource(R.drawable.shape_select_pay_number)
                binding.date.setTextColor(context.getColor(R.color.text_red1))
                binding.redCost.setTextColor(context.getColor(R.color.text_red1))
                if (tradeModel != null && tradeModel!!.discountsType == 1) {
                    binding.discounts.visibility = View.VISIBLE
                }
                showProduct(product)
            } else {
                binding.root.setBackgroundResource(R.drawable.shape_normal_pay_number)
                binding.date.setTextColor(context.getColor(R.color.text2))
                binding.redCost.setTextColor(context.getColor(R.color.text2))
            }
        }
    }

    inner class DataCostAdapter : RecyclerView.Adapter<BaseViewHolder<BaseModel>>() {

        private var products: MutableList<CrossProduct>? = ArrayList()

        override fun onBindViewHolder(holder: BaseViewHolder<BaseModel>, position: Int) {
            // getOrNull turns an out-of-range position into null, which bindData ignores.
            holder.bindData(products?.getOrNull(position))
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<BaseModel> {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_cross_product, parent, false)
            return ServicePayViewHolder(this@DataPayFragment, view)
        }

        fun updateProducts(list: MutableList<CrossProduct>?) {
            products = list
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return products?.size ?: 0
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with unregister in onDestroy, so onPayEvent only fires
        // between the two.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending requests are cancelled with the view so their callbacks do not run after it is
        // gone.
        tradeCall?.cancel()
        payCall?.cancel()
    }

    @Subscribe
    fun onPayEvent(event: PayEvent) {
        // The popup is anchored to the bottom layout; its text joins the current buy-button label,
        // the product subtitle and a type-dependent source string.
        val popupWindow = object : BasePopupWindow(context) {
            override fun onViewCreated(contentView: View) {
                setPopupGravity(Gravity.TOP)
                setOutSideDismiss(true)
                setAlignBackground(true)
                setAlignBackgroundGravity(Gravity.BOTTOM)

                val source = if (serviceTypeId == 3) {
                    ""
                } else if (serviceTypeId == 6) {
                    ""
                } else {
                    ""
                }
                val tips = "${binding.vBuy.text}${product?.subTitle}$source"
                contentView.findViewById<TextView>(R.id.vDesc)?.text = tips
            }
        }.apply {
            setContentView(R.layout.layout_pay_dialog_tips_2)
            showPopupWindow(binding.vBottomLayout)
        }
        DataServiceTracker.showRechargeGuidePopup()
    }

    companion object Launcher {

        /**
         * 页面启动配置
         *
         * @param context
         * @param instantOff 开启服务后，是否直接关闭页面
         */
        @JvmStatic
        fun start(context: Context?, instantOff: Boolean, typeId: Int) {
            // A null context launches nothing.
            context ?: return

            val bundle = Bundle()
            bundle.putBoolean("Instant_off", instantOff)
            bundle.putInt("service_type_id", typeId)
            FragmentContainerActivity.startFragmentFromContext(
                context, DataPayFragment::class.java.name, bundle
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(if (serviceTypeId == 2) "" else if (serviceTypeId == 3) "" else if (serviceTypeId == 4) "" else if (serviceTypeId == 6) "" else "")

        // The binding is created here; the adapter, click listener and loads below all depend on
        // it.
        binding = FragmentDataPayListBinding.inflate(layoutInflater)
        addContentView(binding.root, true)

        binding.vRecyclerView.adapter = costAdapter

        binding.vBuy.setOnClickListener {
            // Tracking and logging run before the login check, so every tap is recorded even if no
            // purchase follows.
            trackPurchase("" + binding.vBuy.text)
            if (serviceTypeId == 2) {
                GalaxyTracker.logEvent("Personal", "")
            } else if (serviceTypeId == 3) {
                GalaxyTracker.logEvent("Personal", "")
            } else if (serviceTypeId == 4) {
                GalaxyTracker.logEvent("Personal", "")
            } else if (serviceTypeId == 6) {
                GalaxyTracker.logEvent("Personal", "")
            }

            DataServiceTracker.purchaseService(serviceTypeId, tradeModel != null && 3 == tradeModel!!.orderStatus, product?.subscribeProductId)


            // Not logged in opens login; logged in with an empty token opens the unbind-phone
            // dialog; otherwise the selected product is purchased.
            if (!UserUtil.isLogin()) {
                DataServiceTracker.clickLogin()
                LoginActivity.LAUNCHER.startWithLink(activity,
                    pageInfo.createLinkInfo("", "10"))
            } else if (TextUtils.isEmpty(UserUtil.getToken())) {
                DialogUtil.showUnbindPhoneDialog(activity)
            } else if (canSubscribe) {
                subscribeProduct(product?.subscribeProductId)
            } else {
                ToastHelper.showToast("")
            }
        }

        // Both requests start together; loadDialogBoxData only reaches the server when dialog
        // arguments are present.
        loadDialogBoxData()
        loadTradeInfo()
    }

    override fun initPageInfo() {
        super.initPageInfo()
        // Without arguments the page info is left as the base class set it.
        arguments ?: return
        if (serviceTypeId == 2) {
            pageInfo._pt = ""
        } else if (serviceTypeId == 3) {
            pageInfo._pt = ""
        } else if (serviceTypeId == 4) {
            pageInfo._pt = ""
        } else if (serviceTypeId == 6) {
            pageInfo._pt = ""
        }
    }
}
