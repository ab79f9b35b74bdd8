/*
 * News list item; getId returns docid, so items are keyed by document id, which may be null.
 */
package com.netease.lottery.model;

/**
 * 体育新闻
 */
public class NewsMainModel extends BaseListModel {
    public String docid;
    public String imgsrc;
    public String title;
    public String ptime;
    public String source;
    public String url;

    @Override
    public String getId() {
        return docid;
    }
}
