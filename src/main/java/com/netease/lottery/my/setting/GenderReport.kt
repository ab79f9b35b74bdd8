/*
 * Sends analytics events for the gender-change page, routing each public method through a private
 * helper that puts page_name, module and the non-null optional fields into a map and hands them to
 * LogReportSdk as a click event, ignoring any thrown exception.
 */
package com.netease.lottery.my.setting

import com.netease.lottery.logreport.LogReportSdk

object GenderReport {
    /**
     * 设置性别点击（女/男）
     */
    @JvmStatic
    fun trackSexOptionClick(male: Boolean) {
        // For example, male = true sends value "male" and false sends "female"; type and
        // extra_value are not included.
        track("click_sex_option", "change_sex", "gender_selection", value = if (male) "male" else "female")
    }

    /**
     * 性别页返回
     */
    @JvmStatic
    fun trackBackClick() {
        track("click_back", "change_sex", "page", value = "back")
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
