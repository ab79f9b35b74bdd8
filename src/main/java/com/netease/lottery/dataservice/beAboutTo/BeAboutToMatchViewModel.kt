/*
 * Fetches one page at a time of upcoming ("about to") schemes and exposes the result as LiveData:
 * the raw response model, a flat row list with section headers, a page status code and a has-more
 * flag. loadData enqueues the request with loadedCount as the offset. onSuccess stores the model
 * in schemeLiveData, then handleResponse hands it to fillList, which builds the rows. A refresh
 * rebuilds the list from scratch, while a load-more only appends new items. The instance registers
 * on EventBus in init and unregisters in onCleared, and a UserInfoEvent triggers a refresh.
 */
package com.netease.lottery.dataservice.beAboutTo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.event.UserInfoEvent
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ApiBeAboutToSchemeList
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.BeAboutToSchemeModelList
import com.netease.lottery.model.DividersFreeProjectModel2
import com.netease.lottery.model.NoFreeProjectModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lotterynews.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BeAboutToMatchViewModel : ViewModel() {
    val schemeLiveData: MutableLiveData<BeAboutToSchemeModelList> by lazy { MutableLiveData<BeAboutToSchemeModelList>() }
    val listLiveData: MutableLiveData<MutableList<BaseListModel>> by lazy { MutableLiveData<MutableList<BaseListModel>>() }
    // 1: error, 2: empty, 3: content, 4: loading
    val statusLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val hasMoreLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * Counts only newBeAboutTo rows, never history rows, because it is sent as the offset for the
     * next page; loadData resets it to 0 on refresh.
     */
    var loadedCount = 0
        private set
    /**
     * Used as the request limit and as the full-page threshold for hasMoreLiveData.
     */
    private var pageSize = 10

    init {
        // Starts with an empty list so the in-place edits in fillList, made through value?, have a
        // real list to change.
        listLiveData.value = ArrayList<BaseListModel>()
        EventBus.getDefault().register(this)
    }

    private fun fillList(aboutToSchemeModelList: BeAboutToSchemeModelList?, isRefresh: Boolean) {
        if (aboutToSchemeModelList != null) {
            if (isRefresh) {
                listLiveData.value?.clear()
                if (aboutToSchemeModelList.newBeAboutTo.isNotEmpty()) {
                    val str: String
                    // Counts below 1000 show as they are; 1234 gives 1234/1000f = 1.234, which
                    // formats to "1.2k".
                    if (aboutToSchemeModelList.newCount < 1000) {
                        str = aboutToSchemeModelList.newCount.toString()
                    } else {
                        str = String.format("%.1f", aboutToSchemeModelList.newCount / 1000f) + "k"
                    }
                    val newHeader = DividersFreeProjectModel2("新方案(" + str + "篇)", "", null, false)
                    // The list was just cleared, so index 0 puts the header first, ahead of the
                    // new items.
                    listLiveData.value?.add(0, newHeader)
                    listLiveData.value?.addAll(aboutToSchemeModelList.newBeAboutTo)
                    loadedCount += aboutToSchemeModelList.newBeAboutTo.size
                } else {
                    // With no new items, this placeholder row takes the top slot and loadedCount
                    // stays at 0.
                    val noProjectModel = NoFreeProjectModel()
                    noProjectModel.content = "暂无最新临场方案"

                    listLiveData.value?.add(0, noProjectModel)
                }
                // The history section comes only with a refresh and always sits after the
                // new-scheme rows.
                if (aboutToSchemeModelList.historyBeAboutTo.isNotEmpty()) {
                    val historyHeader = DividersFreeProjectModel2("历史临场方案", "", null, false)
                    listLiveData.value?.add(historyHeader)
                    listLiveData.value?.addAll(aboutToSchemeModelList.historyBeAboutTo)
                }
            } else {
                // A load-more appends only new items; any history in later pages is ignored.
                if (aboutToSchemeModelList.newBeAboutTo.isNotEmpty()) {
                    listLiveData.value?.addAll(aboutToSchemeModelList.newBeAboutTo)
                    loadedCount += aboutToSchemeModelList.newBeAboutTo.size
                }
            }
            // Reassigning the same list triggers LiveData observers, because in-place edits alone
            // do not notify them.
            listLiveData.value = listLiveData.value
            statusLiveData.value = 3
        } else {
            statusLiveData.value = 2
        }
    }

    private fun handleResponse(apiBeAboutToSchemeList: ApiBeAboutToSchemeList, isRefresh: Boolean) {
        try {
            fillList(apiBeAboutToSchemeList.data, isRefresh)
            // A full page means more may follow: 10 items with pageSize 10 gives true, 7 gives
            // false. data is non-null here because onSuccess checks it before calling.
            hasMoreLiveData.value = apiBeAboutToSchemeList.data!!.newBeAboutTo.size >= pageSize
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadData(isRefresh: Boolean) {
        if (schemeLiveData.value == null) {
            // The loading state shows only until a first successful response has filled
            // schemeLiveData.
            statusLiveData.value = 4
        }
        if (isRefresh) {
            loadedCount = 0
        }
        RetrofitClient.getApiService().getBeAboutToSchemeList(loadedCount, pageSize).enqueue(object : BaseCallback<ApiBeAboutToSchemeList>() {
            override fun onFailureDetail(code: Int, msg: String?) {
                // This is true when the list is null or empty, so the error page replaces the
                // content only if nothing is shown yet.
                if (listLiveData.value?.isNullOrEmpty() != false) {
                    statusLiveData.value = 1
                }
                if (code == ErrorCodes.failCode) {
                    ToastHelper.showToastById(R.string.default_network_error)
                } else {
                    ToastHelper.showToast(msg)
                }
            }

            override fun onSuccess(result: ApiBeAboutToSchemeList?) {
                if (result?.data != null) {
                    schemeLiveData.value = result.data
                    handleResponse(result, isRefresh)
                } else {
                    // A response without data ends paging; it shows the empty page on a first load
                    // and only a toast otherwise.
                    hasMoreLiveData.value = false

                    if (schemeLiveData.value == null) {
                        statusLiveData.value = 2
                    } else {
                        ToastHelper.showToastById(R.string.default_empty_text)
                    }
                }
            }
        })
    }

    override fun onCleared() {
        // Undoes the EventBus.getDefault().register(this) call made in init.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any UserInfoEvent reloads from offset 0.
     */
    @Subscribe
    fun updateUserMessage(event: UserInfoEvent) {
        loadData(true)
    }
}
