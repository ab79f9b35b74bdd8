package com.netease.lottery.community.tab

/**
 * Tab 内容的刷新与回到顶部回调。
 */
interface TabRefreshListener {
    /** 刷新当前 Tab 内容 */
    fun onRefresh()
    /** 滚动到顶部 */
    fun scrollToTop()
}
