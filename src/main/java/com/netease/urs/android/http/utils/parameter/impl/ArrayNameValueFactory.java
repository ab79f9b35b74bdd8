/*
 * Claims every field whose type is an array and appends one pair per element, named name[i] with
 * the value's String.valueOf text. For example, a field ids holding {3, 7} gives ids[0]=3 and
 * ids[1]=7.
 */
package com.netease.urs.android.http.utils.parameter.impl;

import com.netease.urs.android.http.NameValuePair;
import com.netease.urs.android.http.message.BasicNameValuePair;
import com.netease.urs.android.http.utils.parameter.NameValueFactory;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.List;

/**
 * An array field becomes one parameter per element: name[0], name[1], ...
 */
public class ArrayNameValueFactory implements NameValueFactory {
    @Override
    public boolean isMyJob(Field field, Class<?> type) {
        return type.isArray();
    }

    @Override
    public void appendNameValuePair(Field field, String name, Object value, List<NameValuePair> params) {
        // A null array adds nothing at all.
        if (value == null) return;
        for (int i = 0; i < Array.getLength(value); i++) {
            params.add(new BasicNameValuePair(name + "[" + i + "]", String.valueOf(Array.get(value, i))));
        }
    }
}
