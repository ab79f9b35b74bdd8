/*
 * Shows one match's five-star index, or the matching message when it cannot. onCreateView sets up
 * the list, shows the loading state and calls onRefresh. That request's callbacks pass the
 * response to handleDetail or the error handling, and both end in showState. showState stores the
 * current status, which onInstructionClick reads to choose between a free trial and opening the
 * paid service. The fragment is registered with EventBus from onCreate to onDestroy. Payment,
 * user-info and login events each run onRefresh again.
 */
package com.netease.lottery.dataservice.MacauStar.MacauStarDetailPage

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.databinding.FragmentMacauStarBinding
import com.netease.lottery.dataservice.DataPayFragment
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.event.PayServiceEvent
import com.netease.lottery.event.UserInfoEvent
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ApiBase
import com.netease.lottery.model.ApiMacauDetail
import com.netease.lottery.model.MacauStarDetailModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.ServiceOpenDialog
import com.netease.lotterynews.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Five-star index of one match (the match page's model tab). The odds show only with the
 * subscription (macauSubscribe 1); otherwise the page offers the free trial or opening the service.
 */
class MacauStarDetailNewFragment : LazyLoadBaseFragment() {

    private lateinit var binding: FragmentMacauStarBinding
    /**
     * Falls back to 0 when the arguments or the key are missing.
     */
    private val matchId by lazy { arguments?.getLong("match_id") ?: 0L }
    /**
     * The adapter is lazy, so requireContext runs during onCreateView, when the fragment is
     * attached.
     */
    private val adapter by lazy { MacauStarDetailAdapter(requireContext()) }
    /**
     * Holds the last response model. showState(3) reads the trial days from it, and the trial
     * button reads the trial product id.
     */
    private var detailModel: MacauStarDetailModel? = null
    /**
     * Only showState writes status. onInstructionClick acts only on the values 3 and 4.
     */
    private var status = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is paired with the unregister in onDestroy, so events arrive for the
        // fragment's whole lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMacauStarBinding.inflate(inflater, container, false)
        binding.vRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.vRecyclerView.adapter = adapter
        // Pull-to-refresh and load-more are both off here; reloads come only through onRefresh.
        binding.vRefreshLayout.setEnableRefresh(false)
        binding.vRefreshLayout.setEnableLoadMore(false)
        binding.vMacauStarInstructionButton.setOnClickListener { onInstructionClick() }
        // State 0 hides the error view before the first request starts.
        showState(0)
        onRefresh(true)
        return binding.root
    }

    private fun onInstructionClick() {
        // A guest is sent to login first. The LoginEvent that follows a login makes loginMessage
        // reload the page.
        if (!UserUtil.isLogin()) {
            LoginActivity.launch(activity, pageInfo.createLinkInfo("", "10"))
            return
        }
        when (status) {
            // Uses 0 when no model has arrived yet, and subscribeFree returns at once for 0.
            3 -> subscribeFree(detailModel?.trialProductId ?: 0L)
            4 -> DataPayFragment.start(activity, true, 3)
        }
    }

    private fun subscribeFree(spId: Long) {
        // A product id of zero or below sends no request.
        if (spId <= 0L) return
        RetrofitClient.getInstance().subscribeFreeService(spId).enqueue(object : BaseCallback<ApiBase?>() {
            override fun onFailureDetail(code: Int, message: String?) {
                // Shows the server's message when there is one, otherwise the default network
                // error text.
                if (!message.isNullOrEmpty()) ToastHelper.showToast(message)
                else ToastHelper.showToastById(R.string.default_network_error)
            }

            override fun onSuccess(result: ApiBase?) {
                // If the fragment is no longer valid, neither the event is posted nor the dialog
                // shown.
                if (UserUtil.isFragmentInvalid(this@MacauStarDetailNewFragment)) return
                // This fragment receives the event too, through receiveRefreshEvent, so the page
                // reloads after the trial opens.
                EventBus.getDefault().post(PayServiceEvent())
                ServiceOpenDialog.show(activity, 3)
            }
        })
    }

    /** 0 loading, 1 network error, 2 no data, 3 trial offer, 4 open the service, 5 content. */
    private fun showState(status: Int) {
        this.status = status
        // The list shows only in state 5, and the instruction panel only in states 3 and 4.
        binding.vRefreshLayout.visibility = if (status == 5) View.VISIBLE else View.GONE
        binding.vMacauStarInstruction.visibility = if (status == 3 || status == 4) View.VISIBLE else View.GONE
        when (status) {
            0 -> binding.vNetworkView.visibility = View.GONE
            1 -> {
                // The error view's retry action runs onRefresh again.
                binding.vNetworkView.setErrorState(0, R.mipmap.network_error, R.mipmap.no_data, "", null) { onRefresh(true) }
                binding.vNetworkView.visibility = View.VISIBLE
            }
            2 -> {
                binding.vNetworkView.setErrorState(1, R.mipmap.network_error, R.mipmap.no_data, "暂无相关赛事模型", null, null)
                binding.vNetworkView.visibility = View.VISIBLE
            }
            3 -> {
                binding.vNetworkView.visibility = View.GONE
                val days = detailModel?.freeTrialDays ?: 0
                // With 0 days, for example when there is no model, the text stays empty.
                binding.vMacauStarInstructionText.text = if (days > 0) "可免费试用${days}天" else ""
                binding.vMacauStarInstructionButton.text = "免费试用"
            }
            4 -> {
                binding.vNetworkView.visibility = View.GONE
                binding.vMacauStarInstructionText.text = "若要继续享受此服务，请开通使用！"
                binding.vMacauStarInstructionButton.text = "开通"
            }
            5 -> binding.vNetworkView.visibility = View.GONE
        }
    }

    private fun handleDetail(result: ApiMacauDetail?) {
        // A null response or null data is shown as no data.
        val model = result?.data ?: return showState(2)
        detailModel = model
        // The branches are checked in order. Missing data wins over the subscription, and the
        // subscription wins over the trial. The trial needs both days and product id above 0: for
        // example, 7 days with product 0 leads to state 4.
        when {
            !model.hasMacauData -> showState(2)
            model.macauSubscribe == 1 -> {
                adapter.setData(result.getListData(true))
                showState(5)
            }
            model.freeTrialDays > 0 && model.trialProductId > 0 -> showState(3)
            else -> showState(4)
        }
    }

    override fun onRefresh(refresh: Boolean) {
        // The loading overlay is shown here and hidden again in both callbacks.
        binding.vLoadLayout.visibility = View.VISIBLE
        RetrofitClient.getInstance().getMacauDetail(matchId).enqueue(object : BaseCallback<ApiMacauDetail>() {
            override fun onFailureDetail(code: Int, message: String?) {
                // Stops here when the fragment is no longer valid, so the views are left alone.
                if (UserUtil.isFragmentInvalid(this@MacauStarDetailNewFragment)) return
                binding.vLoadLayout.visibility = View.GONE
                // Code 4000002 shows the no-data state; any other failure shows the error state
                // with retry.
                showState(if (code == 4000002) 2 else 1)
            }

            override fun onSuccess(result: ApiMacauDetail) {
                if (UserUtil.isFragmentInvalid(this@MacauStarDetailNewFragment)) return
                binding.vLoadLayout.visibility = View.GONE
                handleDetail(result)
            }
        })
    }

    @Subscribe
    fun receiveRefreshEvent(event: PayServiceEvent?) = onRefresh(true)

    /**
     * A user-info change reloads the page in the same way.
     */
    @Subscribe
    fun updateUserMessage(event: UserInfoEvent?) = onRefresh(true)

    @Subscribe
    fun loginMessage(event: LoginEvent?) {
        // Only a login reloads; an event with isLogin false is ignored.
        if (event?.isLogin == true) onRefresh(true)
    }

    companion object {
        /** Opens the match page on its five-star index tab (index 22). */
        fun launch(context: Context?, linkInfo: LinkInfo?, matchId: Long) {
            // A context that is not an Activity opens nothing.
            if (context is Activity) {
                CompetitionMainFragment.start(context, linkInfo, matchId, 22)
            }
        }
    }
}
