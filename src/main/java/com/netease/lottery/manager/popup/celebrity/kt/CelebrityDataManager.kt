/*
 * Loads the celebrity ranking list over Retrofit and turns it into the flat item list the adapter
 * draws, reporting state back through the activity's setPageStatus codes. The items list is handed
 * to the adapter in the constructor, mutated in place and followed by notifyDataSetChanged.
 * celebrityList holds the last successful response and decides whether a failure replaces the page
 * or only shows a toast.
 */
package com.netease.lottery.manager.popup.celebrity.kt

import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ApiCelebrityList
import com.netease.lottery.model.BaseModel
import com.netease.lottery.model.CardWhiteBottomModel
import com.netease.lottery.model.CelebrityListModel
import com.netease.lottery.model.ErrorStatusModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.util.UserUtil

class CelebrityDataManager {
    private var activity: CelebrityActivity?
    private val pageSize = 10
    private var adapter: CelebrityListAdapter?
    private var celebrityList:CelebrityListModel? = null
    private val errorStatus = ErrorStatusModel()
    /**
     * The adapter reads this very list, so changes here appear after the notify call in applyData.
     */
    private val items:MutableList<BaseModel> = ArrayList()

    constructor(activity: CelebrityActivity, adapter: CelebrityListAdapter) {
        this.activity = activity
        this.adapter = adapter
        adapter.setItems(items)
    }

    fun fetchData(refresh: Boolean) {
        // Only before the first successful load does the page switch to loading; later refreshes
        // keep the current list visible.
        if (celebrityList==null) {
            activity?.setPageStatus(3)
        }
        RetrofitClient.getApiService().getCelebrityList().enqueue(object : BaseCallback<ApiCelebrityList>() {

            override fun onFailureMessage(message: String?) {
                // Callbacks can arrive after the screen is gone, so the UI is left untouched then.
                if (UserUtil.isActivityInvalid(activity)) {
                    return
                }
                if (celebrityList==null){
                    activity?.setPageStatus(1)
                }else{
                    ToastHelper.showToast("");
                }
            }

            override fun onSuccess(result: ApiCelebrityList?) {
                if (UserUtil.isActivityInvalid(activity)) {
                    return
                }
                val data = result?.data
                // A response without data shows the blank page, even if an earlier list was on
                // screen.
                if (data == null) {
                    activity?.setPageStatus(2)
                    return
                }
                celebrityList = data
                applyData(data, refresh)
                activity?.setPageStatus(4)
            }
        })
    }

    /**
     * 把网络数据加入到列表中
     *
     * @param data         网络数据
     * @param firstRefresh 是否是初始化刷新
     */
    private fun applyData(data: CelebrityListModel?, firstRefresh: Boolean) {
        if (data != null) {
            try {
                // Items are rebuilt only on a reset load; otherwise the adapter is just notified.
                // Example: two elements, one with 3 experts and one with none, give header, title,
                // 3 experts and bottom card, six items.
                if (firstRefresh) {
                    items.clear()
                    //顶部头图
                    items.add(0, data)

                    data.celebrityListElement?.let { listChildren ->
                        for (celebrityListChildren in listChildren) {
                            if (celebrityListChildren.celebrityListExpert != null && celebrityListChildren.celebrityListExpert!!.isNotEmpty()) {
                                items.add(celebrityListChildren)
                                celebrityListChildren.celebrityListExpert?.let { list ->
                                    //给专家设置所属榜单名称
                                    for (expertModel in list) {
                                        // Each expert is stamped with its ranking's name before
                                        // being added.
                                        expertModel.listName = celebrityListChildren.listName
                                    }
                                    items.addAll(list)
                                }
                            }
                        }
                    }
                    items.add(CardWhiteBottomModel())
                }
                adapter?.notifyDataSetChanged()
            } catch (e: Exception) {
                // An exception leaves items as far as they were built and skips the notify.
                e.printStackTrace()
            }
        }
    }
}
