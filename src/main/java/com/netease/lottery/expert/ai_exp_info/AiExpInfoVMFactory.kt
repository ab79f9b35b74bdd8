package com.netease.lottery.expert.ai_exp_info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Carries the expert id into the ViewModel constructor.
 */
class AiExpInfoVMFactory(private val mExpId: Long) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AiExpInfoVM(mExpId) as T
    }
}
