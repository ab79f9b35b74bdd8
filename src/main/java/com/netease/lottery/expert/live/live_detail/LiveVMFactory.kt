/*
 * Builds a LiveVM bound to one thread id, whatever view model class is requested.
 */
package com.netease.lottery.expert.live.live_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LiveVMFactory(private val threadId: Long) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LiveVM(threadId) as T
    }
}
