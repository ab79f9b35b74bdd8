/*
 * Receives WeChat pay results: onCreate and onNewIntent pass the incoming intent to the SDK API
 * object, which calls onResp back on this activity. For a pay response, codes -1 and -2 show a
 * message and close at once, and unknown codes just close. Code 0 asks the app's server for the
 * trade result, using the response's extData as tradeId. A PayEvent is posted on the EventBus only
 * when that server call succeeds, and both outcomes of the call close the activity.
 */
package com.netease.lotterynews.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.lottery.event.PayEvent;
import com.netease.lottery.manager.ToastHelper;
import com.netease.lottery.model.ApiBase;
import com.netease.lottery.network.BaseCallback;
import com.netease.lottery.network.RetrofitClient;
import com.netease.lottery.util.LogUtil;
import com.netease.lotterynews.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;
    private Context mContext;

    /**
     * Runs asynchronously, so onResp returns with the activity still open; each callback branch
     * finishes it.
     */
    private void getResultFromMyService(String tradeId) {
        Map<String, String> map = new HashMap<>();
        map.put("tradeId", tradeId);
        RetrofitClient.getApiService().getPayResult(map).enqueue(new BaseCallback<ApiBase>() {
            @Override
            public void onFailureMessage(String message) {
                ToastHelper.showToast("");
                WXPayEntryActivity.this.finish();
            }

            @Override
            public void onSuccess(ApiBase tApiBase) {
                LogUtil.log("onSuccess pay--",tApiBase.message);
                ToastHelper.showToast("");
                EventBus.getDefault().post(new PayEvent(3));
                WXPayEntryActivity.this.finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "");
        api.handleIntent(getIntent(), this);
        mContext = this;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent current when this instance is reused for a
        // new result.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.log(TAG, "onPayFinish, errCode = " + resp.errCode);

        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayResp payResp = (PayResp)resp;
            switch (resp.errCode){
                case -1:
                    ToastHelper.showToast("");
                    finish();
                    break;
                case -2:
                    ToastHelper.showToastById(R.string.user_cancel);
                    finish();
                    break;
                // Client-side success is not final here; the server lookup decides whether
                // PayEvent is posted.
                case 0:
                    getResultFromMyService(payResp.extData);
                    break;
                default:
                    finish();
                    break;
            }
        }
    }
}
