/*
 * Publishes a page state that is non-null from creation on.
 */
package com.netease.lottery.base

import androidx.lifecycle.MutableLiveData
import com.netease.lottery.model.PageState

/**
 * 基页状态liveData
 */
class BasePageStateLiveData : MutableLiveData<PageState>() {
    init {
        value = PageState()
    }

    /**
     * 更新页面网络状态
     *
     * @param state 状态
     */
    fun updateNetworkState(state: Int) {
        val pageState = value
        pageState?.networkState = state
        // Setting the mutated object again notifies observers.
        value = pageState
    }
}
