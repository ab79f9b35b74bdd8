/*
 * Starts an asynchronous request and returns a new, empty LiveData at once; the callback fills it
 * later with either the result or an error model, so each call gets its own LiveData.
 */
package com.netease.lottery.homepager.optimization_match

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.OptimizationMatchModel
import com.netease.lottery.network.RetrofitClient

/**
 * 请求优选赛事数据
 */
class OptimizationMatchRepository {
    fun loadOptimizationMatch(): LiveData<ApiBaseKotlin<OptimizationMatchModel>> {
        val data = MutableLiveData<ApiBaseKotlin<OptimizationMatchModel>>()
        RetrofitClient.getApi().getOptimizationMatch()
            .enqueue(OptimizationMatchCallback(data))
        return data
    }
}
