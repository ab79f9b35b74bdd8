/*
 * Handles "closeAndToBalance" by posting a UserInfoEvent, opening the native screen
 * OpenNativeActivityUtil associates with 17, then finishing the hosting activity; the parameter
 * and callback are ignored.
 */
package com.netease.lottery.manager.web.protocol

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.protocol.ProtocolCallback
import com.netease.lottery.event.UserInfoEvent
import com.netease.lottery.util.OpenNativeActivityUtil
import org.greenrobot.eventbus.EventBus

class CloseAndToBalanceProtocol(val activity: FragmentActivity?) : WebProtocol<Any> {
    override fun handle(t: Any?, callback: ProtocolCallback?) {
        // Nothing happens when activity is null; the steps run in order once the lifecycle reaches
        // CREATED, so the new screen is started before finish().
        activity?.lifecycleScope?.launchWhenCreated {
            EventBus.getDefault().post(UserInfoEvent())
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
