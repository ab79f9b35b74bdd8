/*
 * FragmentActivity base that routes every onActivityResult to the QQ listener and Weibo SSO
 * handler kept by NEOauth so a pending login can finish. A subclass must override getProduct,
 * whose default throws in onCreate, and NEOauth.createInstance must already have succeeded or
 * getInstance returns null.
 */
package com.netease.oauth;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * 授权页面，新浪和腾讯分别通过onActivityResult回调进行授权操作
 * 需要在manifest中注册
 *
 */
public class OauthFragmentActivity extends FragmentActivity {
    /**
     * Captured in onCreate; static, so every instance shares it.
     */
    private static IUiListener mQQListener;
    private static SsoHandler mSinaSsoHandler;
    private static final String TAG = OauthFragmentActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mQQListener = NEOauth.getInstance(getProduct()).getQQListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mQQListener != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mQQListener);
            OauthLog.d(TAG, "3333");
        }

        // Fetched again each time since every Weibo login replaces the handler; the QQ forward
        // above also runs for each result.
        if ((mSinaSsoHandler = NEOauth.getInstance(getProduct()).getSinaSSOHandler()) != null) {
            OauthLog.d(TAG, "2222");
            mSinaSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    protected String getProduct() {
        throw new RuntimeException("override getProduct!");
    }
}
