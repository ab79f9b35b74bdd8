/*
 * Opens a notice's url in DefaultWebFragment when invoked. A null notice passes a null url.
 */
package com.netease.lottery.community.tab

import android.content.Context
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.Notice

class NoticeUrlOpener(val context: Context, val notice: Notice?) : () -> Unit {
    override fun invoke() {
        DefaultWebFragment.launchWithoutLink(
            context,
            null,
            notice?.url,
        )
    }
}
