/*
 * List row standing for a list state such as loading, empty or error, chosen by errorStatus from
 * the constants 1 to 7.
 */
package com.netease.lottery.model;

import androidx.annotation.Nullable;

public class ErrorStatusModel extends BaseListModel {

    public int errorStatus;


    public static final int STATUS_NETWORK_ERROR = 1;//网络异常

    public static final int STATUS_NO_DATA = 2;//无数据

    public static final int STATUS_LOADING = 3;//加载中

    public static final int STATUS_NORMAL = 4;

    public static final int STATUS_FILTER_NO_DATA = 5;//筛选过后无数据

    public static final int STATUS_NOT_LOGIN = 6;//未登录状态

    public static final int STATUS_NOT_FOLLOW_EXPERT = 7;//未关注专家

    /**
     * A null id means rows differ only by refreshId and never by errorStatus.
     */
    @Nullable
    @Override
    public String getId() {
        return null;
    }
}
