/*
 * Builds MyProfileVM with the given userId, whatever view model class is requested.
 */
package com.netease.lottery.my.my_profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MyProfileVMFactory(private val userId: String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MyProfileVM(userId) as T
    }
}
