package follow

import com.netease.lottery.event.FollowExpertPushEvent
import com.netease.lottery.model.ApiBase
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient

/**
 * Switches the push notices of followed experts, all at once or one by one. The listener gets the
 * new state, or the unchanged one when the request fails.
 */
object PushSwitchApi {

    interface PushListener {
        fun onPushChanged(event: FollowExpertPushEvent)
    }

    interface FollowPushListener {
        fun onResult(open: Boolean)
    }

    /** [open] is the switch before the tap; the inverse is sent. */
    @JvmStatic
    fun switchFollowPush(open: Boolean, listener: FollowPushListener?) {
        RetrofitClient.getApiService().setFollowExpertPush(!open)
            .enqueue(object : BaseCallback<ApiBase>() {
                override fun onSuccess(result: ApiBase) {
                    listener?.onResult(!open)
                }

                override fun onFailureDetail(code: Int, message: String?) {
                    FollowManager.showFailure(code, message)
                    listener?.onResult(open)
                }
            })
    }

    /** [openPush] is the state before the tap; the inverse is sent. */
    @JvmStatic
    fun togglePush(expertId: Number?, openPush: Boolean, listener: PushListener?) {
        val id = expertId?.toLong() ?: return
        RetrofitClient.getApiService().setChildFollowExpertPush(id, !openPush)
            .enqueue(object : BaseCallback<ApiBase>() {
                override fun onSuccess(result: ApiBase) {
                    listener?.onPushChanged(FollowExpertPushEvent(!openPush, id))
                }

                override fun onFailureDetail(code: Int, message: String?) {
                    FollowManager.showFailure(code, message)
                    listener?.onPushChanged(FollowExpertPushEvent(openPush, id))
                }
            })
    }
}
