/*
 * Handles each UserModel the flow emits by hiding the fragment's login layout and reloading its
 * data, passing along the fragment's first-load flag.
 */
package com.netease.lottery.homepager.optimization_match

import android.view.View
import com.netease.lottery.model.UserModel
import kotlinx.coroutines.flow.FlowCollector

internal class UserModelCollector(private val fragment: OptimizationMatchZoneFragment) :
    FlowCollector<UserModel> {
    override suspend fun emit(value: UserModel) {
        fragment.binding.loginLayout.visibility = View.GONE
        fragment.refreshDataStatic(fragment.isFirstLoad)
    }
}
