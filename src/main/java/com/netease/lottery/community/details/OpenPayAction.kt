/*
 * Logs a recharge click and opens the pay screen from the activity behind the context, passing the
 * user's red currency balance.
 */
package com.netease.lottery.community.details

import android.content.Context
import androidx.compose.runtime.State
import com.netease.lottery.community.CommunityTracker
import com.netease.lottery.model.UserModel
import com.netease.lottery.my.MyPay.MyPayActivity
import com.netease.lottery.util.getActivity

class OpenPayAction(private val context: Context, private val userInfo: State<UserModel?>) : () -> Unit {

    override fun invoke() {
        CommunityTracker.clickRecharge()

        val activity = context.getActivity()
        // With no user loaded, the balance passed is 0.0f.
        MyPayActivity.launch(activity, null, userInfo.value?.redCurrency ?: 0.0f)
    }
}
