/*
 * Mutable holder for one feedback reply (content, fid and time), returned in lists by
 * Galaxy.getReplyByFeedBackIds.
 */
package com.netease.galaxy;

import java.util.Date;

public class FeedbackReplyBean {
    private String content;
    private String fid;
    private Date time;

    public FeedbackReplyBean() {
    }

    /**
     * Arguments come in time, fid, content order, unlike the field declarations. A call with fid
     * and content swapped still compiles, because both are Strings.
     */
    public FeedbackReplyBean(Date replyTime, String replyFid, String replyContent) {
        this.time = replyTime;
        this.fid = replyFid;
        this.content = replyContent;
    }

    public String getContent() {
        return this.content;
    }

    public String getFid() {
        return this.fid;
    }

    public Date getTime() {
        return this.time;
    }

    public void setContent(String str) {
        this.content = str;
    }

    public void setFid(String str) {
        this.fid = str;
    }

    public void setTime(Date date) {
        this.time = date;
    }
}
