package com.netease.loginapi.util;

import com.netease.loginapi.NELog;

/**
 * Debug trace of the SDK: a formatted message under the tag's name (a Class gives its simple name).
 */
public class Trace {
    public static void p(Object tag, String format, Object... args) {
        NELog.d(tag instanceof Class ? ((Class<?>) tag).getSimpleName() : String.valueOf(tag), String.format(format, args));
    }
}
