/*
 * App update info: download URL, version code and name, a flag for the start animation, and the
 * start and exit dialog texts.
 */
package com.netease.lottery.model;

public class VersionModel extends BaseModel {

    public String apkUrl;
    public int versionCode;
    public String versionName;
    public boolean upVersionWinScore; // 如果true，开始的时间直接播放开始用的动画就可以
    public VersionDialogContent existDialog;
    public VersionDialogContent startDialog;

    /**
     * Starts at 1 unless set.
     */
    public int channelMiniVersionStatus = 1;

    /**
     * Non-static inner class, so each instance is bound to an enclosing VersionModel.
     */
    public class VersionDialogContent extends BaseListModel {
        public String title;
        public String content;
    }
}
