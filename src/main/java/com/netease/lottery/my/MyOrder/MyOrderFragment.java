/*
 * Only its start method is used here; it opens the hosted order page titled "我的订单" in a web
 * fragment.
 */
package com.netease.lottery.my.MyOrder;

import android.app.Activity;

import com.netease.lottery.app.AppConfig;
import com.netease.lottery.base.LinkInfo;
import com.netease.lottery.base.ListBaseFragment;
import com.netease.lottery.manager.web.fragment.DefaultWebFragment;

public class MyOrderFragment extends ListBaseFragment {

    public static void start(Activity activity, LinkInfo linkInfo) {
        DefaultWebFragment.start(activity, linkInfo, "我的订单", AppConfig.HOST_URL + "offline/order.html");
    }
}
