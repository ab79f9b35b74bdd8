/*
 * Opens the question-editing web page for an expert in the default web fragment; the fragment
 * class has no behaviour of its own beyond this companion launcher.
 */
package com.netease.lottery.my.Ask.EditAsk

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.manager.web.fragment.DefaultWebFragment

@StabilityInferred(parameters = 0)
class EditAskFragment : LazyLoadBaseFragment() {
    companion object {
        fun openEditAsk(context: Context?, linkInfo: LinkInfo?, expId: Long?) {
            // The expert id is placed after the #/question/ route on the configured host, and an
            // empty title is passed.
            DefaultWebFragment.launch(context, linkInfo, "", AppConfig.hostUrl + "html/questionAnswer.html?navhidden=1#/question/$expId")
        }
    }
}
