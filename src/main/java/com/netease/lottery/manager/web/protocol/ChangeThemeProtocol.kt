/*
 * Switches the app between dark and light mode when the page calls "changeTheme", and never
 * answers the callback.
 */
package com.netease.lottery.manager.web.protocol

import androidx.appcompat.app.AppCompatDelegate
import app.protocol.ProtocolCallback
import com.netease.lottery.model.BaseModel
import com.netease.lottery.widget.theme.ThemeHelper

class ChangeThemeProtocol : WebProtocol<ChangeThemeProtocol.Param> {
    override fun getKey(): String {
        return "changeTheme"
    }

    override fun getValueClass(): Class<Param> {
        return Param::class.java
    }

    override fun handle(param: Param?, callback: ProtocolCallback?) {
        // Only the exact string "dark" selects night mode; a null param, a null theme or any other
        // value falls back to light.
        val mode = if (param?.theme == "dark") AppCompatDelegate.MODE_NIGHT_YES
        else AppCompatDelegate.MODE_NIGHT_NO
        ThemeHelper.setUserTheme(mode)
        // The mode is both recorded by ThemeHelper and applied at once as the default night mode.
        AppCompatDelegate.setDefaultNightMode(mode)
    }

    data class Param(
        var theme: String? = null,
    ) : BaseModel()
}
