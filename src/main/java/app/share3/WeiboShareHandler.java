/*
 * Shares by starting WeiboResponseActivity from the given activity with the share data's
 * Weibo-specific payload.
 */
package app.share3;

import android.app.Activity;

import com.netease.lottery.share.impl.weibo.WeiboResponseActivity;

import app.share2.ShareAction;
import app.share2.ShareData;

public class WeiboShareHandler extends ShareAction {

    @Override
    protected void doShare(Activity activity, ShareData shareData) {
        WeiboResponseActivity.start(activity, shareData.getWeiboData());
    }
}
