package com.netease.loginapi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Types SJson copies as plain JSON values, and the instances it creates: List, Set and Map
 * interfaces get ArrayList, HashSet and HashMap; other classes need a no-arg constructor, or
 * null is returned.
 */
public class JsonTypeRegistry {
    public static final Set<Class<?>> baseTypes = new HashSet<Class<?>>(Arrays.<Class<?>>asList(String.class,
            int.class, Integer.class, long.class, Long.class, double.class, Double.class,
            float.class, Float.class, boolean.class, Boolean.class));

    public static Object createInstance(Class<?> type) {
        if (type.isInterface() || java.lang.reflect.Modifier.isAbstract(type.getModifiers())) {
            if (type.isAssignableFrom(ArrayList.class)) return new ArrayList<Object>();
            if (type.isAssignableFrom(HashSet.class)) return new HashSet<Object>();
            if (type.isAssignableFrom(HashMap.class)) return new HashMap<Object, Object>();
            return null;
        }
        try {
            java.lang.reflect.Constructor<?> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
