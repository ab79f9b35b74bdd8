/*
 * Carries one head picture's image links and redirect settings, identified in lists by hId.
 */
package com.netease.lottery.model

data class HeadPictureModel(
        // 描述
        var description: String? = null,
        // id
        var hId: Long = 0,
        // 图片链接
        @JvmField var imgUrl: String? = null,
        // 小图片链接
        var littleImgUrl: String? = null,
        // 跳转信息（类型）
        var location: String? = null,
        // 跳转类型
        var redirectType: Int? = null,
        // 跳转链接
        @JvmField var redirectUrl: String? = null,
        // 类型
        @JvmField var type: String? = null

) : BaseListModel() {
    /**
     * The id is hId as a string, so the default hId of 0 gives "0".
     */
    override fun getId(): String {
        return "$hId"
    }
}
