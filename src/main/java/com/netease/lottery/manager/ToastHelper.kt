/*
 * Shows short toasts through the application context, cancelling any toast still shown and
 * dropping a message identical to one displayed within the last second.
 */
package com.netease.lottery.manager

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.netease.lottery.app.Lottery

object ToastHelper {

    private var currentToast: Toast? = null

    private val recentMessages = mutableListOf<String>()

    @JvmStatic
    fun showToastById(resId: Int) = showToast(Lottery.getContext().getString(resId))

    @JvmStatic
    fun showToast(message: String?) {
        // Example: "Saved" requested twice 300 ms apart is shown once; after its 1000 ms removal
        // it can show again.
        if (message.isNullOrBlank() || recentMessages.contains(message)) return
        recentMessages.add(message)
        displayToast(message)
    }

    private fun displayToast(message: String) {
        currentToast?.cancel()
        currentToast = Toast.makeText(Lottery.getContext(), message, Toast.LENGTH_SHORT)
            .also { it.show() }
        Handler(Looper.getMainLooper()).postDelayed({
            removeRecent(message)
        }, 1000L)
    }

    private fun removeRecent(message: String) {
        recentMessages.remove(message)
    }

}
