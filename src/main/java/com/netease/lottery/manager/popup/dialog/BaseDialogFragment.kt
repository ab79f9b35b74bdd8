package com.netease.lottery.manager.popup.dialog

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.netease.lottery.manager.popup.Popup

/**
 * Base of the app's dialog fragments. A dialog built with a manager and tag shows itself at once;
 * as a [Popup] it reports its showing and dismissal to the popup queue, with the listener slots
 * used the way [PopupDialog] uses them (the "show" slot hears the dismissal).
 */
open class BaseDialogFragment() : DialogFragment(), Popup {

    private var mManager: FragmentManager? = null
    private var mTag: String? = null
    private var dismissCallback: Popup.OnPopupShowListener? = null
    private var showCallback: Popup.OnPopupDismissListener? = null

    constructor(manager: FragmentManager?, tag: String?) : this() {
        showDialog(manager, tag)
    }

    private var shown = false

    /** Shows the dialog in [manager] under [tag], unless it is already shown or the manager is gone. */
    fun showDialog(manager: FragmentManager?, tag: String?) {
        mManager = manager
        mTag = tag
        if (manager == null || manager.isDestroyed || isAdded || shown) return
        try {
            show(manager, tag)
        } catch (e: IllegalStateException) {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        }
        shown = true
        showCallback?.onDismiss(this)
    }

    /** Like [showDialog], but also after the manager's state was saved (the commit may then be lost). */
    fun safeShow(manager: FragmentManager?, tag: String?) {
        mManager = manager
        mTag = tag
        if (manager == null || manager.isDestroyed || isAdded || shown) return
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        shown = true
        showCallback?.onDismiss(this)
    }

    /** The manager the dialog was last shown in. */
    fun getManager(): FragmentManager? = mManager

    override fun addShowListener(listener: Popup.OnPopupShowListener) {
        dismissCallback = listener
    }

    override fun addDismissListener(listener: Popup.OnPopupDismissListener) {
        showCallback = listener
    }

    override fun show() {
        if (shown) showCallback?.onDismiss(this) else showDialog(mManager, mTag)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        shown = false
        dismissCallback?.onShow(this)
    }
}
