/*
 * Handles responses that the WeChat SDK delivers to this activity. A send-message response is
 * mapped by result code to the share callback manager's success, fail or other notification. Any
 * other response, or a null one, goes to the parent auth handler.
 */
package com.netease.lotterynews.wxapi;

import com.netease.oauth.WXAuthHandleActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import app.share2.ShareCallbackManager;

public class WXEntryActivity extends WXAuthHandleActivity {
    public static final String TAG = "WXEntryActivity";

    @Override
    public void onResp(BaseResp resp) {
        if (resp != null) {
            if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        ShareCallbackManager.getInstance().notifySuccess(ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX);
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        ShareCallbackManager.getInstance().notifyFail(ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX);
                        break;
                    default:
                        ShareCallbackManager.getInstance().notifyOther(ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX);
                        break;
                }
            } else {
                super.onResp(resp);
            }
        } else {
            super.onResp(resp);
        }
        // Reached on every path, so the activity closes after each response, whether this class or
        // the parent handled it.
        finish();
    }

}
