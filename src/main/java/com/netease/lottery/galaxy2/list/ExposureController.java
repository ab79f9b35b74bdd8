/*
 * A thin front for one list page. It owns an ExposureManager built on the same host and forwards
 * the lifecycle, cache and attach or detach calls to it unchanged. sendRefreshEvent builds a
 * ListRefreshEvent from the host's page info and sends it, doing nothing when the host is null.
 */
package com.netease.lottery.galaxy2.list;

import android.view.View;

public class ExposureController {

    private ExposureManager manager;
    private ExposureManager.ExposureHost host;

    public ExposureController(ExposureManager.ExposureHost host) {
        this.host = host;
        manager = new ExposureManager(host);
    }

    public void sendRefreshEvent(boolean direction, boolean autoType, String refreshType) {
        if (host == null) {
            return;
        }
        // Inside the event, direction true becomes "down" and autoType true becomes "auto".
        ListRefreshEvent event = new ListRefreshEvent(host.getPageInfo(), direction, autoType, refreshType);
        event.send();
    }

    public void createCache() {
        manager.createCache();
    }

    public void releaseCache() {
        manager.releaseCache();
    }

    public void onResume() {
        manager.onResume();
    }

    public void onPause() {
        manager.onPause();
    }

    public void detachView(View itemView) {
        manager.detachView(itemView);
    }

    public void attachView(View itemView) {
        manager.attachView(itemView);
    }
}
