/*
 * Free plan response whose data holds its NewsModel list inside the inner News model.
 */
package com.netease.lottery.model;

import java.util.List;

public class ApiFreePlansList extends ApiListBase<NewsModel> {

    public News data;

    @Override
    public List<NewsModel> getListData(boolean isRefresh) {
        // data must be non-null; a null news list is returned as null.
        return data.news;
    }

    public class News extends BaseListModel {
        public List<NewsModel> news;
    }
}
