package follow

import android.app.Activity
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.event.FollowEvent
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ApiBase
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R
import org.greenrobot.eventbus.EventBus

/**
 * Follows or unfollows an expert (or user). The new state is posted as a [FollowEvent] of type
 * "expert" and handed to the listener; a failed request hands the listener the unchanged state.
 */
object FollowManager {

    const val TYPE_EXPERT = "expert"

    interface FollowListener {
        fun onFollowEvent(event: FollowEvent)
    }

    /** [hasFollowed] is the state before the tap: true unfollows, false/null follows. */
    @JvmStatic
    @JvmOverloads
    fun follow(activity: Activity?, hasFollowed: Boolean?, userId: Number?, listener: FollowListener? = null) {
        val id = userId?.toLong() ?: return
        if (!UserUtil.isLogin()) {
            LoginActivity.LAUNCHER.start(activity)
            return
        }
        request(TYPE_EXPERT, hasFollowed == true, id, object : BaseCallback<ApiBase>() {
            override fun onSuccess(result: ApiBase) {
                val event = FollowEvent(hasFollowed != true, id, TYPE_EXPERT)
                EventBus.getDefault().post(event)
                listener?.onFollowEvent(event)
            }

            override fun onFailureDetail(code: Int, message: String?) {
                showFailure(code, message)
                listener?.onFollowEvent(FollowEvent(hasFollowed == true, id, TYPE_EXPERT))
            }
        })
    }

    internal fun request(type: String, unfollow: Boolean, id: Long, callback: BaseCallback<ApiBase>) {
        val api = RetrofitClient.getApiService()
        (if (unfollow) api.unFollowExpertId(id, type) else api.followUser(id, type)).enqueue(callback)
    }

    internal fun showFailure(code: Int, message: String?) {
        if (code == ErrorCodes.failCode) {
            ToastHelper.showToastById(R.string.default_network_error)
        } else {
            ToastHelper.showToast(message)
        }
    }
}
