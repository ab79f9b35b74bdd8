/*
 * Sets a MutableLiveData value from any thread. On the main thread it calls setValue directly;
 * from other threads it posts setValue to a Handler on the main looper, created on first use, so
 * the update always runs on the main thread.
 */
package com.netease.lottery.util

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

object MainThreadLiveData {
    val instance: MainThreadLiveData
        get() = this

    private var mainHandler: Handler? = null

    private fun <T> postToMain(mld: MutableLiveData<T>, d: T?) {
        if (mainHandler == null) {
            mainHandler = Handler(Looper.getMainLooper())
        }
        mainHandler?.post {
            mld.setValue(d)
        }
    }

    fun <T> setValueSafely(mld: MutableLiveData<T>?, d: T?) {
        if (mld == null) {
            return
        }
        if (Thread.currentThread() === Looper.getMainLooper().thread) {
            mld.setValue(d)
        } else {
            postToMain(mld, d)
        }

    }


}
