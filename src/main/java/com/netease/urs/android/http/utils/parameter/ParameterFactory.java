package com.netease.urs.android.http.utils.parameter;

import java.lang.reflect.Field;

/**
 * A Parameterizable that gives the value of a field itself; null leaves it to the default handling.
 */
public interface ParameterFactory {
    String work(Field field, String name, Object value);
}
