/*
 * Gives Java callers static entry points that pass through to the Flow extension functions
 * updateUI, updateUIStarted and collectInScope. Each returns what that function returns, and the
 * first two return a Job that the caller can cancel.
 */
package com.netease.lottery.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** 按生命周期收集 Flow，见 [updateUI] */
object FlowUtils {
    @JvmStatic
    fun <T> collectWhen(flow: Flow<T>, owner: LifecycleOwner, state: Lifecycle.State, collector: FlowCollector<T>): Job =
        flow.updateUI(owner, state, collector)

    /**
     * Takes no lifecycle state and calls updateUIStarted instead of updateUI.
     */
    @JvmStatic
    fun <T> collectIn(flow: Flow<T>, owner: LifecycleOwner, collector: FlowCollector<T>): Job =
        flow.updateUIStarted(owner, collector)
}

/** 在给定作用域里收集 Flow，见 [collectInScope] */
object FlowUtil {
    @JvmStatic
    fun <T> collectIn(flow: Flow<T>, scope: CoroutineScope, collector: FlowCollector<T>) =
        flow.collectInScope(scope, collector)
}
