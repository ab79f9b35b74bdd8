/*
 * Holds a free-area response as two separate lists: plan threads and news items.
 */
package com.netease.lottery.model;

import java.util.List;

public class ApiFreeProject extends BaseModel {
    public List<AttachProjectModel> threads;
    public List<NewsModel> news;
}
