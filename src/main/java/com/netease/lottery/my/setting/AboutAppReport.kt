/*
 * Sends analytics events for the about-app page: each public method fixes the event name, page,
 * module, type and value, and the private track helper builds the parameter map and passes it to
 * LogReportSdk, swallowing any exception so tracking never disturbs the caller.
 */
package com.netease.lottery.my.setting

import com.netease.lottery.logreport.LogReportSdk

object AboutAppReport {
    /**
     * 打开协议点击事件
     */
    @JvmStatic
    fun trackAgreementOpen(type: String) {
        track("open_agreement", "about_app", "agreement", type = type, value = "view")
    }

    /**
     * 关于页面icp点击事件
     */
    @JvmStatic
    fun trackIcpOpen() {
        track("open_icp", "about_app", "icp", type = "filing", value = "view")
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
            // Keys whose argument is null are left out of the map rather than sent empty.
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
