/*
 * Sends news analytics events through LogReportSdk. Each public tracker fixes the event name,
 * event type, page and module for one user action. It passes the varying sport or article id to
 * report, which packs everything into one map. JvmStatic lets Java callers use these as static
 * methods.
 */
package com.netease.lottery.news

import com.netease.lottery.logreport.LogReportSdk

/**
 * 资讯相关埋点统一管理
 */
object NewsTracker {

    // 切换足球、篮球tab
    @JvmStatic
    fun trackSwitchTab(sport: String) {
        report(
            eventName = "switch_tab",
            eventType = "click",
            pageName = "news",
            module = "sport_tab",
            type = "sport",
            value = sport,
            extraValue = null
        )
    }

    // 点击打开文章详情
    @JvmStatic
    fun trackOpenDetail(sport: String, docid: Any?) {
        report(
            eventName = "open_news_detail",
            eventType = "click",
            pageName = "news",
            module = "news_list",
            type = "article",
            value = docid,
            extraValue = sport
        )
    }

    // 浏览文章内容
    @JvmStatic
    fun trackViewContent(docid: Any?) {
        report(
            eventName = "view_content",
            eventType = "view",
            pageName = "news_detail",
            module = "article_content",
            type = "article",
            value = docid,
            extraValue = null
        )
    }

    private fun report(
        eventName: String,
        eventType: String,
        pageName: String,
        module: String,
        type: String?,
        value: Any?,
        extraValue: Any?
    ) {
        // Any Throwable from building or sending the event is caught and dropped, so a tracking
        // failure never reaches the caller.
        try {
            // page_name and module are always set. type, value and extra_value are added only when
            // non-null, so a null docid simply leaves value out of the event.
            val map = mutableMapOf<String, Any>()
            map["page_name"] = pageName
            map["module"] = module
            if (type != null) {
                map["type"] = type
            }
            if (value != null) {
                map["value"] = value
            }
            if (extraValue != null) {
                map["extra_value"] = extraValue
            }
            // eventType goes as the third argument; trackOpenDetail, for example, sends
            // value=docid and extra_value=sport.
            LogReportSdk.track(eventName, map, eventType)
        } catch (_: Throwable) {
        }
    }
}
