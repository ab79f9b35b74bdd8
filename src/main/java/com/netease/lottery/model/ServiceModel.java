/*
 * Represents one service entry in a list, with id, name, icon link, and new and trial flags.
 */
package com.netease.lottery.model;

public class ServiceModel extends BaseListModel {
    /**
     * 服务id
     */
    public long id;
    /**
     * 服务名
     */
    public String name;
    /**
     * 图标链接
     */
    public String iconUrl;
    public boolean newFlag;
    /**
     * 试用标识
     */
    public boolean trialFlag;


    @Override
    public String getId() {
        // Builds the string by concatenation; id 42 gives "42".
        return "" + id;
    }
}
