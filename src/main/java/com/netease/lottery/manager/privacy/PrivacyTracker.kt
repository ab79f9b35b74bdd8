package com.netease.lottery.manager.privacy

import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient

/**
 * Tells the server that a kind of personal information was used (2: camera / photos), so the
 * collected-information list can show it. The reply is not used.
 */
class PrivacyTracker {
    companion object {
        @JvmStatic
        fun report(type: Int) {
            RetrofitClient.getApiService().updatePermissionLog(type, type)
                .enqueue(object : BaseCallback<ApiBaseKotlin<String>>() {
                    override fun onSuccess(result: ApiBaseKotlin<String>?) {}
                })
        }
    }
}
