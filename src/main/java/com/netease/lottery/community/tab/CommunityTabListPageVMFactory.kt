/*
 * Builds a CommunityTabListPageVM for a given type and parent state. It ignores modelClass, so it
 * must only be asked for that class.
 */
package com.netease.lottery.community.tab

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CommunityTabListPageVMFactory(
    private val type: String,
    private val parentPageState: CommunityTabVM.PageState?,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CommunityTabListPageVM(type, parentPageState) as T
    }
}
