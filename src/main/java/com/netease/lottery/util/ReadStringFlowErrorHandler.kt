/*
 * Recovers from failures while reading a Preferences flow. An IOException is printed and replaced
 * by a single empty Preferences, so readers fall back to their defaults.
 */
package com.netease.lottery.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

class ReadStringFlowErrorHandler {

    suspend operator fun invoke(
        downstream: FlowCollector<Preferences>,
        throwable: Throwable
    ) {
        if (throwable is IOException) {
            throwable.printStackTrace()
            downstream.emit(emptyPreferences())
        } else {
            // Any other throwable propagates unchanged.
            throw  throwable
        }
    }
}
