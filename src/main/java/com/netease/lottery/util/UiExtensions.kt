/*
 * Provides UI helpers: collecting flows in a given scope or a lifecycle-bound scope, converting dp
 * to px with the system display metrics, and trimming trailing zeros from decimal strings.
 */
package com.netease.lottery.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

fun <T> Flow<T>.collectInScope(scope: CoroutineScope, collector: FlowCollector<T>) {
    scope.launch { collect(collector) }
}

fun Context.findActivity(): Activity? = getActivity()

// dp转px
val Float.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

val Int.dp: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics).toInt()

fun String.trimZero(): String {
    var s = this
    // Strings without a dot are returned as is, so 100 keeps its zeros.
    if (s.isEmpty() || s.indexOf(".") < 0) {
        return s
    }
    // Trailing zeros go first and then a lone dot: 1.500 becomes 1.5, and 2.000 becomes 2. and
    // then 2.
    s = s.replace(Regex("0*$"), "")
    return s.replace(Regex("\\.$"), "")
}

fun <T> Flow<T>.updateUI(lifecycleOwner: LifecycleOwner, minActiveState: Lifecycle.State, collector: FlowCollector<T>): Job {
    return lifecycleOwner.lifecycleScope.launch {
        // Collects only while the lifecycle is at least minActiveState. catch logs upstream errors
        // but not ones thrown by the collector, and the returned Job lets callers cancel early.
        flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState).catch { e ->
            LogUtil.error("FlowError", "Flow<T>.updateUI Error  ", e)
        }.collect(collector)
    }
}

fun <T> Flow<T>.updateUIStarted(lifecycleOwner: LifecycleOwner, collector: FlowCollector<T>) = this.updateUI(lifecycleOwner, Lifecycle.State.STARTED, collector)
