/*
 * Shares a webpage link or an image to WeChat, to a chat when toSession is true and to the
 * timeline otherwise. doShare checks that the client is installed and new enough, registers the
 * app, builds a request from the share data's type and sends it; a failed send, or a type with no
 * builder, is reported to the share callback manager as a failure.
 */
package app.share.content;

import android.app.Activity;
import android.graphics.Bitmap;

import com.netease.lottery.manager.ToastHelper;
import com.netease.lottery.util.BitmapSaver;
import com.netease.lotterynews.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.share2.ShareAction;
import app.share2.ShareCallbackManager;
import app.share2.ShareData;

/**
 * 【微信/朋友圈、微信/好友】
 */
public class WeChatShareHandler extends ShareAction {
    /**
     * Picks the scene for every request and the failure code: 2 for chat, 3 for timeline.
     */
    private boolean toSession;

    public WeChatShareHandler(boolean toSession) {
        this.toSession = toSession;
    }

    /**
     * Prefixes the current epoch milliseconds with the type, e.g. "img" followed by the digits; a
     * null type gives just the digits. Calls within the same millisecond give equal ids.
     */
    private String buildTransactionId(String type) {
        String str;
        if (type == null) {
            str = String.valueOf(System.currentTimeMillis());
        } else {
            str = type + System.currentTimeMillis();
        }
        return str;
    }

    @Override
    protected void doShare(Activity ctx, ShareData data) {
        IWXAPI api = WXAPIFactory.createWXAPI(ctx.getApplicationContext(), "YOUR_WECHAT_APP_ID");
        //判断是否安装了微信客户端
        if (!api.isWXAppInstalled()) {
            ToastHelper.showToastById(R.string.wx_not_installed);
            return;
        }
        //判断微信版本是否支持
        int wXAppSupportAPI = api.getWXAppSupportAPI();
        // This minimum level applies whatever toSession is.
        if (wXAppSupportAPI < 0x21020001) {
            //不支持 朋友圈
            ToastHelper.showToastById(R.string.wx_timeline_not_supported);
            return;
        }
        api.registerApp("YOUR_WECHAT_APP_ID");
        SendMessageToWX.Req req = null;
        //1、网络分享链接 2、本地、网络图片
        switch (data.getType()) {
            case 0:
                req = buildWebpageRequest(ctx, data);
                break;
            case 1:
                req = buildImageRequest(ctx, data);
                break;
        }
        //发送分享请求
        boolean sendFlag = false;
        if (req != null) {
            // sendReq returns false when the request could not be handed to WeChat.
            sendFlag = api.sendReq(req);
        }
        if (!sendFlag) {
            //调启微信失败 表示分享失败
            ShareCallbackManager.getInstance().notifyFail(toSession ? 2 : 3);
        }
    }

    public SendMessageToWX.Req buildImageRequest(Activity ctx, ShareData data) {
        Bitmap bmp = data.getBitmap();
        //创建WXImageObject对象，data.bitmap为要分享的图片相对应的Bitmap对象
        WXImageObject imgObj = new WXImageObject(bmp);
        //创建WXMediaMessage对象，thumbData一般为小于32kb的缩略图对象，用于在微信中显示。
        WXMediaMessage msg = new WXMediaMessage(imgObj);
        final int THUMB_SIZE = 150;
        // The thumbnail is forced to 150 by 150 pixels whatever the source aspect ratio, with
        // filtering on.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        msg.thumbData = BitmapSaver.compressToBytes(thumbBmp);
        //唯一标识一个请求
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransactionId("img");
        req.message = msg;
        req.scene = toSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        return req;
    }

    public SendMessageToWX.Req buildWebpageRequest(Activity ctx, ShareData data) {
        //初始化一个WXWebpageObject对象，填写URL
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = data.getUrl();
        //用WXWebpageObject对象初始化一个WXMediaMessage对象，填写标题、描述
        WXMediaMessage msg = new WXMediaMessage(webpage);
        if (toSession) {
            ShareContent wxData = data.getWxData();
            msg.title = wxData.title;
            String des = wxData.content;
            // Descriptions longer than 100 characters are cut to their first 100; a 130-character
            // text keeps characters 0 to 99.
            msg.description = des.length() > 100 ? des.substring(0, 100) : des;
        } else {
            ShareTextContent pyqData = data.getPyqData();
            msg.title = pyqData.title;
            // Timeline shares carry only a title, so the description is empty.
            msg.description = "";
        }
        //设置缩略图
        Bitmap bmp = data.getBitmap();
        // A null or recycled bitmap is skipped, and the message goes out without a thumbnail.
        if (bmp != null && !bmp.isRecycled()) {
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
            msg.thumbData = BitmapSaver.compressToBytes(thumbBmp);
            // A compressed thumbnail over 32 KB (32768 bytes) is dropped, so the link is still
            // shared without an image preview.
            if (msg.thumbData.length > 32 * 1024) {
                //缩略图大小超过了32k
                msg.thumbData = null;
            }
        }
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransactionId("webpage");
        req.message = msg;
        req.scene = toSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        return req;
    }
}
