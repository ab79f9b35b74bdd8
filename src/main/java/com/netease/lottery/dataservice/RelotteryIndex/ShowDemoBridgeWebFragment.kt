/*
 * Opens a bridge web page inside FragmentContainerActivity. start packs the title and URL into the
 * arguments under the keys web_title and web_view_key.
 */
package com.netease.lottery.dataservice.RelotteryIndex

import android.content.Context
import android.os.Bundle
import com.netease.lottery.base.BaseBridgeWebFragment
import com.netease.lottery.base.FragmentContainerActivity

/**
 * Web page that demonstrates a data model (opened from the data-service pages).
 */
class ShowDemoBridgeWebFragment : BaseBridgeWebFragment() {

    companion object {
        fun start(context: Context?, title: String?, url: String?) {
            // Does nothing without a context or with a null or empty URL; a null title is still
            // passed on.
            if (context == null || url.isNullOrEmpty()) return
            val arguments = Bundle()
            arguments.putString("web_title", title)
            arguments.putString("web_view_key", url)
            FragmentContainerActivity.launch(context, ShowDemoBridgeWebFragment::class.java.name, arguments)
        }
    }
}
