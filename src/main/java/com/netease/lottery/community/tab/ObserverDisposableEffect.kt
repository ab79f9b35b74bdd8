/*
 * Wraps a lifecycle observer as a DisposableEffect result, so disposing the effect detaches that
 * observer from the owner's lifecycle.
 */
package com.netease.lottery.community.tab

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 销毁时移除生命周期观察者
 */
internal class ObserverDisposableEffect(private val owner: LifecycleOwner, private val observer: LifecycleObserver) :
    DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
