/*
 * Builds a DatabaseListPageVM for the given sport type and returns it cast to T, whatever
 * modelClass is requested.
 */
package com.netease.lottery.competition.database_page

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DatabaseListPageVMFactory(private val sportType: Int) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DatabaseListPageVM(sportType) as T
    }
}
