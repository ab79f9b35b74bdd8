/*
 * Hosts the draw-card web page in a bridge web fragment. launch packs a title and a URL built from
 * AppConfig.BASE_URL into arguments and opens this fragment by class name inside
 * FragmentContainerActivity. A bridge call from the page whose action is "getPrize" becomes a
 * DrawPrizeEvent posted on the default EventBus; every other action goes on to the base class
 * handler.
 */
package com.netease.lottery.coupon.card;

import android.content.Context;
import android.os.Bundle;

import com.netease.jsbridge.core.JsCallback;
import com.netease.jsbridge.core.JsMessage;
import com.netease.lottery.app.AppConfig;
import com.netease.lottery.base.BaseBridgeWebFragment;
import com.netease.lottery.base.FragmentContainerActivity;
import com.netease.lottery.event.DrawPrizeEvent;

import org.greenrobot.eventbus.EventBus;

public class DrawCardBridgeWebFragment extends BaseBridgeWebFragment {
    @Override
    public void onJsBridgeCall(JsCallback bridgeWebView, JsMessage message) {
        // Any exception, including a null action, is printed and swallowed here, so it never
        // leaves this method.
        try {
            if (message.action.equals("getPrize")) {
                // The event carries no data, so subscribers decide what getting the prize does.
                EventBus.getDefault().post(new DrawPrizeEvent());
            } else {
                super.onJsBridgeCall(bridgeWebView,message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void launch(Context context) {
        Bundle arguments = new Bundle();
        arguments.putString(KEY_TITLE, "抽卡");
        arguments.putString(KEY_URL, AppConfig.BASE_URL+"vuehtml/drawcard");
        FragmentContainerActivity.launch(context, DrawCardBridgeWebFragment.class.getName(), arguments);
    }
}
