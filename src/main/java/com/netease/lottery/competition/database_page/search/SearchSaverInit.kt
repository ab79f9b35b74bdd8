/*
 * Initializer that returns a new mutable string state, starting empty, each time it is invoked.
 */
package com.netease.lottery.competition.database_page.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object SearchSaverInit : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
