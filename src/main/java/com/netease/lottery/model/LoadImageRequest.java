/*
 * Image load parameters: list index, URL, and target width and height as floats.
 */
package com.netease.lottery.model;

/**
 * 图片加载参数 px
 */
public class LoadImageRequest extends BaseModel {
    public int index;
    public String url;
    public float width;
    public float height;
}
