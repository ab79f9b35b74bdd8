/*
 * Loads the my page model. refresh() starts a coroutine in viewModelScope that calls
 * getMyPageFunctions through requestSuspend. pageState holds the result; it starts as null and is
 * replaced only when the response code equals ErrorCodes.successCode.
 */
package com.netease.lottery.my

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.model.ApiBaseKt
import com.netease.lottery.model.MyPageModel
import com.netease.lottery.network.requestSuspend
import com.netease.lottery.util.LogUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MyVM : ViewModel() {
    private val tag = "MyVM"

    val pageState = MutableStateFlow<MyPageModel?>(null)

    fun refresh() {
        LogUtil.log(tag, "==Start==>${Thread.currentThread().name}")
        // The work is tied to viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            LogUtil.log(tag, "==Start==>${Thread.currentThread().name}")
            val resp: ApiBaseKt<MyPageModel> = requestSuspend { getMyPageFunctions() }
            // Any other code leaves pageState unchanged, so observers keep the last successful
            // model, or null before the first success.
            if (resp.code == ErrorCodes.successCode) {
                pageState.value = resp.data
            }
        }
    }
}
