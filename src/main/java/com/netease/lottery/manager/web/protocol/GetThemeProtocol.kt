/*
 * Answers a web page's "getTheme" request with the app's current theme, reusing Param as the reply
 * object.
 */
package com.netease.lottery.manager.web.protocol

import android.content.Context

import com.netease.lottery.model.BaseModel
import com.netease.lottery.widget.theme.ThemeHelper

import app.protocol.ProtocolCallback

class GetThemeProtocol(private val context: Context?) : WebProtocol<GetThemeProtocol.Param> {

    override fun getValueClass(): Class<Param> {
        return Param::class.java
    }

    override fun handle(param: Param?, callback: ProtocolCallback?) {
        val ret = Param().apply {
            // Night mode maps to "dark" and anything else to "light". The incoming param is
            // ignored.
            theme = if (ThemeHelper.isNightMode(context)) "dark" else "light"
        }
        callback?.onResult(ret)
    }

    override fun getKey(): String {
        return "getTheme"
    }

    data class Param(var theme: String? = null) : BaseModel()
}
