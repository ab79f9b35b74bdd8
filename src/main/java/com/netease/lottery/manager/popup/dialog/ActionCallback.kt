/*
 * Single no-argument callback interface for signalling that an action happened.
 */
package com.netease.lottery.manager.popup.dialog

interface ActionCallback {
    fun onAction()
}
