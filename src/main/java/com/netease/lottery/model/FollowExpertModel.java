/*
 * Describes one followed expert by id, nickname, avatar and push flag; toString prints all four
 * fields, avatar first.
 */
package com.netease.lottery.model;

public class FollowExpertModel extends BaseModel {

    public long expertId;
    public String nickname;
    public boolean openPush;
    public String avatar;

    @Override
    public String toString() {
        return "FollowExpertModel{" +
                "avatar='" + avatar + '\'' +
                ", expertId=" + expertId +
                ", nickname='" + nickname + '\'' +
                ", openPush=" + openPush +
                '}';
    }
}
