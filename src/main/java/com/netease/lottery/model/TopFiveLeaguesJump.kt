/*
 * Describes a click target as jump type, function-type ID and parameter string.
 */
package com.netease.lottery.model

data class TopFiveLeaguesJump(
    //跳转类型
    var type: Int? = null,
    //功能类型ID
    var jumpTypeId: Int? = null,
    //功能类型参数
    var jumpParam: String? = null,
) : BaseModel() {

}
