/*
 * Lets a web page turn the hosting activity's swipe-back gesture on or off through the "gesture"
 * key, deferring the change until the activity's lifecycle reaches at least CREATED.
 */
package com.netease.lottery.manager.web.protocol

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.netease.lottery.base.SwipeBackBaseActivity
import com.netease.lottery.model.BaseModel

import app.protocol.ProtocolCallback

class GestureProtocol(val activity: FragmentActivity?) : WebProtocol<GestureProtocol.Param> {

    override fun getValueClass(): Class<Param> {
        return Param::class.java
    }

    override fun handle(param: Param?, callback: ProtocolCallback?) {
        // Nothing happens if the activity is null or is not a SwipeBackBaseActivity after the cast
        // below. launchWhenCreated suspends the block while the lifecycle is below CREATED.
        activity?.lifecycleScope?.launchWhenCreated {
            val activity = this@GestureProtocol.activity as? SwipeBackBaseActivity
            // Swipe-back stays enabled unless the page explicitly passes enable = false
            activity?.setSwipeBackEnable(param?.enable ?: true)
        }
    }

    override fun getKey(): String {
        return "gesture"
    }

    data class Param(var enable: Boolean? = null) : BaseModel()
}
