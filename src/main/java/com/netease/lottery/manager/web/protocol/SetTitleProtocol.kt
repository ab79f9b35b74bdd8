/*
 * Sets the web view's title from a page request, deferring the assignment to the fragment's
 * lifecycle scope.
 */
package com.netease.lottery.manager.web.protocol

import androidx.lifecycle.lifecycleScope
import com.netease.lottery.manager.web.fragment.BaseNEWebFragment
import com.netease.lottery.model.BaseModel
import com.netease.sdk.h5default.DefaultWebView
import app.protocol.ProtocolCallback

class SetTitleProtocol(private val mFragment: BaseNEWebFragment, private val vDefaultWebView: DefaultWebView) : WebProtocol<SetTitleProtocol.Param> {
    override fun getValueClass(): Class<Param> {
        return Param::class.java
    }

    override fun handle(param: Param?, callback: ProtocolCallback?) {
        // A missing param or null title leaves the current title unchanged.
        if (param?.title == null) return
        // launchWhenCreated holds the block until the fragment is at least CREATED, so the title
        // is never set before then.
        mFragment.lifecycleScope.launchWhenCreated {
            vDefaultWebView.title = param.title
        }
    }

    override fun getKey(): String = "setTitle"

    data class Param(var title:String?=null):BaseModel()
}
