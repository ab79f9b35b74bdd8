/*
 * One method that turns any value into a JSON string.
 */
package com.netease.urs.android.http.utils.parameter.library;

public interface JsonConverter {
    String toJson(Object value);
}
