package com.netease.newad.bo;

import java.io.Serializable;

/**
 * The comment area of an ad: its topic and counts (-1 when the server sent none).
 */
public class Comment implements Serializable {

    private String topic_id;
    private int comments_num;
    private int like_num;

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public void setComments_num(int comments_num) {
        this.comments_num = comments_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }
}
