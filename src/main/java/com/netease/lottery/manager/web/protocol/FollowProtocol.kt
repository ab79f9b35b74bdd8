/*
 * Follows or unfollows an expert on the page's "followExpert" call and returns the resulting id
 * and follow state through the callback. If the user is not logged in, the request is parked and
 * the login screen opens. A later LoginEvent on EventBus either retries the request or drops it.
 * Bus registration follows the fragment's view lifecycle.
 */
package com.netease.lottery.manager.web.protocol

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.protocol.ProtocolCallback
import com.netease.lottery.event.FollowEvent
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.web.fragment.BaseNEWebFragment
import com.netease.lottery.model.BaseModel
import com.netease.lottery.util.UserUtil
import follow.FollowManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FollowProtocol(private val fragment: BaseNEWebFragment) :
    WebProtocol<FollowProtocol.Param> {

    data class Param(
        var expertId: Long? = null,
        var hasFollow: Boolean? = null,
    ) : BaseModel()

    private val observer = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun registerEventBus() {
            EventBus.getDefault().register(this@FollowProtocol)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun unregisterEventBus() {
            EventBus.getDefault().unregister(this@FollowProtocol)
        }
    }

    init {
        fragment.viewLifecycleOwner.lifecycle.addObserver(observer)
    }

    override fun getKey(): String {
        return "followExpert"
    }

    override fun getValueClass(): Class<Param> {
        return Param::class.java
    }

    override fun handle(param: Param?, callback: ProtocolCallback?) {
        requestFollow(param, callback)
    }

    /**
     * Only the latest callback is kept, and the follow listener reads this field when the result
     * comes back, so a newer request's callback receives the answer instead of an older one's.
     */
    private var callback: ProtocolCallback? = null

    // Request kept while the user logs in, retried on a successful login.
    private var pendingParam: Param? = null

    private fun requestFollow(param: Param?, callback: ProtocolCallback?) {
        // Both expertId and hasFollow must be non-null; otherwise nothing is done and the callback
        // is never answered.
        param?.expertId?.let { expertId ->
            param.hasFollow?.let { hasFollow ->
                this.callback = callback
                // This is cleared first so that a retry started from onLoginEvent cannot be
                // replayed again on a later login.
                this.pendingParam = null
                if (UserUtil.isLogin()) {
                    FollowManager.follow(fragment.activity, hasFollow, expertId,
                        object : FollowManager.FollowListener {
                            override fun onFollowEvent(event: FollowEvent) {
                                this@FollowProtocol.callback?.onResult(
                                    Param(event.id, event.hasFollow)
                                )
                            }
                        })
                } else {
                    // The current page's link info is handed to the login screen.
                    LoginActivity.LAUNCHER.start(
                        fragment.context,
                        fragment.pageInfo.createLinkInfo()
                    )
                    pendingParam = param
                }
            }
        }
    }

    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        // A true login result replays the parked request with the stored callback; any other value
        // drops the request without answering the callback.
        when (event.isLogin) {
            true -> {
                pendingParam?.let {
                    requestFollow(it, this.callback)
                }
            }
            else -> {
                pendingParam = null
            }
        }
    }
}
