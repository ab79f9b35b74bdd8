/*
 * Holds one activity entry: id, image URL, abstract, redirect link and type, and title. toString
 * renders every field into one readable string.
 */
package com.netease.lottery.model;

public class ActivityModel extends BaseModel {
    public long activityPlazaId;
    public String imgUrl;
    public String majorAbstract;
    public String redirectLink;
    public int redirectType;
    public String title;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the numeric id and redirect type are not,
        // so a null string prints as 'null'.
        return "ActivityModel{" +
                "activityPlazaId=" + activityPlazaId +
                ", imgUrl='" + imgUrl + '\'' +
                ", majorAbstract='" + majorAbstract + '\'' +
                ", redirectLink='" + redirectLink + '\'' +
                ", redirectType=" + redirectType +
                ", title='" + title + '\'' +
                '}';
    }
}
