/*
 * Accepts every field and adds exactly one pair holding the value's String.valueOf text. Because
 * it claims everything, a chooser that tries factories in order must put it last, or the array and
 * list factories never get a field.
 */
package com.netease.urs.android.http.utils.parameter.impl;

import com.netease.urs.android.http.NameValuePair;
import com.netease.urs.android.http.message.BasicNameValuePair;
import com.netease.urs.android.http.utils.parameter.NameValueFactory;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Any other field becomes one parameter holding its text; null is sent as "".
 */
public class ObjectFactory implements NameValueFactory {
    @Override
    public boolean isMyJob(Field field, Class<?> type) {
        return true;
    }

    @Override
    public void appendNameValuePair(Field field, String name, Object value, List<NameValuePair> params) {
        params.add(new BasicNameValuePair(name, value == null ? "" : String.valueOf(value)));
    }
}
