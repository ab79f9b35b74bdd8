/*
 * Lists the exposure-collection scenes, each carrying a fixed page name, module and type string
 * that callers read from the chosen constant.
 */
package com.netease.lottery.logreport

/**
 * 内容曝光有效采集场景。
 *
 * 每个场景都按模块维度绑定了固定 page_name / module / type。
 */
enum class ItemExposureScene(
    val pageName: String,
    val module: String,
    val type: String
) {
    /**
     * Type values repeat across scenes and the home page has two modules, so only pageName plus
     * module tells scenes apart.
     */
    HOME_CONTENT_FEED(
        pageName = "home",
        module = "content_feed",
        type = "scheme"
    ),
    HOME_EXPERT_AREA(
        pageName = "home",
        module = "expert_area",
        type = "expert"
    ),
    EXPERT_PROFILE_SCHEME_RECORD(
        pageName = "expert_profile",
        module = "scheme_record",
        type = "scheme"
    ),
    COMPETITION_MATCH_LIST(
        pageName = "competition",
        module = "match_list",
        type = "match"
    ),
    NEWS_LIST(
        pageName = "news",
        module = "news_list",
        type = "article"
    )
}
