/*
 * Share request from a web page: kind, title, text, image with its source type and page link.
 */
package com.netease.lottery.model;

public class ShareFromWebModel extends BaseModel {
    //分享的类型
    public int type;
    public int shareType;
    public String title;
    public String content;
    public String image;
    public String webpageUrl;
    public int imageType; //图片来源
}
