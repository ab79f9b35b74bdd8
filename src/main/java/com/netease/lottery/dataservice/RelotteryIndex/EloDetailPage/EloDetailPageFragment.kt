/*
 * Loads one match's Elo index detail and shows it in a recycler list, but for match states 1 and 2
 * first decides from the user's subscription whether to show the content, a trial offer, a
 * purchase prompt or a present-days prompt. onCreateView binds the views and starts the first load
 * for the match id from the arguments. handleDetail maps the response to one of the numbered view
 * states in showState, which also saves that number in status for the instruction button's click
 * handler. A successful trial or present-days activation posts PayServiceEvent, which this
 * fragment also receives, as it does user-info and login events, and each of these reloads the
 * detail.
 */
package com.netease.lottery.dataservice.RelotteryIndex.EloDetailPage

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.netease.hcres.log.LogReporter
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.competition.details.fragments.RecyclerBaseFragment
import com.netease.lottery.databinding.FragmentRedDetailPageBinding
import com.netease.lottery.dataservice.DataPayFragment
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.event.PayServiceEvent
import com.netease.lottery.event.UserInfoEvent
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ApiBase
import com.netease.lottery.model.ApiEloDetail
import com.netease.lottery.model.ApiPresentDays
import com.netease.lottery.model.EloDetailModel
import com.netease.lottery.my.setting.UpdatePhoneNumberActivity
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.util.DialogUtil
import com.netease.lottery.util.LogUtil
import com.netease.lottery.util.NetworkUtil2
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.ServiceOpenDialog
import com.netease.lotterynews.R
import app.analytics2.GalaxyTracker
import app.tracking.MatchEventTracker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@StabilityInferred(parameters = 0)
class EloDetailPageFragment: RecyclerBaseFragment() {
    /**
     * Last value passed to showState: 0 initial, 1 error with retry, 2 no data, 3 trial offer, 4
     * purchase prompt, 5 content, 6 present-days prompt. The click handler only acts on 3, 4 and
     * 6.
     */
    private var status = 0
    /**
     * Most recent non-null detail payload. It stays null until a load succeeds, and while it is
     * null, taps on the instruction button are ignored.
     */
    private var detailModel: EloDetailModel? = null
    private lateinit var binding: FragmentRedDetailPageBinding
    /**
     * Read lazily, so the arguments are used on first access rather than at construction. A
     * missing argument yields 0L, and that value is still sent to getEloDetail.
     */
    private val matchIdLazy = lazy { arguments?.getLong("match_id") ?: 0L }
    private val matchId by matchIdLazy
    /**
     * Built on first access in initView and bound to the matchId value at that moment.
     */
    private val adapterLazy = lazy { EloDetailAdapter(this, matchId) }
    private val adapter by adapterLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so subscriptions span the whole fragment
        // lifetime, including view recreation.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit and first set here. onRefresh and showState both use it, so neither
        // may run before onCreateView.
        binding = FragmentRedDetailPageBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }


    private fun initView() {
        setRecyclerView(binding.recyclerView)
        // Pull-to-refresh and load-more are off; reloads come only from the retry action,
        // subscription flows and events.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.recyclerView.adapter = adapter

        binding.eloInstructionButton.setOnClickListener {
            // Checks run in order: login, then bound phone, then a loaded model, and only then the
            // current status.
            if (!UserUtil.isLogin()) {
                LoginActivity.launch(activity, pageInfo.createLinkInfo("", "10"))
                return@setOnClickListener
            }
            // a bound phone number is required before any trial or purchase
            if (TextUtils.isEmpty(UserUtil.getBindPhone())) {
                showBindPhoneDialog()
                return@setOnClickListener
            }
            val p = detailModel ?: return@setOnClickListener
            // The button's meaning follows the last state shown. For example, after showState(4) a
            // tap opens the pay page.
            when(status) {
                3 -> {
                    GalaxyTracker.logEvent("Match_Tab", "赛事详情-赛事详情-红彩指数试用")
                    if (MatchEventTracker.isInsideCompetitionMain(this)) {
                        MatchEventTracker.trackStartTrial("relottery_index", detailModel?.userSubscribeStatus?.trialProductId)
                    }
                    // subFreeService returns immediately when the trial product id is null.
                    subFreeService(detailModel?.userSubscribeStatus?.trialProductId)
                }
                4 -> {
                    GalaxyTracker.logEvent("Match_Tab", "赛事详情-赛事详情-红彩指数开通")
                    if (MatchEventTracker.isInsideCompetitionMain(this)) {
                        MatchEventTracker.trackOpenService("relottery_index", detailModel?.userSubscribeStatus?.trialProductId)
                    }
                    // Opens the pay page with type 6, the same value sent to activatePresentDays.
                    DataPayFragment.start(activity, true, 6)
                }
                6 -> {
                    // The confirm dialog appears only when an expiration date is present;
                    // otherwise the tap does nothing.
                    if (!TextUtils.isEmpty(p.userSubscribeStatus?.expirationDate)) {
                        DialogUtil.showConfirmDialog(activity, detailModel?.userSubscribeStatus?.expirationDate) { _, _ ->
                            activatePresentDays()
                        }
                    }
                }
            }
        }
        binding.networkView.setMarginTop(150)
        // Starts in state 0 and loads at once, because the click handler and showState both depend
        // on a loaded model.
        showState(0)
        onRefresh(true)

    }

    /**
     * Checks the network, logs the request, then asks the server to activate the present days for
     * type 6. On success, the posted PayServiceEvent is delivered back to receiveRefreshEvent, so
     * together with the direct onRefresh the detail is requested twice.
     */
    private  fun activatePresentDays() {
        if (!NetworkUtil2.isNetworkConnected(activity)) {
            ToastHelper.showToastById(R.string.default_network_error)
            return
        }
        LogReporter.logInfo(
            "SubscribeService", null, "Android", "",
            "EloDetailPageFragment.activatePresentDays",
            "/api/front/buy/sp/activatePresentDays", "红彩指数服务使用赠送天数请求", "spTypeId=6"
        )
        RetrofitClient.getInstance().activatePresentDays(6)
            .enqueue(object : BaseCallback<ApiPresentDays>() {

                override fun onFailureMessage(message: String?) {
                }

                override fun onFailureDetail(code: Int, message: String?) {
                    LogReporter.logInfo(
                        "SubscribeService", null, "Android", "",
                        "EloDetailPageFragment.activatePresentDays.onFailure",
                        "/api/front/buy/sp/activatePresentDays", "红彩指数服务使用赠送天数失败", "" + code + "message=" + message
                    )
                    // ErrorCodes.failCode gets the generic network message; any other code shows
                    // the server's message.
                    if (code != ErrorCodes.failCode) {
                        ToastHelper.showToast(message)
                    } else {
                        ToastHelper.showToastById(R.string.default_network_error)
                    }
                }

                override fun onSuccess(result: ApiPresentDays?) {
                    // A null result ends here: nothing is logged, no event is posted and no reload
                    // happens.
                    if (result == null) return
                    LogReporter.logInfo(
                        "SubscribeService",
                        null,
                        "Android",
                        "",
                        "EloDetailPageFragment.activatePresentDays.onSuccess", "/api/front/buy/sp/activatePresentDays",
                        "红彩指数服务使用赠送天数成功", "" + result.code + "message=" + result.message
                    )
                    EventBus.getDefault().post(PayServiceEvent())
                    onRefresh(true)
                    ToastHelper.showToast("")
                }
            })
    }


    /**
     * The positive button opens the phone update screen; the negative button only dismisses the
     * dialog.
     */
    private fun showBindPhoneDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        builder.run {
            setTitle("免费试用需绑定常用手机号")
            setNegativeButton("") { dialog, which ->

            }

            setPositiveButton("") { dialog, which ->
                UpdatePhoneNumberActivity.launch(activity)
            }

        }
        builder.create().show()
    }

    private fun showDetailContent() {
        // Either snapshot is enough. For example, nowInfo null with initInfo set still hands the
        // model to the adapter and shows state 5; both null shows the no-data state 2.
        if (detailModel?.nowInfo != null || detailModel?.initInfo != null) {
            adapter.updateModel(detailModel)
            showState(5)
        } else {
            showState(2)
        }
    }

    /**
     * Requests a free trial for the given product id after a network check, then logs the attempt
     * and starts the call.
     */
    private fun subFreeService(subId: Long?) {
        if (subId == null) return
        val activity = activity
        if (!NetworkUtil2.isNetworkConnected(activity)) {
            ToastHelper.showToastById(R.string.default_network_error)
            return
        }
        GalaxyTracker.logEvent("Column", "交叉盘-免费试用")
        if (MatchEventTracker.isInsideCompetitionMain(this)) {
            MatchEventTracker.trackStartTrial("cross_trade", subId)
        }
        LogReporter.logInfo(
            "SubscribeService", null, "Android", "",
            "EloDetailPageFragment.subFreeService",
            "/api/front/buy/sp", "", "subId=$subId"
        )
        RetrofitClient.getInstance().subscribeFreeService(subId)
            .enqueue(object : BaseCallback<ApiBase?>() {

                override fun onFailureMessage(message: String?) {
                }

                override fun onFailureDetail(code: Int, message: String?) {
                    LogReporter.logInfo(
                        "SubscribeService", null, "Android", "",
                        "EloDetailPageFragment.subFreeService.onFailure",
                        "/api/front/buy/sp", "", "subId=$subId" + "code=" + code + "message=" + message
                    )

                    // The callback can arrive after the fragment is gone, so no toast is shown in
                    // that case.
                    if (!UserUtil.isFragmentInvalid(this@EloDetailPageFragment)) {
                        // An empty server message falls back to the generic network error text.
                        if (code != ErrorCodes.failCode && !TextUtils.isEmpty(message)) {
                            ToastHelper.showToast(message)
                        } else {
                            ToastHelper.showToastById(R.string.default_network_error)
                        }
                    }
                }

                override fun onSuccess(result: ApiBase?) {
                    LogReporter.logInfo(
                        "SubscribeService", null, "Android", "",
                        "EloDetailPageFragment.subFreeService.onSuccess",
                        "/api/front/buy/sp", "", "subId=$subId" + "code=" + result?.code + "message=" + result?.message
                    )
                    // On success, the subscription change is broadcast, the detail is reloaded and
                    // the opened-service dialog is shown, all only while the fragment is still
                    // valid.
                    if (!UserUtil.isFragmentInvalid(this@EloDetailPageFragment)) {
                        EventBus.getDefault().post(PayServiceEvent())
                        onRefresh(true)
                        ServiceOpenDialog.show(this@EloDetailPageFragment.activity, 3)
                    }
                }
            })
    }

    @SuppressLint("")
    private fun showState(status: Int) {
        // Saved before the view changes, so the click handler always dispatches on the state
        // currently displayed.
        this.status = status
        when (status) {
            0 -> {
                binding.networkView.showMessageLayout(false)
                binding.refreshLayout.visibility = View.GONE
                binding.eloInstruction.visibility = View.GONE
            }
            1 -> {
                // The retry action reloads through onRefresh.
                binding.networkView.setErrorState(0, R.mipmap.network_error, R.mipmap.no_data, "" , null) { onRefresh(true)}
                binding.networkView.showMessageLayout(true)
                binding.eloInstruction.visibility = View.GONE
            }
            2 -> {
                binding.networkView.visibility = View.VISIBLE
                binding.refreshLayout.visibility = View.GONE
                binding.eloInstruction.visibility = View.GONE
                binding.networkView.setErrorState(1, R.mipmap.network_error, R.mipmap.no_data, "暂无相关赛事模型", null, null)
            }
            3 -> {
                binding.networkView.visibility = View.GONE
                binding.refreshLayout.visibility = View.GONE
                binding.eloInstruction.visibility = View.VISIBLE
                // freeTrialDays defaults to 0, so a missing value behaves like no trial days and
                // leaves the text empty.
                val num = detailModel?.userSubscribeStatus?.freeTrialDays?: 0
                if (detailModel != null && num > 0) {
                    val integer = detailModel?.userSubscribeStatus?.freeTrialDays
                    binding.eloInstructionText.setText("" + integer + "")
                } else {
                    binding.eloInstructionText.text = ""
                }
                binding.eloInstructionButton.setText("")
            }
            4 -> {
                binding.networkView.visibility = View.GONE
                binding.refreshLayout.visibility = View.GONE
                binding.eloInstruction.visibility = View.VISIBLE
                binding.eloInstructionText.text = "若要继续享受此服务，请开通使用！"
                binding.eloInstructionButton.text = ""
            }
            5 -> {
                binding.networkView.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
                binding.eloInstruction.visibility = View.GONE
            }
            6 -> {
                binding.networkView.visibility = View.GONE
                binding.refreshLayout.visibility = View.GONE
                binding.eloInstruction.visibility = View.VISIBLE
                binding.eloInstructionText.text = ""
                binding.eloInstructionButton.text = ""
            }
        }
    }

    /**
     * A null body or null data returns without changing the view state. The showLoadingOnRefresh
     * parameter is not read.
     */
    private fun handleDetail(data: ApiEloDetail?, showLoadingOnRefresh: Boolean) {
        if (data?.data == null) {
            return
        }
        detailModel = data.data
        // only match states 1 and 2 depend on the user's subscription
        if (detailModel?.matchStatus != 1 && detailModel?.matchStatus != 2) showDetailContent()
        else {
            // Missing subscription info for a gated match is shown as no data.
            if (detailModel?.userSubscribeStatus == null) { showState(2) ; return}

            if (detailModel?.userSubscribeStatus?.orderStatus == 1) {  showState(3) ; return}

            if (detailModel?.userSubscribeStatus?.orderStatus == 2) {  showState(4) ; return}

            if (detailModel?.userSubscribeStatus?.orderStatus == 3) {  showDetailContent() ;return}

            // An orderStatus outside 1 to 4 matches no branch, so the view keeps whatever state it
            // had.
            if (detailModel?.userSubscribeStatus?.orderStatus == 4) {  showState(6); return}

        }
    }

    override fun initPageInfo() {
        super.initPageInfo()
    }

    override fun onRefresh(showLoadingOnRefresh: Boolean) {
        GalaxyTracker.logEvent("Match_Tab", "")
        // The network view's error layout is turned on for the request and turned off again in
        // both callbacks.
        binding.networkView.showErrorLayout(true)
        val callback = object : BaseCallback<ApiEloDetail?>() {

            override fun onFailureMessage(message: String?) {
            }

            override fun onFailureDetail(code: Int, message: String?) {
                if (!UserUtil.isFragmentInvalid(this@EloDetailPageFragment)) {
                    binding.networkView.showErrorLayout(false)
                    // Code 4000002 is shown as the no-data state; every other failure shows the
                    // error state, which has a retry action.
                    if (code == 4000002) {
                        showState(2)
                    } else showState(1)
                }
            }

            override fun onSuccess(result: ApiEloDetail?) {
                if (!UserUtil.isFragmentInvalid(this@EloDetailPageFragment)) {
                    binding.networkView.showErrorLayout(false)
                    handleDetail(result, showLoadingOnRefresh)
                }
            }
        }
        // Uses matchId as read from the arguments, which is 0 when the argument is absent.
        RetrofitClient.getInstance().getEloDetail(matchId).enqueue(callback)
    }

    @Subscribe
    fun updateUserMessage(userEvent: UserInfoEvent?) {
        // Subscription status is per user, so any user-info change reloads the detail.
        onRefresh(true)
    }

    @Subscribe
    fun receiveRefreshEvent(event: PayServiceEvent?) {
        LogUtil.logDebug(TAG, "receiveRefreshEvent: ")
        // Also fires for this fragment's own PayServiceEvent posts after a trial or activation.
        onRefresh(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun loginMessage(event: LoginEvent?) {
        // Only login events are handled here; events with isLogin false or null are ignored.
        if (event?.isLogin == true) {
            if (event.userModel != null) {
                onRefresh(true)
            } else {
                // A login without a user model shows the trial state without fetching, while
                // status stays tied to the previously loaded model.
                showState(3)
            }
        }
    }

    companion object {

        private val TAG = EloDetailPageFragment::class.java.simpleName

        fun launch(context: Context?, linkInfo: LinkInfo?, matchId: Long) {
            // A null or non-Activity context does nothing. Otherwise it opens the competition main
            // screen for the match, passing 21.
            if (context == null) return
            if (context is Activity) {
                CompetitionMainFragment.start(context, linkInfo, matchId, 21)
            }
        }
    }
}
