/*
 * Holds the settings for a dialog: a background image with an optional click target, a "go to pay"
 * button, a countdown, an agreement checkbox with clickable links, show-once and once-per-day
 * flags, and the texts for the success dialog after purchase. Only payBtnUrl and payBtnText carry
 * explicit @SerializedName keys, and both match their field names.
 */
package com.netease.lottery.model

import com.google.gson.annotations.SerializedName

/**
 * The defaults leave the pay button, countdown and agreement shown; jump, bottom-tips and
 * show-once flags are off; every text, URL, list and the background type are null.
 */
data class TopFiveLeaguesDialogConfig(
    //弹窗ID
    var dialogId: String? = null,
    //背景图片地址
    var backgroundUrl: String? = null,
    //背景是否可跳转
    var backgroundCanJump: Boolean = false,
    //背景点击跳转
    var backgroundJump: TopFiveLeaguesJump? = null,
    //是否常驻"去支付"按钮
    var showPayBtn: Boolean = true,
    //"去支付"按钮链接
    @SerializedName("payBtnUrl")
    var payBtnUrl: String? = null,
    //"去支付"按钮文案
    @SerializedName("payBtnText")
    var payBtnText: String? = null,
    //是否展示倒计时
    var showCountdown: Boolean = true,
    //倒计时背景图片地址
    var countdownBackgroundUrl: String? = null,
    //是否展示协议勾选
    var showAgreement: Boolean = true,
    //协议文案
    var agreementText: String? = null,
    //协议文案中可点击的超链接
    var agreementLinks: List<AgreementLink>? = null,
    //关闭弹窗后是否展示底部提示
    var showBottomTipsAfterClose: Boolean = false,
    //是否只展示一次
    var showOnce: Boolean = false,
    //是否同一天只展示一次
    var showOnceTodayDay: Boolean = false,
    //购买成功后弹窗配置：标题
    var successDialogTitle: String? = null,
    //购买成功后弹窗配置：提示
    var successDialogMessage: String? = null,
    //购买成功后弹窗配置：按钮文案
    var successDialogBtnText: String? = null,
    //未勾选协议提示
    var agreementRequiredToast: String? = null,
    //背景类型
    var backgroundType: Int? = null,
) : BaseModel() {

}
