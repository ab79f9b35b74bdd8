/*
 * Response payload wrapping the TestEntity rows that TestFragment loads into its list.
 */
package com.netease.lottery.test

import com.netease.lottery.model.BaseListModel

data class TestBase(
        var dataList:List<TestEntity>? = null
):BaseListModel()
