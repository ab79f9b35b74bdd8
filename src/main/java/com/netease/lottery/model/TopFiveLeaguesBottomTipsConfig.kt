/*
 * Carries settings for a bottom tips bar keyed by a tips id: text pieces, close behaviour and an
 * optional jump target. By default only the countdown button flag is on; the close rules and
 * jumping start off.
 */
package com.netease.lottery.model

data class TopFiveLeaguesBottomTipsConfig(
    /**
     * tips的id，用来区别页面
     */
    var tipsId: String? = null,

    /**
     * 是否显示倒计时按钮
     */
    var showCountdownBtn: Boolean = true,

    /**
     * 显示的、提前展现的文字
     */
    var tipsTextPrefix: String? = null,

    /**
     * 提示之后的文字
     */
    var tipsTextEnd: String? = null,

    /**
     * 关闭了不显示
     */
    var closeNoShow: Boolean = false,

    /**
     * 今天不再显示
     */
    var closeNoShowToday: Boolean = false,

    /**
     * tips可以点击跳转
     */
    var tipsCanJump: Boolean = false,

    /**
     * tips的跳转信息
     */
    var tipsJump: TopFiveLeaguesJump? = null
) : BaseModel()
