/*
 * Lets the ViewModel provider build a ChatViewModel holding the match id string, which default
 * no-argument construction cannot supply.
 */
package com.netease.lottery.competition.details.fragments.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ChatVMFactory(private val matchId: String) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ChatViewModel(matchId) as T
    }
}
