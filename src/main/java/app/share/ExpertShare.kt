/*
 * Builds each channel's share payload for an expert's page from an ExpDetailModel. The title is
 * built from the nickname, the text from the slogan or the description, and the link points to the
 * expert's page under AppConfig.wapUrl. Both the context and the model may be null; the getters
 * then fall back to empty text or the plain nickname.
 */
package app.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.share.content.ShareContent
import app.share.content.ShareTextContent
import app.share2.ShareData
import com.netease.lottery.app.AppConfig
import com.netease.lottery.model.ExpDetailModel
import com.netease.lottery.share.impl.qq.QQData
import com.netease.lottery.share.impl.weibo.WeiboData
import com.netease.lotterynews.R

/**
 * 专家主页分享数据
 */
class ExpertShare(context: Context?, val expert: ExpDetailModel?) : ShareData {
    private val res = context?.resources
    /**
     * Decoded once at construction; null when no context was given.
     */
    private val defaultImage: Bitmap? = res?.let { BitmapFactory.decodeResource(it, R.mipmap.share_default_img) }
    private val nickname = expert?.nickname ?: ""

    private fun buildTitle(): String = res?.getString(R.string.share_wx_exp_title, nickname) ?: nickname

    /**
     * Slogan first, then description; if both are null the text is "".
     */
    private fun buildContent(): String = expert?.slogan ?: expert?.description ?: ""

    override fun getQQData(): QQData = QQData().apply {
        title = buildTitle()
        content = buildContent()
        imageUrl = expert?.avatar
        webpageUrl = url
        shareType = type
    }

    override fun getWxData(): ShareContent = ShareContent().apply {
        title = buildTitle()
        content = buildContent()
    }

    override fun getPyqData(): ShareTextContent = ShareTextContent().apply {
        title = res?.getString(R.string.share_wx_time_line_exp_content, nickname) ?: buildTitle()
    }

    override fun getWeiboData(): WeiboData = WeiboData().apply {
        webpageUrl = url
        // The url goes into the text as well as into webpageUrl; without a context the text is the
        // title followed by the url.
        content = (res?.getString(R.string.share_weibo_exp_content, nickname) ?: buildTitle()) + url
    }

    override fun getBitmap(): Bitmap? = defaultImage

    /**
     * AppConfig.wapUrl followed by expert/ and the user id, so an id of 42 gives a path ending in
     * expert/42.
     */
    override fun getUrl(): String = AppConfig.wapUrl + "expert/" + expert?.userId

    /**
     * 0 is also what getQQData passes on as shareType.
     */
    override fun getType(): Int = 0
}
