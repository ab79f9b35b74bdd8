/*
 * Response base whose subclasses expose their payload as a list and are told whether this is a
 * refresh.
 */
package com.netease.lottery.model;

import java.util.List;

public abstract class ApiListBase<M> extends ApiBase {
    public abstract List<M> getListData(boolean isRefresh);
}
