/*
 * Fetches the number-lottery tab model over the network and publishes status code, loading flag
 * and data through three LiveData fields for the screen to observe. loadData cancels any earlier
 * request before starting a new one, and it runs again whenever a login or purchase event arrives
 * on the EventBus. The view model registers with the bus in init, and onCleared unregisters it and
 * cancels the pending call, so that pairing must stay intact.
 */
package com.netease.lottery.numLottery.main_tab

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.event.PurchaseThread
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.NumLotteryTabModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.util.MainThreadLiveData
import com.netease.lotterynews.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call

class NumLotteryVM : ViewModel() {
    private var call: Call<ApiBaseKotlin<NumLotteryTabModel>>? = null

    val statusLiveData: MutableLiveData<Int> = MutableLiveData()
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val dataLiveData: MutableLiveData<NumLotteryTabModel> = MutableLiveData(null)

    init {
        EventBus.getDefault().register(this)
    }

    fun loadData() {
        // status codes: 3 loading, 1 network error, 5 loaded
        if (dataLiveData.value == null) {
            // The full-page loading status is used only before any data exists; on a refresh the
            // old data stays on screen and loadingLiveData is set to false instead.
            statusLiveData.value = 3
        } else {
            loadingLiveData.value = false
        }
        // Cancelling before replacing the field keeps at most one request in flight from this view
        // model.
        call?.cancel()
        call = RetrofitClient.getApi().getNumLotteryTab()
        call?.enqueue(object : BaseCallback<ApiBaseKotlin<NumLotteryTabModel>>() {

            override fun onFailureMessage(message: String?) {
                // The call cancelled in onCleared ends here too; the screen is gone, so no toast.
                if (call?.isCanceled == true) return
                loadingLiveData.value = true
                // With data already shown, a failed refresh only sets the loading flag and keeps
                // the old data, with no error status and no toast.
                if (dataLiveData.value == null) {
                    MainThreadLiveData.setValueSafely(statusLiveData, 1)
                    ToastHelper.showToastById(R.string.default_network_error)
                }
            }

            override fun onSuccess(data: ApiBaseKotlin<NumLotteryTabModel>?) {
                loadingLiveData.value = true
                // Status 5 is set even when the response body or its data is null, so dataLiveData
                // may stay null after a success.
                MainThreadLiveData.setValueSafely(statusLiveData, 5)
                dataLiveData.value = data?.data
            }
        })
    }

    override fun onCleared() {
        // Pairs with the registration in init; without it the bus would keep calling this cleared
        // instance.
        EventBus.getDefault().unregister(this)
        call?.cancel()
    }

    /**
     * Delivered on the main thread, so loadData can set the LiveData values directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPurchaseThread(event: PurchaseThread) {
        loadData()
    }
}
