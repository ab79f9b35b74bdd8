package com.netease.urs.android.http;

/**
 * One request parameter: a name and its value.
 */
public interface NameValuePair {
    String getName();

    String getValue();
}
