/*
 * Carries web view toolbar settings (visibility, colors as strings, title), exposed to Java as
 * plain fields through @JvmField.
 */
package com.netease.lottery.model

data class WebViewToolBarModel(
    @JvmField var visible: Boolean = false,//是否显示
    @JvmField var backgroundColor: String? = null,//背景色
    @JvmField var titleColor: String? = null,//标题颜色
    @JvmField var iconColor: String? = null,//图标颜色
    @JvmField var title: String? = null//标题
) : BaseModel()
