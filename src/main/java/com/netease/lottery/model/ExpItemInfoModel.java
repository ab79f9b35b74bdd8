/*
 * Expert-list row that adds isNewer, firstChar and weight to ExpAllItemModel; its toString prints
 * only these three and none of the inherited fields.
 */
package com.netease.lottery.model;

/**
 * 文件描述： 专家列表 Item
 */

public class ExpItemInfoModel extends ExpAllItemModel {
    public int isNewer;
    public String firstChar;
    public String weight;


    @Override
    public String toString() {
        return "ExpItemInfoModel{" +
                "firstChar='" + firstChar + '\'' +
                ", weight='" + weight + '\'' +
                ", isNewer=" + isNewer +
                '}';
    }
}
