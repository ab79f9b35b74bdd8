/*
 * Groups integer network, load and load-more states with a content offset.
 */
package com.netease.lottery.model

data class PageState(
    var networkState: Int = 0,
    var loadFinishState: Int = 0,
    var enableLoadMoreState: Int = 0,
    var contentOffset: Int = 0 // 内容偏移量
) : BaseModel()
