/*
 * Holds a long dataId, a text string and an int dialogBoxType.
 */
package com.netease.lottery.model;

public class IndexDialogModel extends BaseModel{

    public long dataId;
    public String text;
    public int dialogBoxType;
}
