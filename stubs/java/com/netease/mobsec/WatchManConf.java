package com.netease.mobsec;

/**
 * Stand-in for the YiDun risk-control SDK's settings: what it may collect.
 */
public class WatchManConf {
    private boolean collectApk = true;
    private boolean collectSensor = true;

    public boolean isCollectApk() {
        return collectApk;
    }

    public void setCollectApk(boolean collectApk) {
        this.collectApk = collectApk;
    }

    public boolean isCollectSensor() {
        return collectSensor;
    }

    public void setCollectSensor(boolean collectSensor) {
        this.collectSensor = collectSensor;
    }
}
