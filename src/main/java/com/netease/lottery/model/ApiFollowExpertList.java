/*
 * Response that passes its FollowExpertModel list straight to the list base; isRefresh has no
 * effect.
 */
package com.netease.lottery.model;

import java.util.List;

/**
 * {code:xxx,message：xxxx, data:[]}
 *
 */
public class ApiFollowExpertList extends ApiListBase<FollowExpertModel> {
    public List<FollowExpertModel> data;

    @Override
    public List<FollowExpertModel> getListData(boolean isRefresh) {
        return data;
    }
}
