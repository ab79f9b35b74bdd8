/*
 * Loads one expert's AI scheme list for one type and exposes it through three state flows the UI
 * observes: pageState, dataList and loading. loadData runs once at construction and again on each
 * matching EventBus event. Because of that, the object registers with EventBus in init and must
 * unregister in onCleared. Each response is flattened into a single row list, with a title row in
 * front of each non-empty section.
 */
package com.netease.lottery.expert.ai_exp_info.scheme

import androidx.lifecycle.ViewModel
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.event.AiSchemeEvent
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.event.NotificationEvent
import com.netease.lottery.event.UserInfoEvent
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.AiSchemeListModel
import com.netease.lottery.model.AiSchemeListTitleModel
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R
import kotlinx.coroutines.flow.MutableStateFlow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AiSchemeListVM(private val mExpId: Long, private val mType: Int) : ViewModel() {
    val pageState = MutableStateFlow(0)
    val dataList = MutableStateFlow<MutableList<BaseListModel>?>(null)
    val loading = MutableStateFlow(false)

    init {
        loadData()
        EventBus.getDefault().register(this)
    }

    fun loadData() {
        // Type 2 is not fetched without login. State 2 is shown and no request is sent, so a later
        // login or user info event has to call loadData again.
        if (mType == 2 && !UserUtil.isLogin()) {
            pageState.value = 2
            return
        }
        // State 3 replaces the page only when nothing has loaded yet, so a refresh over existing
        // rows keeps them visible.
        if (dataList.value == null) {
            pageState.value = 3
        }
        // loading is set false as each request starts and true when either callback below
        // finishes.
        loading.value = false


        RetrofitClient.apiService.getAiSchemeList(mExpId, mType).enqueue(object : BaseCallback<ApiBaseKotlin<AiSchemeListModel>>() {
            override fun onFailureMessage(message: String?) {
            }

            override fun onFailureDetail(code: Int, message: String?) {
                loading.value = true
                // For failCode, rows already shown are kept and only a toast reports the failure.
                // Any other code switches the page to state 1, even over loaded rows.
                if (code == ErrorCodes.failCode) {
                    if (dataList.value == null) {
                        pageState.value = 1
                    }
                    ToastHelper.showToastById(R.string.default_network_error)
                } else {
                    pageState.value = 1
                }
            }

            override fun onSuccess(result: ApiBaseKotlin<AiSchemeListModel>?) {
                loading.value = true
                // A null result or null data leaves the list and page state unchanged. Example:
                // two in-sale items and an empty out-sale list give three rows, a title followed
                // by the two items.
                result?.data?.let { model ->
                    val list = mutableListOf<BaseListModel>()
                    model.inSaleList?.takeIf { it.isNotEmpty() }?.let {
                        list.add(AiSchemeListTitleModel("未完赛"))
                        list.addAll(it)
                    }
                    model.outSaleList?.takeIf { it.isNotEmpty() }?.let {
                        list.add(AiSchemeListTitleModel("已完赛"))
                        list.addAll(it)
                    }

                    // Called on the finished list, title rows included, before it is published.
                    BaseListModel.addRefreshId(list)
                    dataList.value = list
                    // list is never null here, so state 2 comes only from an empty list, which
                    // happens when both sections are empty or null.
                    if (dataList.value.isNullOrEmpty()) {
                        pageState.value = 2
                    } else {
                        pageState.value = 5
                    }
                }
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAiSchemeEvent(event: AiSchemeEvent) {
        if (event.expId == mExpId) {
            loadData()
        }
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotificationEvent(event: NotificationEvent?) {
        if (event?.type == "pack") {
            // A params value that is not a Long casts to null, which never equals mExpId, so the
            // reload is skipped.
            val expId = event?.params as? Long
            if (expId == this.mExpId) {
                loadData()
            }
        }
    }

    @Subscribe
    fun onUserInfoEvent(userModel: UserInfoEvent?): Unit {
        loadData()
    }
}
