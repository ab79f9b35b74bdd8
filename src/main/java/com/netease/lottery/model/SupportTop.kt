/*
 * Holds one ranked user's avatar, nickname, popularity and rank; every mutable field defaults to
 * null.
 */
package com.netease.lottery.model

data class SupportTop(
    var avatar : String? = null,
    var nickname : String? = null,
    var popularity : Int? = null,
    var rank : Int? = null,
    var userId : Int? = null
):BaseModel() {

}
