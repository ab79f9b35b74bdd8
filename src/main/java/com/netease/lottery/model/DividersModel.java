/*
 * List row holding one divider text, compared by refreshId alone.
 */
package com.netease.lottery.model;

public class DividersModel extends BaseListModel {

    public String DividersText;

    public DividersModel(String dividersText) {
        this.DividersText = dividersText;
    }
}
