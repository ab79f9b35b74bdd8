/*
 * Supplies AiSchemeListVM instances carrying the expert id and type given to the factory.
 */
package com.netease.lottery.expert.ai_exp_info.scheme

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AiSchemeListVMFactory(private val mExpId: Long, private val mType: Int) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested class is ignored, so this cast holds only when AiSchemeListVM is
        // requested.
        return AiSchemeListVM(mExpId, mType) as T
    }
}
