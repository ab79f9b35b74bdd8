/*
 * Entrance item with image, participant count and URL; it reports no id.
 */
package com.netease.lottery.model;

public class TcmEntranceModel extends BaseListModel {

    public String img; // 入口图片
    public int participants; // 总参与人数
    public String url; //URL

    @Override
    public String getId() {
        return null;
    }
}
