/*
 * Empty list placeholder row; getId returns null, so it has no item identity.
 */
package com.netease.lottery.model;

public class HomePagerPlaceModel extends BaseListModel {
    @Override
    public String getId() {
        return null;
    }
}
