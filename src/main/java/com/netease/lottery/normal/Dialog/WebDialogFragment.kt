/*
 * Web fragment that adds a close-dialog protocol to the inherited ones; invoking it dismisses the
 * parent only when that parent is a WebDialog.
 */
package com.netease.lottery.normal.Dialog

import com.netease.lottery.manager.web.fragment.TransparentWebFragment
import com.netease.lottery.manager.web.protocol.CloseDialogProtocol

class WebDialogFragment : TransparentWebFragment() {
    override fun registerProtocols() {
        super.registerProtocols()
        registerProtocol(CloseDialogProtocol(this) { (this.parentFragment as? WebDialog)?.dismiss() })
    }
}
