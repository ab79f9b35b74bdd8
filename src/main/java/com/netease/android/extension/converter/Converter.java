/*
 * One-way conversion of a value of type S into type T.
 */
package com.netease.android.extension.converter;

public interface Converter<S, T> {
    T convert(S s);
}
