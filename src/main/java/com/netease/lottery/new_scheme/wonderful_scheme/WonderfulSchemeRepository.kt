/*
 * Sends one request for an expert's plans in a league and exposes its outcome as a new LiveData on
 * each call. ExpPlanCallback fills that LiveData with the response marked as a success, or with a
 * body that holds only the failure code and message.
 */
package com.netease.lottery.new_scheme.wonderful_scheme

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.ExpPlanModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient

class WonderfulSchemeRepository {
    fun fetchExpPlans(expertId: Long, expertWonderfulLeagueId: Long): LiveData<ApiBaseKotlin<List<ExpPlanModel>>> {
        var data = MutableLiveData<ApiBaseKotlin<List<ExpPlanModel>>>()
        RetrofitClient.getApiService().getExpertWonderfulPlans(expertId, expertWonderfulLeagueId)
            .enqueue(ExpPlanCallback(data))
        return data
    }

    class ExpPlanCallback(private var data: MutableLiveData<ApiBaseKotlin<List<ExpPlanModel>>>) :
        BaseCallback<ApiBaseKotlin<List<ExpPlanModel>>>() {
        override fun onSuccess(result: ApiBaseKotlin<List<ExpPlanModel>>?) {
            // A missing result or missing data writes nothing, so observers of this LiveData never
            // get a value for this request.
            if (result == null || result.data == null) {
                return
            }
            // The code is overwritten so that the view model's successCode check accepts any body
            // that arrived with data.
            result.code = ErrorCodes.successCode
            data.value = result
        }

        override fun onFailureDetail(code: Int, message: String?) {
            super.onFailureDetail(code, message)
            // The failure is wrapped so the view model can tell it apart by its code. Its data
            // stays unset.
            data.value = ApiBaseKotlin<List<ExpPlanModel>>().apply {
                this.code = code
                this.message = message
            }
        }
    }
}
