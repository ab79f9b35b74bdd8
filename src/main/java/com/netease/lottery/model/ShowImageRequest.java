/*
 * Asks to show an image, carrying only the position to open.
 */
package com.netease.lottery.model;

public class ShowImageRequest extends BaseModel {
    //显示的下标
    public int index;
}
