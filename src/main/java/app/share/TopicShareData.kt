/*
 * Builds the share payloads for a community article from a TopicInfo. The article title, and its
 * content only when initContentStatus is 0, are copied into the QQ, WeChat, Weibo and moments
 * objects on each getter call. The share link points at the article detail page keyed by topicId.
 * A default bitmap is decoded once, at construction, and serves as the share image.
 */
package app.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.share.content.ShareContent
import app.share.content.ShareTextContent
import app.share2.ShareData
import com.netease.lottery.app.AppConfig
import com.netease.lottery.model.TopicInfo
import com.netease.lottery.share.impl.qq.QQData
import com.netease.lottery.share.impl.weibo.WeiboData
import com.netease.lotterynews.R

/**
 * 文章分享数据构建配置
 */
class TopicShareData(context: Context, private val topicInfo: TopicInfo) : ShareData {
    //默认图片
    private val defaultImage: Bitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.share_default_img)

    /**
     * 标题
     */
    private fun buildTitle(): String {
        // A missing title becomes an empty string rather than null.
        return topicInfo.title ?: ""
    }

    /**
     * 简介
     */
    private fun buildContent(): String {
        // Any other status, including null, gives an empty summary, so the Weibo text is just the
        // link and the moments title is empty.
        return if (topicInfo.initContentStatus != null &&
                topicInfo.initContentStatus == 0
        ) {
            topicInfo.content ?: ""
        } else {
            ""
        }
    }


    /**
     * QQ分享数据
     */
    override fun getQQData(): QQData {
        return QQData().apply {
            title = buildTitle()
            content = buildContent()
            imageUrl = "https://cdn.example/thread/20211101/ipKp6M.png"
            webpageUrl = url
            shareType = type
        }
    }

    override fun getWxData(): ShareContent {
        return ShareContent().apply {
            title = buildTitle()
            content = buildContent()
        }
    }

    override fun getWeiboData(): WeiboData {
        return WeiboData().apply {
            webpageUrl = url
            content = buildContent() + url
        }
    }

    override fun getBitmap(): Bitmap {
        return defaultImage
    }

    override fun getUrl(): String {
        // A topicId of 42 yields hostUrl followed by
        // offline/communityarticledetail.html?topicId=42.
        return AppConfig.hostUrl + "offline/communityarticledetail.html?topicId=" +
                topicInfo.topicId
    }

    override fun getType(): Int {
        return 0
    }

    override fun getPyqData(): ShareTextContent? {
        return ShareTextContent().apply {
            title = buildContent()
        }
    }
}
