/*
 * Claims any field whose type is List or a subtype and appends one pair per element, in list
 * order. Each pair is named name[i] and holds String.valueOf of the element, so a null element is
 * sent as the text null.
 */
package com.netease.urs.android.http.utils.parameter.impl;

import com.netease.urs.android.http.NameValuePair;
import com.netease.urs.android.http.message.BasicNameValuePair;
import com.netease.urs.android.http.utils.parameter.NameValueFactory;

import java.lang.reflect.Field;
import java.util.List;

/**
 * A List field becomes one parameter per element: name[0], name[1], ...
 */
public class ListNameValueFactory implements NameValueFactory {
    @Override
    public boolean isMyJob(Field field, Class<?> type) {
        return List.class.isAssignableFrom(type);
    }

    @Override
    public void appendNameValuePair(Field field, String name, Object value, List<NameValuePair> params) {
        // A null list adds nothing.
        if (value == null) return;
        List<?> list = (List<?>) value;
        for (int i = 0; i < list.size(); i++) {
            params.add(new BasicNameValuePair(name + "[" + i + "]", String.valueOf(list.get(i))));
        }
    }
}
