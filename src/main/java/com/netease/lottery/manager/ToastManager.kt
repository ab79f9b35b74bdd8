package com.netease.lottery.manager

import androidx.annotation.StringRes

/**
 * The toast calls of the screens, under the names they use; all go to [ToastHelper], which shows
 * one toast at a time and drops a repeat of the same text within a second.
 */
object ToastManager {

    @JvmStatic
    fun show(message: String?) = ToastHelper.showToast(message)

    @JvmStatic
    fun show(@StringRes resId: Int) = ToastHelper.showToastById(resId)

    @JvmStatic
    fun showToast(message: String?) = show(message)

    @JvmStatic
    fun showToast(@StringRes resId: Int) = show(resId)

    @JvmStatic
    fun showText(message: String?) = show(message)



    @JvmStatic
    fun showRes(@StringRes resId: Int) = show(resId)

    @JvmStatic
    fun showResource(@StringRes resId: Int) = show(resId)

    @JvmStatic
    fun showTextRes(@StringRes resId: Int) = show(resId)

    @JvmStatic
    fun showToastRes(@StringRes resId: Int) = show(resId)

}
