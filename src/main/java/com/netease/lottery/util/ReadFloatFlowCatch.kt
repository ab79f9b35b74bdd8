/*
 * Has the shape of a Flow catch handler. An IOException is printed and replaced by one emitted
 * empty Preferences, so collection goes on, and any other throwable is rethrown.
 */
package com.netease.lottery.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

class ReadFloatFlowCatch {

    suspend operator fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
        if (e is IOException) {
            e.printStackTrace()
            collector.emit(emptyPreferences())
        } else {
            throw e
        }
    }
}
