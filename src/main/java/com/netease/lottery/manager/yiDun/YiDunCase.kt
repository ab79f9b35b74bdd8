/*
 * List item model carrying one optional case name, null by default.
 */
package com.netease.lottery.manager.yiDun

import com.netease.lottery.model.BaseListModel

data class YiDunCase(
    var caseName:String? = null
):BaseListModel()
