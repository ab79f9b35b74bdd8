/*
 * Loads the live-room list in a view model and publishes it through three state flows: the row
 * list, a page-state code and a refreshing flag. refresh() launches the request in viewModelScope.
 * On success, onResult turns the response into rows (login prompt, section titles and items) and
 * then sets the page state from what was built.
 */
package com.netease.lottery.expert.live.live_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.LiveListModel
import com.netease.lottery.model.LiveNoLoginModel
import com.netease.lottery.model.LiveTitleModel
import com.netease.lottery.network.requestSuspend
import com.netease.lottery.util.UserUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LiveListVM : ViewModel() {

    private val listData = MutableStateFlow<List<BaseListModel>?>(null)
    // page state codes: 3 loading, 1 failed, 2 empty, 5 content
    private val pageState =
        MutableStateFlow<Int>(0)
    private val refreshing = MutableStateFlow(false)

    fun getListData(): MutableStateFlow<List<BaseListModel>?> = listData
    fun getPageState() = pageState
    fun getRefreshing(): MutableStateFlow<Boolean> = refreshing

    fun refresh() {
        viewModelScope.launch {
            // The full-page loading state appears only when no rows are on screen yet; otherwise
            // the old rows stay visible and only the refreshing flag is raised.
            if (listData.value.isNullOrEmpty()) {
                pageState.value = 3
            } else {
                refreshing.value = true
            }
            val response = requestSuspend {
                getLiveRoomList()
            }
            // This is cleared before the response code is checked, so the refreshing indicator
            // stops on both success and failure.
            refreshing.value = false
            // The result is applied only when the request succeeded; the
            // failed state 1 is shown only when nothing was on screen.
            if (response.code == ErrorCodes.successCode) {
                response.data.onResult()
            } else if (listData.value.isNullOrEmpty()) {
                pageState.value = 1
            }
        }
    }

    private fun LiveListModel?.onResult() {
        // The empty state is chosen here only when the model exists and both lists are non-null
        // and empty. If hasBuyPlanList is null and recommendPlanList is empty, the check is false
        // and the code falls through to build rows.
        if (this != null && recommendPlanList?.isEmpty() == true && hasBuyPlanList?.isEmpty() == true) {
            pageState.value = 2
            return
        }
        val list = ArrayList<BaseListModel>()
        val isLogin = UserUtil.isLogin()
        // A logged-out user always gets the login prompt row first, so the list is not empty and
        // the state ends at 5 even with no plans.
        if (!isLogin) {
            list.add(LiveNoLoginModel())
        }
        this?.hasBuyPlanList?.takeIf { it.isNotEmpty() }?.let {
            list.add(LiveTitleModel("已购直播"))
            list.addAll(it)
        }
        this?.recommendPlanList?.takeIf { it.isNotEmpty() }?.let {
            list.add(LiveTitleModel("推荐直播"))
            list.addAll(it)
        }
        BaseListModel.addRefreshId(list)
        listData.value = list
        // This yields 2 only for a logged-in user when neither section was added, for example when
        // the response data is null.
        pageState.value =
            if (listData.value.isNullOrEmpty()) 2 else 5
    }
}
