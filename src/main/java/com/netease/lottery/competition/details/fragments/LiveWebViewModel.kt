/*
 * Relays every non-null message from the app-wide WSLiveData into its own LiveData for a fragment
 * to observe. Its observer is registered with observeForever in init and removed in onCleared.
 */
package com.netease.lottery.competition.details.fragments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.netease.lottery.network.websocket.livedata.WSLiveData
import com.netease.lottery.network.websocket.model.WSModel

class LiveWebViewModel : ViewModel() {
    private var liveData: MutableLiveData<WSModel> = MutableLiveData()
    fun getLiveData(): MutableLiveData<WSModel> {
        return liveData
    }

    private val modelObserver: Observer<WSModel?> = object : Observer<WSModel?> {
        override fun onChanged(model: WSModel?) {
            if (model is WSModel) {
                liveData.value = model
            }
        }
    }

    init {
        // observeForever is used because a ViewModel has no lifecycle owner; without the removal
        // in onCleared, the observer would stay attached to the singleton.
        WSLiveData.instance.observeForever(modelObserver)
    }

    override fun onCleared() {
        super.onCleared()
        WSLiveData.instance.removeObserver(modelObserver)
    }
}
