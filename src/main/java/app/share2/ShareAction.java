/*
 * Base for share channels. share requires login unless type is 5; it saves the content's bitmap to
 * a fixed PNG path in external cache, registers the listener with ShareCallbackManager, then hands
 * off to the subclass's doShare. Without login it opens LoginActivity and registers nothing.
 */
package app.share2;

import android.app.Activity;
import android.graphics.Bitmap;

import com.netease.lottery.app.Lottery;
import com.netease.lottery.login.LoginActivity;
import com.netease.lottery.util.BitmapSaver;
import com.netease.lottery.util.UserUtil;

import java.io.File;

public abstract class ShareAction {
    /*
        分享图片在外部缓存目录中的文件路径
     */
    public static String getShareImagePath() {
        File file = new File(Lottery.getContext().getExternalCacheDir(), "share");
        if (!file.exists()) {
            file.mkdir();
        }
        // The same path is returned on every call, so each share overwrites the previous image.
        return new File(file, "share.png").getAbsolutePath();
    }

    /*
        保存分享图片，没有可用图片时删除旧文件
     */
    public static void saveShareImage(Bitmap bitmap) {
        String shareImagePath = getShareImagePath();
        if (bitmap != null && !bitmap.isRecycled()) {
            //存储数据
            BitmapSaver.save(bitmap, shareImagePath);
        } else {
            // Without deleting it, an image from an earlier share would stay at the fixed path.
            new File(shareImagePath).delete();
        }
    }

    /**
     * 分享
     *
     * @param data 分享内容
     */
    public void share(Activity activity, ShareData data, ShareListener listener, Integer type) {
        // 类型为5时无需登录即可分享
        if (type != null && type == 5 || UserUtil.isLogin()) {
            // The check reads as (type is 5) or logged in, so a null type passes only with a
            // login. The bitmap is saved first so that doShare can read it from getShareImagePath.
            saveShareImage(data.getBitmap());
            //设置回调监听器
            ShareCallbackManager.getInstance().addListener(listener);
            // The listener is registered before doShare, so a result reported during doShare still
            // reaches it.
            doShare(activity, data);
        } else {
            LoginActivity.start(activity);
        }
    }

    // 实际执行分享动作, 由子类实现
    protected abstract void doShare(Activity activity, ShareData data);
}
