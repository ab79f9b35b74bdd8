/*
 * Startup application that passes control to the Tinker loader, which then creates
 * com.netease.lottery.app.Lottery as the delegate application.
 */
package com.netease.lottery.app;

import com.tencent.tinker.loader.app.TinkerApplication;

public class TinkerLottery extends TinkerApplication {
    public TinkerLottery() {
        super(15, "com.netease.lottery.app.Lottery", "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
