/*
 * Filter option made of a Long code, a name and an int type id.
 */
package com.netease.lottery.model;

public class ArticleFilterVo extends BaseModel {
    public Long code;
    public String name;
    public int typeId;
}
