/*
 * Loads an expert's profile and plan lists ten plans per page through Retrofit, and flattens them
 * into the row list that ExpInfoAdapter displays. loadProfile picks the page, sends the request
 * and, on success, calls fillItems and then updateState. Both helpers work on the shared items
 * list, the two divider flags and pageIndex. A refresh rebuilds everything from the header down,
 * while later pages only append plans and add a section divider the first time that section has
 * plans. Results, divider positions and page, loading and end-of-list states are published through
 * LiveData.
 */
package com.netease.lottery.expert.ExpInfoProfile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ApiExpProfile
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.DividersModel
import com.netease.lottery.model.ErrorStatusModel
import com.netease.lottery.model.ExpChartHeaderModel
import com.netease.lottery.model.ExpPlanHeaderModel
import com.netease.lottery.model.ExpPlanListModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.util.ListUtils
import com.netease.lottery.util.MainThreadLiveData
import com.netease.lotterynews.R

class ExpInfoProfileVM : ViewModel() {
    companion object

    /**
     * Must be set before loadProfile, since every request is sent for this id.
     */
    var expId: Long = 0
    /**
     * Each stays true from the time that section's divider is added until the next refresh, so
     * later pages do not add a second divider.
     */
    private var inSaleHeaderAdded = false
    private var outSaleHeaderAdded = false

    private var pageIndex = 0

    /**
     * Holds the last non-null response data. While it is still null, no profile has loaded, which
     * decides the startup and empty-response page states.
     */
    private var planList: ExpPlanListModel? = null

    val pageStateLiveData = MutableLiveData<Int?>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val planListLiveData = MutableLiveData<ExpPlanListModel>()

    val listLiveData = MutableLiveData<List<BaseListModel>>()
    val inSaleIndexLiveData = MutableLiveData<Int>()
    val outSaleIndexLiveData = MutableLiveData<Int>()

    val loadedLiveData = MutableLiveData<Boolean>()

    /**
     * Offset of the page after the current one, e.g. pageIndex 2 gives 30.
     */
    val nextPageOffset get() = (pageIndex + 1) * 10


    /**
     * One instance is reused across refreshes. A field that a response leaves null keeps its
     * earlier value.
     */
    private val headerModel = ExpPlanHeaderModel()
    private var items = ArrayList<BaseListModel>()

    fun loadProfile(refresh: Boolean) {
        if (planList == null) {
            MainThreadLiveData.setValueSafely(pageStateLiveData, 4)
        }

        if (refresh) {
            pageIndex = 0
        } else {
            // The index is advanced before the request. A failed load-more undoes it below, e.g. 1
            // to 2 (offset 20), then back to 1.
            pageIndex++
        }

        // False as soon as a request starts, and true again once either callback runs.
        MainThreadLiveData.setValueSafely(loadingLiveData, false)

        RetrofitClient.getApiService()
            .getExpProfile(expId, pageIndex * 10, 10)
            .enqueue(object : BaseCallback<ApiExpProfile>() {
                override fun onFailureMessage(msg: String?) {
                }

                override fun onFailureDetail(code: Int, msg: String?) {
                    MainThreadLiveData.setValueSafely(loadingLiveData, true)
                    // A failed refresh leaves pageIndex at 0. A failed load-more steps back so
                    // that the next attempt asks for the same page.
                    if (!refresh && pageIndex > 0) {
                        pageIndex--
                    }

                    if (code == ErrorCodes.errorCodeServer) {
                        MainThreadLiveData.setValueSafely(pageStateLiveData, 3)
                    } else if (code == ErrorCodes.failCode) {
                        // A connection failure only changes the page state when nothing is shown
                        // yet, and the toast appears either way.
                        if (items.isEmpty()) {
                            MainThreadLiveData
                                .setValueSafely(pageStateLiveData, 1)
                        }
                        ToastHelper.showToastById(R.string.default_network_error)
                    } else {
                        MainThreadLiveData.setValueSafely(pageStateLiveData, 1)
                    }
                }

                override fun onSuccess(t: ApiExpProfile?) {
                    MainThreadLiveData.setValueSafely(loadingLiveData, true)
                    // A response without data ends loading and leaves the list untouched. Before
                    // any profile has loaded, it shows the error state instead of loading.
                    t?.data?.let {
                        planList = it
                        fillItems(planList, refresh)
                        updateState(it, refresh)
                    } ?: run {
                        if (planList == null) {
                            MainThreadLiveData.setValueSafely(pageStateLiveData, 3)
                        }
                    }
                }
            })
    }

    fun fillItems(data: ExpPlanListModel?, refresh: Boolean) {
        if (data == null) return

        if (refresh) {
            if (data.expertDetail != null) {
                headerModel.expertDetail = data.expertDetail
            }

            if (data.questionAnsweringFunction != null) {
                headerModel.questionAnsweringFunction = data.questionAnsweringFunction
            }

            if (data.appExpertPackInfoVo != null) {
                headerModel.appExpertPackInfoVo = data.appExpertPackInfoVo
            }

            if (data.appExpertInfoPackMatchVo != null) {
                headerModel.appExpertInfoPackMatchVo = data.appExpertInfoPackMatchVo
            }

            // A new list replaces the old one, so rows from earlier pages are dropped.
            items = ArrayList()
            items.add(0, headerModel)

            val chartModel = ExpChartHeaderModel()
            if (!ListUtils.isEmpty(data.monthAveOddsList)) {
                chartModel.monthAveOddsList = data.monthAveOddsList
            }
            if (!ListUtils.isEmpty(data.tacticStatList)) {
                chartModel.tacticStatList = data.tacticStatList
            }
            if (!ListUtils.isEmpty(data.earningRateList)) {
                chartModel.earningRateList = data.earningRateList
            }
            // The chart row is added only when at least one of its three lists has entries.
            if (!ListUtils.isEmpty(data.monthAveOddsList) || !ListUtils.isEmpty(data.tacticStatList)
                || !ListUtils.isEmpty(data.earningRateList)) {
                chartModel.showTableStatus = data.showTableStatus
                items.add(chartModel)
            }

            data.recentThreadWin?.let {
                items.add(it)
            }

            data.questionAnsweringTopicVo?.let {
                items.add(it)
            }

            // The status row is added only when both plan lists of the first page are empty.
            if (data.inSalePlanList.isNullOrEmpty() && data.outSalePlanList.isNullOrEmpty()) {
                val infoModel = ErrorStatusModel()
                infoModel.errorStatus = 2
                items.add(infoModel)
            }

            inSaleHeaderAdded = false
            outSaleHeaderAdded = false
        }

        data.inSalePlanList?.let {
            if (it.isNotEmpty()) {
                if (!inSaleHeaderAdded) {
                    val infoModel = DividersModel("最新方案(${it.size})")
                    // items.size before the add is the divider's own position, e.g. header, chart
                    // and recent win give 3, so plans begin at 4. The label count is the size of
                    // the list in the response that adds the divider.
                    MainThreadLiveData.setValueSafely(inSaleIndexLiveData, items.size)
                    items.add(infoModel)
                    inSaleHeaderAdded = true
                }

                BaseListModel.addRefreshId(it)
                items.addAll(it)
            }
        }

        data.outSalePlanList?.let {
            if (it.isNotEmpty()) {
                if (!outSaleHeaderAdded) {
                    val infoModel = DividersModel("历史方案")
                    MainThreadLiveData.setValueSafely(outSaleIndexLiveData, items.size)
                    items.add(infoModel)
                    outSaleHeaderAdded = true
                }

                BaseListModel.addRefreshId(it)
                items.addAll(it)
            }
        }

        // Published on every call, refresh or load-more, with the full list built so far.
        MainThreadLiveData.setValueSafely(listLiveData, items)
    }

    fun updateState(data: ExpPlanListModel?, refresh: Boolean) {
        // A refresh first marks more as loadable. Below, a short page turns that back off.
        if (refresh) {
            data?.let { MainThreadLiveData.setValueSafely(planListLiveData, it) }
            MainThreadLiveData.setValueSafely(loadedLiveData, true)
        }

        if (items.isNotEmpty()) {
            // Fewer than ten plans across both lists means no further page, e.g. 6 + 3 = 9.
            if ((data?.inSalePlanList?.size ?: 0) + (data?.outSalePlanList?.size ?: 0) < 10) {
                MainThreadLiveData.setValueSafely(loadedLiveData, false)
            }

            MainThreadLiveData
                .setValueSafely(pageStateLiveData, 5)
        } else {
            // An empty list can occur only after a load-more with no refresh before it, because a
            // refresh always adds the header.
            MainThreadLiveData.setValueSafely(loadedLiveData, false)
            MainThreadLiveData.setValueSafely(pageStateLiveData, 2)
        }
    }
}
