/*
 * Sends login-page analytics through LogReportSdk.track. Every public method calls trackEvent with
 * a fixed event name, an event type of click or show, and a module name, adding a type key and
 * value where the event has one.
 */
package com.netease.lottery.login

import com.netease.lottery.logreport.LogReportSdk

/**
 * 登录页相关埋点。异常吞掉，不影响登录流程。
 */
object LoginTracker {
    /**
     * type names what value means; trackLoginClick(true), for instance, sends type login_type with
     * value email.
     */
    private fun trackEvent(eventName: String, eventType: String, module: String, type: String?, value: Any?) {
        try {
            // A linked map keeps the keys in the order page_name, module, type, value.
            val params = linkedMapOf<String, Any>()
            params["page_name"] = "login"
            params["module"] = module
            // A null type or value is left out of the map, as trackGetCodeClick and the dialog
            // events do.
            type?.let { params["type"] = it }
            value?.let { params["value"] = it }
            LogReportSdk.track(eventName, params, eventType)
        } catch (_: Throwable) {
        }
    }

    /** 点击登录按钮 */
    @JvmStatic
    fun trackLoginClick(isEmail: Boolean) {
        trackEvent("login_click", "click", "login_button", "login_type", if (isEmail) "email" else "phone")
    }

    /** 点击获取验证码 */
    @JvmStatic
    fun trackGetCodeClick() {
        trackEvent("get_code_click", "click", "phone_login", null, null)
    }

    /** 切换登录方式 */
    @JvmStatic
    fun trackLoginType(type: String) {
        trackEvent("switch_login_type", "click", "switch_login_type", "login_type", type)
    }

    /** 第三方登录 */
    @JvmStatic
    fun trackThirdPartyLogin(channel: String) {
        trackEvent("third_party_login", "click", "third_party", "channel", channel)
    }

    /** 勾选协议 */
    @JvmStatic
    fun trackAgreementCheck(checked: Boolean) {
        // The Boolean is sent boxed as the value, not as text.
        trackEvent("agreement_check", "click", "agreement", "checked", checked)
    }

    /** 打开服务条款(false)或隐私政策(true) */
    @JvmStatic
    fun trackAgreementClick(privacy: Boolean) {
        trackEvent("agreement_click", "click", "agreement", "page", if (privacy) "privacy" else "service")
    }

    /** 忘记密码 */
    @JvmStatic
    fun trackForgetPassword() {
        trackEvent("forget_password", "click", "email_login", "page", "forget_password")
    }

    /** 手机号注册 */
    @JvmStatic
    fun trackPhoneRegister() {
        trackEvent("phone_register", "click", "email_login", "page", "phone_register")
    }

    /** 上行短信解锁弹窗 */
    @JvmStatic
    fun trackSmsDialog() {
        trackEvent("sms_unlock_dialog", "show", "dialog", null, null)
    }

    /** 带帮助链接的错误弹窗 */
    @JvmStatic
    fun trackErrorDialog() {
        trackEvent("error_dialog", "show", "dialog", null, null)
    }

    /** 解绑手机号提示弹窗 */
    @JvmStatic
    fun trackUnbindPhoneDialog() {
        trackEvent("unbind_phone_dialog", "show", "dialog", null, null)
    }
}
