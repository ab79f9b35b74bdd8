/*
 * Carries phone-binding state for an account; both binding flags default to false but stay
 * nullable.
 */
package com.netease.lottery.model

data class PhoneUserModel(
        //账户
        var account: String? = null,
        //是否表示重新绑定手机 true为重新绑定
        var resetPhone: Boolean? = false,
        //是否表示不绑定手机 true为不绑定
        var unBindPhone: Boolean? = false,
        //不绑定成功后的提示语
        var unBindPhoneMsg: String? = null
) : BaseModel()
