/*
 * Flattens an object's instance fields into a list of name-value pairs by reflection, walking the
 * object's class and then each superclass until Object. parameterize runs the optional
 * SerializeListener hooks around traversalClass. For each field, traversalClass skips static,
 * transient and @Skip fields and applies any @Parameter rename. It then lets a ParameterFactory
 * object supply the value, JSON-encodes it, or hands it to the first matching factory (List, then
 * array), with ObjectFactory as the fallback. The converter, pair creator and factory list are
 * static, so setters change behaviour for every caller.
 */
package com.netease.urs.android.http.utils.parameter;

import com.netease.urs.android.http.NameValuePair;
import com.netease.urs.android.http.message.BasicNameValuePair;
import com.netease.urs.android.http.utils.parameter.annotation.Parameter;
import com.netease.urs.android.http.utils.parameter.annotation.Skip;
import com.netease.urs.android.http.utils.parameter.impl.ArrayNameValueFactory;
import com.netease.urs.android.http.utils.parameter.impl.ListNameValueFactory;
import com.netease.urs.android.http.utils.parameter.impl.ObjectFactory;
import com.netease.urs.android.http.utils.parameter.library.JsonConverter;
import com.netease.urs.android.http.utils.parameter.library.NameValueCreator;
import com.netease.urs.android.http.utils.parameter.library.Parameterizable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * 序列化支持
 * 支持 {@link Parameterizable} 继承的类属性；
 * 支持数组或{@link List}类型属性，直接添加为相应的K-V键值对，如：name[0] = 1；
 * 支持Transient标签和@{@link Skip}标签详细
 * <p>
 * {@link Parameter} 标签：可指定参数名，或将属性值转换为Json
 */
public class ParameterUtils {

    /**
     * Used only for fields marked valueToJson with a non-null value; setJsonConverter must be
     * called first, or the toJson call fails and surfaces as ParameterSerializeException.
     */
    private static JsonConverter sConverter;
    /**
     * Default pair creator; setNameValueCreator replaces it for all serialization in the process.
     */
    private static NameValueCreator sCreator = new NameValueCreator() {
        @Override
        public NameValuePair create(String name, String value) {
            return new BasicNameValuePair(name, value);
        }
    };

    /**
     * Order matters: traversalClass uses the first factory whose isMyJob accepts the field, so
     * List handling is tried before array handling.
     */
    private static List<NameValueFactory> sFactories = new ArrayList<>();

    static {
        sFactories.add(new ListNameValueFactory());
        sFactories.add(new ArrayNameValueFactory());
    }

    public static void setJsonConverter(JsonConverter converter) {
        sConverter = converter;
    }

    public static NameValueCreator getNameValueCreator() {
        // If setNameValueCreator(null) was called, this throws at the first addParameter, and
        // inside traversalClass that is wrapped as ParameterSerializeException.
        Objects.requireNonNull(sCreator, "No NameValueCreator Specified");
        return sCreator;
    }

    public static void setNameValueCreator(NameValueCreator creator) {
        sCreator = creator;
    }

    /**
     * 根据{@link Parameterizable}对象生效对应的键值对
     *
     * @param parameterizable 待序列化的对象
     * @return 序列化后的键值对
     */
    public static List<NameValuePair> parameterize(Parameterizable parameterizable) throws ParameterSerializeException {
        // A null argument yields an empty list rather than an exception.
        List<NameValuePair> params = new ArrayList<>();
        if (parameterizable != null) {
            boolean isSerializeListener = parameterizable instanceof SerializeListener;
            if (isSerializeListener) {
                ((SerializeListener) parameterizable).onPreSerialize();
            }
            // addNullValue is read once here and passed unchanged down every superclass level.
            traversalClass(parameterizable.getClass(), parameterizable, params, parameterizable.addNullValue());
            if (isSerializeListener) {
                // The listener may return a replacement list; returning null keeps the collected
                // pairs.
                List<NameValuePair> list = ((SerializeListener) parameterizable).onSerialized(params);
                if (list != null)
                    params = list;
            }
        }
        return params;
    }

    static void traversalClass(Class<?> cls, Object object, List<NameValuePair> params, boolean addNullValue) throws ParameterSerializeException {
        // Ends the superclass recursion, so Object itself is never scanned.
        if (Object.class.equals(cls)) return;
        try {
            // getDeclaredFields covers only this class level; inherited fields come from the
            // recursive call at the end, so subclass pairs precede superclass pairs.
            for (Field field : cls.getDeclaredFields()) {
                // Made accessible before field.get so private fields can be read.
                field.setAccessible(true);
                if (Modifier.isStatic(field.getModifiers())) continue;
                //监测是否跳过属性
                if (isSkippable(field)) continue;
                Class<?> type = field.getType();
                String name = field.getName();
                Object value = field.get(object);
                boolean valueToJson = false;
                Parameter p = field.getAnnotation(Parameter.class);
                // A non-blank value() wins over paramName(); whitespace-only strings count as
                // unset, and then the Java field name is kept.
                if (p != null) {
                    //如果配置了value，优先取value对应属性值
                    if (!isEmpty(p.value())) {
                        name = p.value();
                    } else if (!isEmpty(p.paramName())) {
                        name = p.paramName();
                    }
                    valueToJson = p.valueToJson();
                }
                //判断是否直接指定值
                if (object instanceof ParameterFactory) {
                    String v = ((ParameterFactory) object).work(field, name, value);
                    if (v != null) {
                        addParameter(params, name, v);
                        continue;
                    }
                }
                //存在value为null的情况
                if (addNullValue || value != null) {
                    //如果直接转换为Json
                    if (valueToJson) {
                        // A null value becomes an empty string instead of being passed to the
                        // converter.
                        addParameter(params, name, value == null ? "" : sConverter.toJson(value));
                        continue;
                    }
                    boolean match = false;
                    for (NameValueFactory factory : sFactories) {
                        if (factory.isMyJob(field, type)) {
                            match = true;
                            factory.appendNameValuePair(field, name, value, params);
                            break;
                        }
                    }
                    // Any field no registered factory claims goes to a fresh ObjectFactory.
                    if (!match) {
                        new ObjectFactory().appendNameValuePair(field, name, value, params);
                    }
                }
            }
        } catch (Exception e) {
            throw new ParameterSerializeException(e);
        }
        traversalClass(cls.getSuperclass(), object, params, addNullValue);
    }

    private static boolean isSkippable(Field field) {
        if (Modifier.isTransient(field.getModifiers())) {
            return true;
        }
        return field.getAnnotation(Skip.class) != null;
    }

    private static void addParameter(List<NameValuePair> params, String key, String value) {
        NameValuePair nameValuePair = getNameValueCreator()
                .create(key, value);
        params.add(nameValuePair);
    }

    static boolean isEmpty(String string) {
        // Example: " " trims to length 0 and counts as empty, just as null does.
        return string == null || string.trim().length() == 0;
    }

}
