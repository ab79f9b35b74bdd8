/*
 * Opens a native screen at the web page's request through OpenNativeActivityUtil, and can finish
 * the hosting activity afterwards.
 */
package com.netease.lottery.manager.web.protocol

import android.app.Activity

import com.netease.lottery.base.LinkInfo
import com.netease.lottery.model.BaseModel
import com.netease.lottery.util.OpenNativeActivityUtil

import app.protocol.ProtocolCallback

class OpenNativeActivityProtocol(private val activity: Activity?) : WebProtocol<OpenNativeActivityProtocol.Param> {

    override fun getValueClass(): Class<Param> {
        return Param::class.java
    }

    override fun handle(param: Param?, callback: ProtocolCallback?) {
        // A missing type is passed as 0, while param and linkInfo go through as given, possibly
        // null.
        OpenNativeActivityUtil.openNativeActivity(
            activity,
            param?.type ?: 0,
            param?.param,
            param?.linkInfo
        )
        // Only an explicit closeable = true finishes the activity, after the native screen has
        // been requested. Null or false leaves it open.
        if (param?.closeable == true) {
            activity?.finish()
        }
    }

    override fun getKey(): String {
        return "openNativeActivity"
    }

    data class Param(
        var type: Int? = null,
        var param: String? = null,
        var linkInfo: LinkInfo? = null,
        var closeable: Boolean? = null
    ) : BaseModel()
}
