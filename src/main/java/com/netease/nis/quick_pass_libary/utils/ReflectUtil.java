package com.netease.nis.quick_pass_libary.utils;

import java.lang.reflect.Method;

class ReflectUtil {
    /**
     * Calls the method of target with this name and number of parameters (hidden ones too).
     */
    static Object invokeMethod(Object target, String name, Object... args) throws Exception {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                    m.setAccessible(true);
                    return m.invoke(target, args);
                }
            }
        }
        throw new NoSuchMethodException(name);
    }
}
