package com.netease.lottery.manager.web.protocol

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import callback.ProtocolCallback
import com.netease.lottery.event.UserInfoEvent
import com.netease.lottery.util.OpenNativeActivityUtil
import n9.c_2

class CloseAndToBalanceProtocol(val activity: FragmentActivity?) : WebProtocol<Any> {
    override fun doTransferProtocol(t: Any?, callback: ProtocolCallback?) {
        // Skipped entirely when activity is null, and deferred until the activity reaches CREATED.
        activity?.lifecycleScope?.launchWhenCreated {
            c_2.c().l(UserInfoEvent())
            // The activity is opened before finish(), while this activity is still usable as its
            // context.
            OpenNativeActivityUtil.openNativeActivity(activity, 17, null)
            activity.finish()
        }
    }

    override fun getValueClass(): Class<Any> {
        return Any::class.java
    }

    override fun getKey(): String {
        return "closeAndToBalance"
    }
}
