/*
 * Sends analytics events for the dark-mode settings page: one for choosing light or dark and one
 * for turning follow-system on or off. Both go through a private helper that puts page_name,
 * module and any non-null optional field into a map and sends it through LogReportSdk as a click,
 * swallowing exceptions.
 */
package com.netease.lottery.my.setting.theme_setting

import com.netease.lottery.logreport.LogReportSdk

object DarkModeReport {
    /**
     * 点击切换浅色/深色模式
     */
    @JvmStatic
    fun trackModeSelect(isDark: Boolean) {
        // isDark = true is sent as value "dark" and false as "light"; no type or extra_value is
        // set.
        track(
            eventName = "click_mode_select",
            pageName = "dark_mode_setting",
            module = "mode_select",
            value = if (isDark) "dark" else "light"
        )
    }

    /**
     * 切换是否跟随系统
     */
    @JvmStatic
    fun trackFollowSystemToggle(isEnabled: Boolean) {
        track(
            eventName = "toggle_follow_system",
            pageName = "dark_mode_setting",
            module = "follow_system",
            value = if (isEnabled) "enable" else "disable"
        )
    }

    /**
     * 上报埋点事件，忽略上报过程中的异常
     */
    private fun track(
        eventName: String,
        pageName: String,
        module: String,
        type: String? = null,
        value: Any? = null,
        extraValue: Any? = null,
        eventType: String = "click"
    ) {
        try {
            val params = mutableMapOf<String, Any>("page_name" to pageName, "module" to module)
            if (type != null) {
                params["type"] = type
            }
            if (value != null) {
                params["value"] = value
            }
            if (extraValue != null) {
                params["extra_value"] = extraValue
            }
            LogReportSdk.track(eventName, params, eventType)
        } catch (e: Throwable) {
        }
    }
}
