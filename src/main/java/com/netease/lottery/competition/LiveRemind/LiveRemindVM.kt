/*
 * Posts a live-remind setting to the server and exposes a loading flag while the request runs. The
 * model is turned into a map and enqueued; both callbacks clear loading, and failures show a
 * toast. Success publishes the submitted model to LiveRemindManager's shared live data so
 * observers elsewhere see the new setting.
 */
package com.netease.lottery.competition.LiveRemind

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ApiBase
import com.netease.lottery.model.LiveRemindModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lotterynews.R
import mapper.BeanMapper

class LiveRemindVM : ViewModel() {
    val loading = MutableLiveData<Boolean>()

    // Sends the remind setting; on success publishes the model to LiveRemindManager
    fun submitLiveRemind(model: LiveRemindModel) {
        loading.value = true
        RetrofitClient.getInstance().postLiveRemind(BeanMapper.toMap(model))
            .enqueue(object : BaseCallback<ApiBase>() {
                override fun onFailureDetail(errorCode: Int, message: String?) {
                    loading.value = false
                    // The generic failure code shows a fixed network-error string, while other
                    // codes show the server's message.
                    if (ErrorCodes.failCode == errorCode) {
                        ToastHelper.showToastById(R.string.default_network_error)
                    } else {
                        ToastHelper.showToast(message)
                    }
                }

                override fun onSuccess(result: ApiBase) {
                    loading.value = false
                    ToastHelper.showToast("")
                    LiveRemindManager.remindLiveData.value = model
                }
            })
    }
}
