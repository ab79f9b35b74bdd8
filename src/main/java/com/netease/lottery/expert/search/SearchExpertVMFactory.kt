/*
 * Builds SearchExpertVM with a category type, which the default no-argument factory cannot supply.
 */
package com.netease.lottery.expert.search

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@StabilityInferred(parameters = 0)
class SearchExpertVMFactory(private val categoryType: Int): ViewModelProvider.NewInstanceFactory()  {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass and always returns SearchExpertVM.
        return SearchExpertVM(categoryType) as T
    }
}
