package router

import android.app.Activity
import com.netease.lottery.base.FragmentContainerActivity

/**
 * Redirect type 1000: opens the app's test page (com.netease.lottery.test.TestFragment), where an
 * H5 address and its parameters are entered and opened, and the local logs are read or cleared.
 */
object Router {
    @JvmStatic
    fun open(activity: Activity) {
        FragmentContainerActivity.startFragment(activity, "com.netease.lottery.test.TestFragment", null)
    }
}
