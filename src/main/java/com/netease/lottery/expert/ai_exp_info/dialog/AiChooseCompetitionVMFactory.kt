/*
 * Creates AiChooseCompetitionVM with the expert id, which the default factory cannot supply,
 * whatever model class is requested.
 */
package com.netease.lottery.expert.ai_exp_info.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AiChooseCompetitionVMFactory(
    private val expId: Long,
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AiChooseCompetitionVM(expId) as T
}
