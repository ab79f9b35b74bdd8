/*
 * Wraps one nullable live string, which defaults to empty.
 */
package com.netease.lottery.model

data class NanoWebView(
        var live:String? =""
): BaseModel()
