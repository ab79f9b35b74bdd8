/*
 * Builds a CompetitionMainVM for one match id so that a ViewModelProvider can create it with a
 * constructor argument.
 */
package com.netease.lottery.competition.details

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@StabilityInferred(parameters = 0)
class CompetitionMainVMFactory(private val matchId: Long) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        CompetitionMainVM(matchId) as T
}
