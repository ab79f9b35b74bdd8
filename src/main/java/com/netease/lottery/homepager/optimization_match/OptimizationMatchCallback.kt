/*
 * Turns the optimization-match network response into a value on the shared LiveData. A non-null
 * success is stamped with the success code before it is posted. A failure is wrapped in a new
 * model holding the error code and message, so observers get both outcomes from one source.
 */
package com.netease.lottery.homepager.optimization_match

import androidx.lifecycle.MutableLiveData
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.OptimizationMatchModel
import com.netease.lottery.network.BaseCallback

class OptimizationMatchCallback(private val data: MutableLiveData<ApiBaseKotlin<OptimizationMatchModel>>) :
    BaseCallback<ApiBaseKotlin<OptimizationMatchModel>>() {

    override fun onFailureDetail(code: Int, message: String?) {
        super.onFailureMessage(message)
        val model = ApiBaseKotlin<OptimizationMatchModel>()
        model.code = code
        model.message = message
        data.value = model
        ToastHelper.showToast("")
    }

    override fun onSuccess(result: ApiBaseKotlin<OptimizationMatchModel>?) {
        // A null body posts nothing, so observers get no update for this request.
        if (result == null) {
            return
        }

        result.code = ErrorCodes.successCode
        data.value = result
    }

}
