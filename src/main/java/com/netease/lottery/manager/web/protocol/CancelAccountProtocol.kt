package com.netease.lottery.manager.web.protocol

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import callback.ProtocolCallback
import com.netease.lottery.event.ExitAccountEvent
import n9.c_2

class CancelAccountProtocol(val activity: FragmentActivity?) : WebProtocol<Any> {

    override fun doTransferProtocol(t: Any?, callback: ProtocolCallback?) {
        // Does nothing when activity is null; the block waits until the activity is at least
        // CREATED.
        activity?.lifecycleScope?.launchWhenCreated {
            // The event is handed to c_2.c().l before finish().
            c_2.c().l(ExitAccountEvent())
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
