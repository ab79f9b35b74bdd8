/*
 * Runs one QQ share and reports how it ended. start passes a QQData as the "share_object" extra,
 * and onCreate reads it, builds a parameter bundle from shareType and hands it to the Tencent SDK.
 * The SDK result comes back through onActivityResult into shareListener. Each outcome is reported
 * to ShareCallbackManager with platform code 4, and the activity then finishes itself one second
 * later through the shared handler and finishRunnable.
 */
package com.netease.lottery.share.impl.qq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.netease.lottery.manager.ToastHelper;
import com.netease.lottery.util.UserUtil;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import app.share2.ShareAction;
import app.share2.ShareCallbackManager;

public class QQShareActivity extends Activity {

    private QQData shareData;

    public static void start(Activity activity, QQData data) {
        Intent intent = new Intent(activity, QQShareActivity.class);
        intent.putExtra("share_object", data);
        activity.startActivity(intent);
    }

    /**
     * Complete, cancel and error each notify ShareCallbackManager and schedule finishRunnable
     * after delayMillis. Warnings only show a toast and do not finish the activity.
     */
    private final IUiListener shareListener = new IUiListener() {
        @Override
        public void onCancel() {
            ShareCallbackManager.getInstance().notifyCancel(4);
            handler.postDelayed(finishRunnable, delayMillis);
        }

        @Override
        public void onComplete(Object result) {
            ShareCallbackManager.getInstance().notifyComplete(4);
            handler.postDelayed(finishRunnable, delayMillis);
        }

        @Override
        public void onError(UiError error) {
            ShareCallbackManager.getInstance().notifyError(4);
            handler.postDelayed(finishRunnable, delayMillis);
        }

        @Override
        public void onWarning(int code) {
            switch (code) {
                case -19: {
                    ToastHelper.showToast("onWarning: 请授权手Q访问分享的文件的读取权限!");
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Uses the remote imageUrl first and falls back to the locally saved share image path only
     * when imageUrl is empty. When both are empty the bundle carries only the image type.
     */
    private Bundle buildImageParams() {
        String path = ShareAction.getShareImagePath();

        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE,
                QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        if (!TextUtils.isEmpty(shareData.imageUrl)) {
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, shareData.imageUrl);
        } else if (!TextUtils.isEmpty(path)) {
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, path);
        }
        return params;
    }

    /**
     * Builds a link card: title, summary and target URL go in as given, and the image follows the
     * same rule as buildImageParams (remote first, local path second).
     */
    private Bundle buildNewsParams() {
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE,
                QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, shareData.title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareData.content);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareData.webpageUrl);
        if (!TextUtils.isEmpty(shareData.imageUrl)) {
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, shareData.imageUrl);
        }
        if (!TextUtils.isEmpty(shareData.imageUrl)) {
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, shareData.imageUrl);
        } else if (!TextUtils.isEmpty(ShareAction.getShareImagePath())) {
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL,
                    ShareAction.getShareImagePath());
        }
        return params;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without this forward the SDK result never reaches shareListener, so no outcome is
        // reported and the activity does not finish itself.
        Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareData = getIntent().getParcelableExtra("share_object");
        // A missing extra finishes the activity quietly, without notifying ShareCallbackManager.
        if (null == shareData) {
            finish();
            return;
        }
        Tencent.setIsPermissionGranted(true);
        // The file provider authority is the package name plus ".fileProvider", so
        // "com.example.app" becomes "com.example.app.fileProvider".
        Tencent qq = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext(), getPackageName()+".fileProvider");
        Bundle params = null;
        // shareType: 1 = image, 0 = web page
        switch (shareData.shareType) {
            case 1:
                params = buildImageParams();
                break;
            case 0:
                params = buildNewsParams();
                break;
        }
        // Any shareType other than 0 or 1 leaves params null and takes the error path, so the
        // caller still gets an error notification and the activity still finishes.
        if (null == params) {
            shareListener.onError(null);
        } else {
            qq.shareToQQ(this, params, shareListener);
        }
    }

    int delayMillis = 1000;
    Handler handler = new Handler();

    /**
     * Skips finish when the activity is already finishing, so repeated callbacks do not finish it
     * twice.
     */
    Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            if (!UserUtil.isActivityFinishing(QQShareActivity.this)) {
                finish();
            }
        }
    };

}
