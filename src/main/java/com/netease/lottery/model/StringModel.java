/*
 * Wraps a single name string so it can be a list item.
 */
package com.netease.lottery.model;

public class StringModel extends BaseListModel {
    public String name;
}
