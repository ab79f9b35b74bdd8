/*
 * Sends analytics events for the nickname-change form, covering the save and submit clicks, the
 * confirmation dialog being shown and the result prompt after submission. Every method passes
 * fixed page, module and type values to a private helper, which drops null optional fields, sends
 * the map through LogReportSdk and discards any exception.
 */
package com.netease.lottery.my.setting

import com.netease.lottery.logreport.LogReportSdk

object NicknameReport {
    /**
     * 用户昵称修改 - 保存按钮点击
     */
    @JvmStatic
    fun trackSaveClick() {
        track("click_save", "change_nickname", "nickname_form", type = "submit", value = "save")
    }

    /**
     * 用户昵称修改 - 提交按钮点击
     */
    @JvmStatic
    fun trackSubmitClick() {
        track("submit_nickname", "change_nickname", "nickname_form", type = "submit", value = "submit")
    }

    /**
     * 用户昵称修改 - 展示确认弹窗
     */
    @JvmStatic
    fun trackSubmitConfirmShow() {
        // eventType overrides the click default, so the dialog is reported as an exposure rather
        // than a click.
        track("show_submit_confirm", "change_nickname", "nickname_form", type = "submit", value = "show", eventType = "exposure")
    }

    /**
     * 提交后提示弹窗请求结果
     */
    @JvmStatic
    fun trackSubmitResult(failMessage: String?) {
        // value is fixed to "failure"; the message goes into extra_value, and a null message
        // leaves that key out of the map.
        track("show_submit_result", "change_nickname", "nickname_form", type = "result", value = "failure", extraValue = failMessage, eventType = "exposure")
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
