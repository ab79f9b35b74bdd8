/*
 * A news list entry holding ids, author nickname, title, publish time, source and link.
 */
package com.netease.lottery.model;

/**
 * 竞彩资讯
 */
public class NewsModel extends BaseListModel {
    public String id;
    public String nickname;
    public String docId;
    public String title;
    public String ptime;
    public String source;
    public String url;
}
