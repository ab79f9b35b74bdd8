/*
 * Adds a close-dialog protocol on top of the base web protocols; when the page invokes it, the
 * parent TopFiveLeaguesOneYuanDialog, if any, is dismissed.
 */
package com.netease.lottery.manager.popup.dialog

import com.netease.lottery.manager.web.fragment.TransparentWebFragment
import com.netease.lottery.manager.web.protocol.CloseDialogProtocol

class TopFiveLeaguesOneYuanWebFragment : TransparentWebFragment() {
    override fun registerProtocols() {
        super.registerProtocols()

        registerProtocol(CloseDialogProtocol(this) {
            (parentFragment as? TopFiveLeaguesOneYuanDialog)?.dismiss()
        })
    }
}
