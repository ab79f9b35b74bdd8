/*
 * Appends resize query parameters to image URLs that contain one of the keys from
 * SwitchManager.getNosImgKeys(), and returns other URLs unchanged. withSize looks for a matching
 * key. It then either completes an existing imageView segment or adds a new one, using
 * toQueryString to build the thumbnail part.
 */
package com.netease.lottery.util

import com.netease.lottery.manager.SwitchManager

/**
 * 图片url
 */
class ImageUrl(private val url: String?) {

    companion object {
        fun toQueryString(w: Int, h: Int): String {
            // Both sizes zero means no resizing, so nothing is added; (200, 0) gives
            // thumbnail=200x0&tostatic=0 and (200, 100) gives thumbnail=200z100&tostatic=0.
            if (w == 0 && h == 0) {
                return ""
            }
            return StringBuilder()
                .append("thumbnail=")
                .append(w)							// 图片宽
                .append(if (w != 0 && h != 0) "z" else "x")				// 图片宽、高分隔符
                .append(h)									// 图片高
                .append("&tostatic=0")
                .toString()
        }
    }

    fun withSize(w: Int, h: Int): String? {
        var result = url ?: return null
        //特殊图片拼接参数
        var i = 0
        val nosKays = SwitchManager.getNosImgKeys()
        while (i < nosKays.size) {
            if (result.contains(nosKays[i])) {
                break
            }
            i++
        }
        // i stays below the size only when a key matched.
        if (i < nosKays.size) {
            if (result.contains("imageView")) {
                // 是否结尾
                if (result.endsWith("imageView")) {
                    result = "$result&" + toQueryString(w, h)
                } else if (result.endsWith("imageView&")) {
                    result += toQueryString(w, h)
                }
            } else {
                // For example, a.jpg?x=1 becomes a.jpg?x=1&imageView&thumbnail=... .
                result += (if (result.contains("?")) "&" else "?") + "imageView&" + toQueryString(w, h)
            }
        }
        return result
    }


    override fun equals(other: Any?): Boolean {
        if (other !is ImageUrl) {
            return false
        }
        return this === other || url == other.url
    }

    override fun hashCode(): Int {
        // A constant hash keeps equal URLs hashing alike.
        return 1
    }


}
