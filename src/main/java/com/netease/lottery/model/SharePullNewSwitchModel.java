/*
 * Holds one on or off switch for share pull-new.
 */
package com.netease.lottery.model;

public class SharePullNewSwitchModel extends BaseModel {
    //true-开启 false-关闭
    public boolean share_pullNew;
}
