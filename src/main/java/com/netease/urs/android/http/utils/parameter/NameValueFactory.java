package com.netease.urs.android.http.utils.parameter;

import com.netease.urs.android.http.NameValuePair;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Turns the value of a field of the type it handles into parameters.
 */
public interface NameValueFactory {
    boolean isMyJob(Field field, Class<?> type);

    void appendNameValuePair(Field field, String name, Object value, List<NameValuePair> params);
}
