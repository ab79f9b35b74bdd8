/*
 * List item model holding optional text content, null unless set.
 */
package com.netease.lottery.model

data class OptimizationNoDataModel(
        var content:String? = null
):BaseListModel()
