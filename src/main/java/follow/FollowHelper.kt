package follow

import android.app.Activity
import com.netease.lottery.event.FollowMatchEvent
import com.netease.lottery.event.FollowMatchItem
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.model.ApiBase
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.util.UserUtil
import org.greenrobot.eventbus.EventBus

/**
 * Follows or unfollows matches; every change is posted as a [FollowMatchEvent].
 */
object FollowHelper {

    const val TYPE_MATCH = "match"

    /** [hasFollowed] is the state before the tap: true unfollows, false/null follows. */
    @JvmStatic
    fun follow(activity: Activity?, hasFollowed: Boolean?, matchInfoId: Number?) {
        val id = matchInfoId?.toLong() ?: return
        if (!UserUtil.isLogin()) {
            LoginActivity.LAUNCHER.start(activity)
            return
        }
        FollowManager.request(TYPE_MATCH, hasFollowed == true, id, object : BaseCallback<ApiBase>() {
            override fun onSuccess(result: ApiBase) {
                EventBus.getDefault().post(FollowMatchEvent(id, hasFollowed != true, true))
            }

            override fun onFailureDetail(code: Int, message: String?) {
                FollowManager.showFailure(code, message)
                EventBus.getDefault().post(FollowMatchEvent(id, hasFollowed == true, false))
            }
        })
    }

    /**
     * Follows ([hasFollowed] false) or unfollows all matches of a comma-separated id list in one
     * request; [onDone] gets the ids the server changed, [showToast] reports a failure.
     */
    @JvmStatic
    fun followMatches(
        matchInfoIds: String?,
        hasFollowed: Boolean,
        onDone: ((List<Long>) -> Unit)?,
        showToast: Boolean,
    ) {
        if (matchInfoIds.isNullOrBlank()) return
        RetrofitClient.getApiService()
            .operateFollowMatches(matchInfoIds, if (hasFollowed) 0 else 1)
            .enqueue(object : BaseCallback<ApiBaseKotlin<List<Long>>>() {
                override fun onSuccess(result: ApiBaseKotlin<List<Long>>) {
                    val ids = result.data.orEmpty()
                    if (ids.isNotEmpty()) {
                        EventBus.getDefault().post(FollowMatchEvent(buildFollowData(ids, !hasFollowed)))
                    }
                    onDone?.invoke(ids)
                }

                override fun onFailureDetail(code: Int, message: String?) {
                    if (showToast) FollowManager.showFailure(code, message)
                }
            })
    }

    @JvmStatic
    fun buildFollowData(matchIds: List<Long>, hasFollow: Boolean): List<FollowMatchItem> =
        matchIds.map { FollowMatchItem(it, hasFollow) }
}
