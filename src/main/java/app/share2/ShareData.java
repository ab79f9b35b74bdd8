/*
 * Content to share: a type, a URL and a bitmap, plus one payload for each target channel.
 * ShareAction.share saves getBitmap before the channel runs.
 */
package app.share2;

import android.graphics.Bitmap;

import app.share.content.ShareContent;
import app.share.content.ShareTextContent;

import com.netease.lottery.share.impl.qq.QQData;
import com.netease.lottery.share.impl.weibo.WeiboData;

/**
 * 待分享的内容
 */
public interface ShareData {
    int getType();

    String getUrl();

    Bitmap getBitmap();

    ShareContent getWxData();

    ShareTextContent getPyqData();

    QQData getQQData();

    WeiboData getWeiboData();
}
