/*
 * Closes the activity found behind the given context, doing nothing when getActivity returns null.
 */
package com.netease.lottery.community.details

import android.content.Context
import com.netease.lottery.util.getActivity

class FinishPageAction(
    private val context: Context,
) {

    operator fun invoke() {
        context.getActivity()?.finish()
    }

}
