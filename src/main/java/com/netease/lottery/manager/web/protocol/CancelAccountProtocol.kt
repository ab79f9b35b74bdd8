/*
 * Web-page protocol under the key "cancelAccount" that ignores its parameter and callback, posts
 * an ExitAccountEvent on the default EventBus and then closes the hosting activity.
 */
package com.netease.lottery.manager.web.protocol

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.protocol.ProtocolCallback
import com.netease.lottery.event.ExitAccountEvent
import org.greenrobot.eventbus.EventBus

class CancelAccountProtocol(val activity: FragmentActivity?) : WebProtocol<Any> {

    override fun handle(t: Any?, callback: ProtocolCallback?) {
        // With a null activity nothing runs; otherwise the block waits until the activity's
        // lifecycle is at least CREATED.
        activity?.lifecycleScope?.launchWhenCreated {
            // The event is handed to EventBus.getDefault().post before finish().
            EventBus.getDefault().post(ExitAccountEvent())
            activity.finish()
        }
    }

    override fun getValueClass(): Class<Any> {
        return Any::class.java
    }

    override fun getKey(): String {
        return "cancelAccount"
    }
}
