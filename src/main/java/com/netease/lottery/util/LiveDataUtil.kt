/*
 * Passes through to MainThreadLiveData.setValueSafely, with the same nullable LiveData and value.
 */
package com.netease.lottery.util

import androidx.lifecycle.MutableLiveData

/** Other name of [MainThreadLiveData]. */
object LiveDataUtil {
    @JvmStatic
    fun <T> setValue(liveData: MutableLiveData<T>?, value: T) = MainThreadLiveData.setValueSafely(liveData, value)
}
