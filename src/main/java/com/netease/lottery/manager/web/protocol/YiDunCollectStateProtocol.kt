/*
 * Handles "setYidunSeniorCollectStatus" with an empty handle, so the Param and callback are
 * ignored, while construction registers an observer on the fragment's view lifecycle that logs its
 * current state on create and destroy.
 */
package com.netease.lottery.manager.web.protocol

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.protocol.ProtocolCallback
import com.netease.lottery.manager.web.fragment.BaseNEWebFragment
import com.netease.lottery.model.BaseModel

class YiDunCollectStateProtocol(private val mFragment: BaseNEWebFragment) :
    WebProtocol<YiDunCollectStateProtocol.Param> {


    /**
     * status is nullable and defaults to false.
     */
    data class Param(var status: Boolean? = false) : BaseModel()

    /**
     * Must stay declared above the init block: Kotlin runs initializers in textual order, so
     * moving init first would hand addObserver a null observer.
     */
    private val mObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun registerEventBus() {
            Log.e("BBBBBBBB", "registerEventBus ${mFragment.viewLifecycleOwner.lifecycle.currentState}")
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun unregisterEventBus() {
            Log.e("BBBBBBBB", "unregisterEventBus ${mFragment.viewLifecycleOwner.lifecycle.currentState}")
        }
    }

    override fun getValueClass(): Class<Param> {
        return Param::class.java
    }

    override fun handle(t: Param?, callback: ProtocolCallback?) { }

    override fun getKey(): String {
        return "setYidunSeniorCollectStatus"
    }

    init {
        // viewLifecycleOwner throws IllegalStateException when the fragment has no view, so
        // construction must happen while the view exists; an observer added late still receives
        // ON_CREATE.
        mFragment.viewLifecycleOwner.lifecycle.addObserver(mObserver)
    }


}
