/*
 * Fetches the surprise match list over Retrofit and turns it into the flat row list that
 * SurpriseVM shows. Construction publishes the loader's empty list to listLiveData. requestList
 * sets a pre-request state, enqueues the call and, on success, hands the response to buildList.
 * buildList fills the list with header and match rows and publishes it again.
 */
package com.netease.lottery.competition.surprise

import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.CompetitionListItemModel
import com.netease.lottery.model.NoDataModel
import com.netease.lottery.model.SurpriseHeaderModel
import com.netease.lottery.model.SurpriseListModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lotterynews.R
import java.util.concurrent.CopyOnWriteArrayList
import retrofit2.Call

class SurpriseLoader(val mViewModel: SurpriseVM) {
    private var call: Call<ApiBaseKotlin<SurpriseListModel>>? = null
    private var dataList: CopyOnWriteArrayList<BaseListModel> =
        CopyOnWriteArrayList<BaseListModel>()

    init {
        mViewModel.listLiveData.value = dataList
    }

    /**
     * Before the call, a loader that already holds rows sets refreshingLiveData to false, while an
     * empty one sets status 3. Either callback sets refreshingLiveData back to true. On failure,
     * rows already shown are kept and a toast appears; only an empty loader switches to status 1.
     */
    fun requestList(showLoading: Boolean) {
        call = RetrofitClient.getApiService().getSurpriseList(0)
        call?.also { ca ->
            if (dataList.isNotEmpty()) {
                mViewModel.refreshingLiveData.value = false
            } else {
                mViewModel.statusLiveData.value = 3
            }

            var callBack: BaseCallback<ApiBaseKotlin<SurpriseListModel>?> =
                object : BaseCallback<ApiBaseKotlin<SurpriseListModel>?>() {
                    override fun onSuccess(result: ApiBaseKotlin<SurpriseListModel>?) {
                        mViewModel.refreshingLiveData.value = true
                        buildList(showLoading, result?.data)
                    }

                    override fun onFailureMessage(message: String?) {
                        mViewModel.refreshingLiveData.value = true
                        if (dataList.isNotEmpty()) {
                            ToastHelper.showToastById(R.string.default_network_error)
                        } else {
                            mViewModel.statusLiveData.value = 1
                        }
                    }
                }
            ca.enqueue(callBack)
        }
    }

    /**
     * With showLoading false the new rows are appended to the rows already held instead of
     * replacing them. Example: a startingList of 2 matches and a null endList give a start header,
     * 2 match rows and a closing NoDataModel, 4 rows in all. A non-null but empty list still adds
     * its header.
     */
    private fun buildList(showLoading: Boolean, data: SurpriseListModel?) {
        if (showLoading) {
            dataList = CopyOnWriteArrayList<BaseListModel>()
        }
        data?.startingList?.also {
            dataList.add(SurpriseHeaderModel(SurpriseHeaderModel.HEADER_START))
            it.forEach { info ->
                dataList.add(CompetitionListItemModel(info))
            }
        }

        data?.endList?.also {
            dataList.add(SurpriseHeaderModel(SurpriseHeaderModel.HEADER_END))
            it.forEach { info ->
                dataList.add(CompetitionListItemModel(info))
            }
        }

        // NoDataModel is added only to a non-empty list, so the empty check below is true only
        // when neither list added anything.
        if (dataList.isNotEmpty()) {
            dataList.add(NoDataModel())
        }
        if (showLoading) {
            if (dataList.isEmpty()) {
                mViewModel.statusLiveData.value = 2
            } else {
                mViewModel.statusLiveData.value = 5
            }
        } else {
            mViewModel.statusLiveData.value = 5
        }
        BaseListModel.addRefreshId(dataList)
        mViewModel.listLiveData.value = dataList
    }
}
