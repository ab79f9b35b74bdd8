/*
 * Builds share payloads for one scheme thread from a SchemeDetailModel. The scheme title is the
 * text, the nickname and avatar come from its expertData, and the link points to the thread under
 * AppConfig.wapUrl. A title given to the constructor replaces the resource title in the QQ, WeChat
 * session and Weibo data.
 */
package app.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.share.content.ShareContent
import app.share.content.ShareTextContent
import app.share2.ShareData
import com.netease.lottery.app.AppConfig
import com.netease.lottery.model.SchemeDetailModel
import com.netease.lottery.share.impl.qq.QQData
import com.netease.lottery.share.impl.weibo.WeiboData
import com.netease.lotterynews.R

/**
 * 方案分享数据; [title] replaces the default WeChat title (the group-buy share gives its own).
 */
class SchemeShare(context: Context?, val scheme: SchemeDetailModel?, private val title: String? = null) : ShareData {
    private val res = context?.resources
    private val defaultImage: Bitmap? = res?.let { BitmapFactory.decodeResource(it, R.mipmap.share_default_img) }
    private val nickname = scheme?.expertData?.nickname ?: ""

    /**
     * The title is chosen in this order: the given title, then the resource string with the
     * nickname, then "" when there is no context.
     */
    private fun buildTitle(): String = title ?: res?.getString(R.string.share_wx_scheme_title, nickname) ?: ""

    private fun buildContent(): String = scheme?.title ?: ""

    override fun getQQData(): QQData = QQData().apply {
        title = buildTitle()
        content = buildContent()
        imageUrl = scheme?.expertData?.avatar
        webpageUrl = url
        shareType = type
    }

    override fun getWxData(): ShareContent = ShareContent().apply {
        title = buildTitle()
        content = buildContent()
    }

    override fun getPyqData(): ShareTextContent = ShareTextContent().apply {
        // The timeline text is formatted with both the nickname and the scheme title; without a
        // context it is the scheme title alone.
        title = res?.getString(R.string.share_wx_time_line_scheme_content, nickname, buildContent()) ?: buildContent()
    }

    override fun getWeiboData(): WeiboData = WeiboData().apply {
        webpageUrl = url
        // Title, scheme title and url are joined with no separator.
        content = buildTitle() + buildContent() + url
    }

    override fun getBitmap(): Bitmap? = defaultImage

    /**
     * The path ends in thread/ and the thread id, e.g. thread/1001.
     */
    override fun getUrl(): String = AppConfig.wapUrl + "thread/" + scheme?.threadId

    override fun getType(): Int = 0
}
