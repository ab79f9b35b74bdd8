/*
 * List item for a tips entrance: name, description, identifier and a data string.
 */
package com.netease.lottery.model;

public class TipsEntranceModel extends BaseListModel {
    public String name;
    public String desc;
    public String identifier;
    public String data;
}
