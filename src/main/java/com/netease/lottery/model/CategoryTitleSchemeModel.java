/*
 * List row with a category title and description, compared by refreshId alone because getId stays
 * null.
 */
package com.netease.lottery.model;

public class CategoryTitleSchemeModel extends BaseListModel {
    public String categoryTitleText;
    public String des;

    public CategoryTitleSchemeModel(String categoryTitleText, String des) {
        this.categoryTitleText = categoryTitleText;
        this.des = des;
    }
}
