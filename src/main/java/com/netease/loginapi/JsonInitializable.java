package com.netease.loginapi;

/** SJson.fromJson calls initialize once a parsed object has all its fields filled. */
public interface JsonInitializable {
    void initialize();
}
