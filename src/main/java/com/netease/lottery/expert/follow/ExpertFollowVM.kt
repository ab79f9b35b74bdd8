/*
 * Holds the follow list's LiveData state and delegates loading to ExpertFollowLoader. refresh
 * calls loadFollows(true) and loadMore calls loadFollows(false). followExperts sends a
 * comma-separated id string. On success it reloads the list and posts a FollowExpertEvent marking
 * each parsed id as followed; on failure it shows a toast.
 */
package com.netease.lottery.expert.follow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.netease.lottery.event.FollowExpertEvent
import com.netease.lottery.event.FollowExpertItem
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.BaseListModel
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.eventbus.EventBus

class ExpertFollowVM : ViewModel() {
    val pageNo = MutableLiveData<Int>()
    val isLoading = MutableLiveData<Boolean>()
    val isRefreshing = MutableLiveData<Boolean>()
    val isEmpty = MutableLiveData<Boolean>()
    val listData = MutableLiveData<CopyOnWriteArrayList<BaseListModel>>()
    /**
     * The loader is created on first use and receives this view model.
     */
    private val helper by lazy { ExpertFollowLoader(this) }
    val followCount get() = helper.getCount()

    fun refresh() {
        helper.loadFollows(true)
    }

    fun loadMore() {
        helper.loadFollows(false)
    }

    fun followExperts(expertIds: String) {
        // The callback runs for every value emitted by the LiveData that followExperts returns.
        helper.followExperts(expertIds).observeForever { success ->
            if (success) {
                // 刷新专家关注列表
                refresh()
                // 发送关注状态变更事件
                val events = mutableListOf<FollowExpertItem>()
                // Entries that are not numbers are dropped, so "12,abc,34" yields items for 12 and
                // 34 only. The event is still posted if no entry parses.
                expertIds.split(",").forEach { expertId ->
                    expertId.toLongOrNull()?.let {
                        events.add(FollowExpertItem(it, true))
                    }
                }
                EventBus.getDefault().post(FollowExpertEvent(events))
            } else {
                ToastHelper.showToast("")
            }
        }
    }
}
