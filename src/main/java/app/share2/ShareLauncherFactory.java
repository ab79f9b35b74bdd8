package app.share2;

import android.app.Activity;

import com.netease.lottery.share.impl.qq.QQShareActivity;

import app.share.content.WeChatShareHandler;
import app.share.image.ImageSaver;
import app.share3.WeiboShareHandler;

/**
 * Gives the share action of one channel: 1 Weibo, 2 WeChat session, 3 WeChat timeline, 4 QQ,
 * 5 save the image to the gallery. Other values give null.
 */
public class ShareLauncherFactory {
    public static ShareAction create(int type) {
        switch (type) {
            case 1:
                return new WeiboShareHandler();
            case 2:
                return new WeChatShareHandler(true);
            case 3:
                return new WeChatShareHandler(false);
            case 4:
                return new ShareAction() {
                    @Override
                    protected void doShare(Activity activity, ShareData data) {
                        QQShareActivity.start(activity, data.getQQData());
                    }
                };
            case 5:
                return new ImageSaver();
            default:
                return null;
        }
    }

    public static ShareAction createInterface(int type) {
        return create(type);
    }
}
