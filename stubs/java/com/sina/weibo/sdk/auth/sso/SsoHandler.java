// Stand-in for the old Weibo SDK's SsoHandler (not in the served Weibo SDK 11): there is no Weibo SSO to hand
// requests to here, so an authorization answers onError at once and no result ever comes back.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;

public class SsoHandler {
    public static final int ERROR_SSO_NOT_AVAILABLE = -1;

    public SsoHandler(Activity activity) {
    }

    public void authorize(WbAuthListener listener) {
        listener.onError(new UiError(ERROR_SSO_NOT_AVAILABLE, "Weibo SSO is not available", null));
    }

    /** Hands an activity result to the pending authorization; there never is one. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
