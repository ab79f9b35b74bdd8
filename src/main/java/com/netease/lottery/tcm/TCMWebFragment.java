/*
 * Hosts a web page over a JS bridge and lets the page take over the back key once it has announced
 * itself. The page's "init" message sets the initialized flag and receives the status bar and
 * screen heights in reply. "finish" closes the host activity, and any other action goes to the
 * base class. Each time the fragment becomes visible the flag is cleared, so back presses use the
 * default handling until the page sends "init" again.
 */
package com.netease.lottery.tcm;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import jsbridge.JsBridge;
import jsbridge.JsMessage;
import com.netease.lottery.base.BaseBridgeWebFragment;
import com.netease.lottery.base.FragmentContainerActivity;
import com.netease.lottery.util.DisplayUtil;

@Deprecated
public class TCMWebFragment extends BaseBridgeWebFragment {

    private boolean initialized = false;

    /**
     * Static count shared by every instance; it goes up on each view creation and down on each
     * destroy.
     */
    private static int instanceCount;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initWebView();

        instanceCount++;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        instanceCount--;
    }

    // 页面初始化后，返回事件交给网页处理
    @Override
    public boolean onBackPressed() {
        if (initialized && webView != null) {
            webView.callJs("onBackPressed()");
            return true;
        }

        return super.onBackPressed();
    }

    @Override
    public void onBridgeMessage(JsBridge callback, JsMessage bridgeCall) {
        // Any exception while handling a message, such as a null action or a missing activity, is
        // caught and printed here.
        try {
            String method = bridgeCall.action;

            if (method.equals("init")) {
                initialized = true;

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("statusBarHeight", DisplayUtil.getStatusBarHeight(getActivity()));
                jsonObject.put("screenHeight", DisplayUtil.getScreenHeight(getActivity()));
                callback.send(jsonObject, bridgeCall.callbackId);
            } else if (method.equals("finish")) {
                getActivity().finish();
            } else {
                super.onBridgeMessage(callback, bridgeCall);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVisible(boolean isFirstVisible) {
        super.onVisible(isFirstVisible);

        initialized = false;
    }

    public static void start(Context context, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        FragmentContainerActivity.start(context, TCMWebFragment.class.getName(), bundle);
    }
}
