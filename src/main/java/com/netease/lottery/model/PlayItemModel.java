/*
 * One betting option within a play: id, name, code and float odds.
 */
package com.netease.lottery.model;

public class PlayItemModel extends BaseModel {
    public long playItemId;
    public String playItemName;
    public String playItemCode;
    public float odds;
}
