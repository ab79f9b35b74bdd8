/*
 * Holds a type string, a user id and a followed flag. All three are fixed in the constructor and
 * read back only through the getters.
 */
package com.netease.lottery.event;

public class ExpertFollowEvent {
    private final String type;
    private final long userId;
    private final boolean followed;

    public ExpertFollowEvent(String type, long userId, boolean followed) {
        this.type = type;
        this.userId = userId;
        this.followed = followed;
    }

    public String getType() {
        return type;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isFollowed() {
        return followed;
    }
}
