/*
 * Handles "closeDialog" by invoking the finish lambda given to the constructor, synchronously and
 * without lifecycle checks, ignoring the parameter and callback.
 */
package com.netease.lottery.manager.web.protocol

import app.protocol.ProtocolCallback
import com.netease.lottery.base.BaseFragment

class CloseDialogProtocol(private val mFragment: BaseFragment, private val finish: () -> Unit) : WebProtocol<Any> {
    override fun handle(t: Any?, callback: ProtocolCallback?) {
        finish.invoke()
    }

    override fun getValueClass(): Class<Any> {
        return Any::class.java
    }

    override fun getKey(): String {
        return "closeDialog"
    }
}
