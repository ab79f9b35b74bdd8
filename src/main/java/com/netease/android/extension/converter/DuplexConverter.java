package com.netease.android.extension.converter;

/**
 * Converts both ways: convert turns S into T, reverseConvert turns T back into S.
 */
public interface DuplexConverter<S, T> extends Converter<S, T> {
    S reverseConvert(T t);
}
