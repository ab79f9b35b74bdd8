/*
 * Runs one Weibo share and reports how it ended to ShareCallbackManager with platform code 1.
 * onCreate checks that the Weibo app is installed, reads the WeiboData extra, registers the app
 * and sends a message made of the text and the locally saved share image. The result comes back
 * through onNewIntent into the WbShareCallback methods. pendingCancel makes onDestroy report a
 * cancel whenever no completion or error arrived first, and the paused and stopped flags decide
 * when the activity closes itself.
 */
package com.netease.lottery.share.impl.weibo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;

import com.netease.lottery.app.AppConfig;
import com.netease.lottery.manager.ToastHelper;
import com.netease.lottery.util.LogUtil;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;

import app.share2.ShareAction;
import app.share2.ShareCallbackManager;

public class WeiboResponseActivity extends Activity implements WbShareCallback {

    public static final String TAG = WeiboResponseActivity.class.getSimpleName();
    private WeiboData shareData;

    public static void start(Activity activity, WeiboData data) {
        Intent intent = new Intent(activity, WeiboResponseActivity.class);
        intent.putExtra("share_object", data);
        activity.startActivity(intent);
    }

    private IWBAPI wbApi;

    public WeiboResponseActivity() {
        // Created in the constructor, before onCreate, so wbApi is ready for the install check at
        // the start of onCreate.
        wbApi = WBAPIFactory.createWBAPI(this);
    }

    private boolean stopped = false;
    private boolean paused = false;

    private void sendShareMessage() {

        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.textObject = createTextObject();
        weiboMessage.imageObject = createImageObject();

        wbApi.shareMessage(this, weiboMessage, false);
    }

    @Override
    public void onComplete() {
        pendingCancel = false;
        ShareCallbackManager.getInstance().notifyComplete(1);
    }

    @Override
    public void onError(UiError uiError) {
        pendingCancel = false;
        ShareCallbackManager.getInstance().notifyError(1);
    }

    // Reported as cancelled in onDestroy unless a result arrived first
    private boolean pendingCancel = true;

    @Override
    public void onCancel() {
        pendingCancel = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pendingCancel) {
            ShareCallbackManager.getInstance().notifyCancel(1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing pendingCancel here stops onDestroy from reporting a cancel for a share that
        // never started, so the toast is the only feedback.
        if (!wbApi.isWBAppInstalled()) {
            pendingCancel = false;
            ToastHelper.showToast("您未安装微博APP，不能分享");
            finish();
            return;
        }
        shareData = getIntent().getParcelableExtra("share_object");
        // Unlike the missing-app case, pendingCancel stays true here, so this path is reported as
        // a cancel when the activity is destroyed.
        if (null == shareData) {
            LogUtil.log(TAG, "onCreate: data null");
            finish();
            return;
        }
        AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", AppConfig.getHost(), "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        wbApi.registerApp(this, authInfo);
        sendShareMessage();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the result intent to the SDK, which then calls onComplete, onError or onCancel on
        // this activity.
        wbApi.doResultIntent(intent, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // Being stopped means another screen, such as the Weibo app, covered this one, so
        // returning here ends the share.
        if (stopped) {
            finish();
        }
        // Also finishes the activity if nothing pauses it within 500 ms of resuming, so it does
        // not stay open when no share screen appears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!paused) {
                    finish();
                }
            }
        }, 500);
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
    }

    private ImageObject createImageObject() {
        ImageObject imageObject = new ImageObject();
        String imagePath = ShareAction.getShareImagePath();

        // If the file cannot be decoded into a bitmap, the message still carries an image object,
        // but with no image data set.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (null != bitmap) {
            imageObject.setImageData(bitmap);
        }
        return imageObject;
    }

    private TextObject createTextObject() {
        TextObject textObject = new TextObject();
        textObject.text = shareData.content;
        return textObject;
    }
}
