/*
 * One test page: a display name and urls, of which only the first is read.
 */
package com.netease.lottery.test

import com.netease.lottery.model.BaseListModel

data class TestEntity(
        var name:String? = null,
        var url:List<String>? = null
):BaseListModel()
