/*
 * Builds share payloads from what a web page asked for, a ShareFromWebModel, plus an image the
 * caller already loaded. The model's title, content and url go to each channel, with "" wherever a
 * WeChat or Weibo field would be null. The companion decodes a base64 image string into a Bitmap.
 */
package app.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import app.share.content.ShareContent
import app.share.content.ShareTextContent
import app.share2.ShareData
import com.netease.lottery.model.ShareFromWebModel
import com.netease.lottery.share.impl.qq.QQData
import com.netease.lottery.share.impl.weibo.WeiboData

/**
 * 网页分享数据: what the page's "share" call asks for, with the image it loaded.
 */
class WebShare(context: Context?, private val model: ShareFromWebModel?, private val image: Bitmap?) : ShareData {

    /**
     * The page chooses the share type; it is 0 when there is no model.
     */
    override fun getType(): Int = model?.shareType ?: 0

    override fun getUrl(): String? = model?.webpageUrl

    override fun getBitmap(): Bitmap? = image

    override fun getWxData(): ShareContent = ShareContent().apply {
        title = model?.title ?: ""
        content = model?.content ?: ""
    }

    override fun getPyqData(): ShareTextContent = ShareTextContent().apply { title = model?.title ?: "" }

    override fun getQQData(): QQData = QQData().apply {
        title = model?.title
        content = model?.content
        // Only an image value starting with http is passed to QQ; any other value is left out.
        imageUrl = model?.image?.takeIf { it.startsWith("http") }
        webpageUrl = url
        shareType = type
    }

    override fun getWeiboData(): WeiboData = WeiboData().apply {
        webpageUrl = url
        // Content and url are joined directly: content "Look " and url "u" give "Look u".
        content = (model?.content ?: "") + (url ?: "")
    }

    companion object {
        /** Decodes a base64 image, with or without a "data:image/...;base64," prefix; null if it is no image. */
        @JvmStatic
        fun decodeBase64Bitmap(context: Context?, data: String?): Bitmap? {
            if (data.isNullOrEmpty()) return null
            return try {
                // substringAfter returns the whole string when "base64," is absent, so both forms
                // work: "data:image/png;base64,AAAA" decodes "AAAA".
                val bytes = Base64.decode(data.substringAfter("base64,"), Base64.DEFAULT)
                // Gives null when the bytes are not an image; invalid base64 throws
                // IllegalArgumentException, which the catch turns into null.
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
