/*
 * Converts between org.json trees and Java objects by reflection, in both directions. Parsing
 * enters through fromJson, which hands a JSONObject or JSONArray to jsonToActualTypeObject. That
 * method dispatches on the target class: base types are parsed from text, arrays are built element
 * by element, Map and Collection targets are filled through jsonToMapOrCollection, and other
 * classes get a registry-created instance whose fields are populated one by one. Nested values
 * recurse through jsonToObject and resolveGenericTypeObject. Encoding goes through toJson and
 * toJsonObject, which walk the same shapes, and both directions share the JsonTypeRegistry
 * base-type set, fieldName for keys and skip for field exclusion.
 */
package com.netease.loginapi.util.json;

import com.netease.loginapi.JsonInitializable;
import com.netease.loginapi.JsonTypeRegistry;
import com.netease.loginapi.annotation.SerializedKey;
import com.netease.loginapi.expose.Reserved;
import app.login.TypeToken2;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json解析工具类 Json转换中支持的类型：<br />
 * 基础类型（由注册表决定）<br />
 * 集合：Collection、Map <br />
 * 自定义对象 <br />
 * 数组<br />
 */
public class SJson implements Reserved {
    /**
     * 获取域名，被注解{@link com.netease.loginapi.annotation.SerializedKey}修饰的属性，其域名为注解的val
     * ，否则为属性名
     * 
     * @param field
     * @return
     */
    public static String fieldName(Field field) {
        // The annotation's value replaces the Java field name in both parsing and encoding, so a
        // field annotated with value "uid" reads and writes the key "uid".
        SerializedKey key = field.getAnnotation(SerializedKey.class);
        if (key != null) {
            return key.value();
        }
        return field.getName();
    }

    /**
     * 根据传入的Type解析其泛型参数<br />
     * 沿父类向上查找第一个带泛型参数的类型
     * 
     * @param type
     * @return
     */
    public static Type[] findAcutalTypes(Type type) {
        // Climbs generic superclasses until a non-Class type appears: for a class declared as
        // extending ArrayList<Foo> the first step yields ArrayList<Foo>, while a chain that
        // reaches Object ends with null and falls through to the null return.
        while (type instanceof Class)
            type = ((Class) type).getGenericSuperclass();

        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            for (Type arg : args) {
                // An unbound variable, as with raw ArrayList whose superclass is AbstractList<E>,
                // leaves the element type unknown, so callers treat the result as having no type
                // arguments.
                if (arg instanceof TypeVariable) {
                    return null; // 泛型参数未绑定实际类型
                }
            }
            return args;
        }
        return null;
    }

    /**
     * 将json转换为指定类对象
     *
     * @param json
     * @param clazz
     * @param <T>   确保转换的安全，clazz应该为类型T的类对象
     * @return 发生异常时，返回null
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            // Passing null as the reuse candidate means the registry creates the top-level
            // instance; the text must be a JSON object, so a top-level array fails inside the
            // JSONObject constructor.
            Object result = jsonToActualTypeObject(null, clazz, new JSONObject(json));
            if (result instanceof JsonInitializable) { // 解析完成后对该类对象进行一次初始化
                ((JsonInitializable) result).initialize();
            }
            return (T) result;
        } catch (JSONException e) {
            // The null below is returned only if throwError returns normally.
            JsonParseException.throwError(e);
        }
        return null;
    }

    /**
     * json object(jsonArray/jsonObject) To java class object
     * 
     * @param value
     *            可复用的对象。如果不为null且类型一致，优先使用这个；方法调用者必须使用返回值。
     * @param actualType
     * @return
     */
    public static Object jsonToActualTypeObject(Object value, Class<?> actualType, Object jsonObj)
            throws JsonParseException {
        Object object = null;
        try {
            // Checked first, so registered base classes never reach the array, collection or
            // reflection branches.
            if (JsonTypeRegistry.baseTypes.contains(actualType)) { // 基础类型
                object = jsonToBaseType(actualType, jsonObj, value);
            } else if (actualType.isArray()) { // 数组
                if (!(jsonObj instanceof JSONArray)) {
                    throw new JsonParseException("Can not parse array with " + jsonObj);
                }
                Class<?> componentType = actualType.getComponentType();
                JSONArray a = (JSONArray) jsonObj;
                int length = a.length();
                Object array = Array.newInstance(componentType, length);
                for (int i = 0; i < length; i++) {
                    // JSONObject.NULL entries become Java null; for a primitive component type
                    // that null makes Array.set throw, which the catch below passes to throwError.
                    Object j = a.isNull(i) ? null : a.opt(i);
                    // Each element is built fresh with no reuse candidate, recursing through the
                    // same dispatch with the component class.
                    Object o = jsonToActualTypeObject(null, componentType, j);
                    Array.set(array, i, o);
                }
                object = array;
            } else if (Collection.class.isAssignableFrom(actualType) || Map.class.isAssignableFrom(actualType)) { // 集合
                // Returns the possibly reused instance directly; a reused collection gets the
                // parsed elements appended to what it already holds.
                return jsonToMapOrCollection(value, actualType, jsonObj);
            } else if (!actualType.isEnum() && jsonObj instanceof JSONObject) { // 枚举类型不支持
                // 创建对象实例
                if (value == null || !value.getClass().equals(actualType)) { // 对象为空，或者类型不一致时
                    value = JsonTypeRegistry.createInstance(actualType); // 通过注册表创建对象
                }
                if (value == null) { // 注册表匹配不到，返回为null
                    return value;
                }

                JSONObject obj = (JSONObject) jsonObj;

                Class cls = actualType;
                // Walks from the target class up through each superclass so inherited fields are
                // filled as well.
                while (!Object.class.equals(cls)) { // 不为Object类型
                    Field[] fields = cls.getDeclaredFields();
                    for (Field field : fields) {
                        if (skip(field)) {
                            continue; // 跳过final/static/transient修饰的域
                        }
                        field.setAccessible(true); // 设置访问权限

                        String name = fieldName(field); // 域名

                        Object json = opt(obj, name); // 解析字段值

                        // Missing keys and JSON nulls leave the field as it is, so on a reused
                        // object the previous value survives.
                        if (json == null) { // 值为空，跳过该值
                            continue;
                        }

                        Type fieldType = field.getGenericType(); // 获取和字段类型
                        Object o = null;
                        // The field's current value is passed as the reuse candidate, so an
                        // already-initialised List field is filled in place rather than replaced.
                        if (fieldType instanceof ParameterizedType) {
                            // 如果为带泛型参数的集合类型，则使用带参数类型的方式进行解析
                            o = resolveGenericTypeObject(field.get(value),
                                    (ParameterizedType) field.getGenericType(), json);
                        } else if (fieldType instanceof Class<?>) {
                            o = jsonToActualTypeObject(field.get(value), field.getType(), json);
                        } else {
                            // Type variables and generic array types, such as a field of type T or
                            // List<String>[], end here.
                            throw new JsonParseException("Unsupported type " + field.getType().getCanonicalName());
                        }
                        field.set(value, o);
                    }
                    cls = cls.getSuperclass();
                }
                object = value;

            }
        } catch (Exception e) {
            JsonParseException.throwError(e);
        }
        // Null here covers enum targets, custom classes given a non-object JSON value, and caught
        // failures when throwError returns.
        return object;
    }

    /**
     * 将字符串值转换为相关类型的对象，仅支持基础数据类型
     * 
     * @param type
     * @param json
     *            为null时返回null
     * @param value
     * @return
     */
    public static Object jsonToBaseType(Class<?> type, Object json, Object value) {
        if (json == null) {
            return null;
        }
        // Conversion works on the text form, so a JSON number 3 and a JSON string "3" both give 3,
        // while 3.5 aimed at an int fails Integer.valueOf and becomes 0.
        String str = json.toString();
        if (int.class.equals(type) || Integer.class.equals(type)) {
            return strToInt(str);
        } else if (long.class.equals(type) || Long.class.equals(type)) {
            return strToLong(str);
        } else if (double.class.equals(type) || Double.class.equals(type)) {
            return strToDouble(str);
        } else if (float.class.equals(type) || Float.class.equals(type)) {
            return strToFloat(str);
        } else if (boolean.class.equals(type) || Boolean.class.equals(type)) {
            // Only text equal to "true", ignoring case, gives true; "1" or "yes" give false.
            return strToBool(str, false);
        } else {
            // String and any other registered base class receive the raw text.
            return str;
        }
    }

    public static Object jsonToMapOrCollection(Object value, Type type, Object json) throws Exception {
        Type[] actualTypes = null;
        Class raw = null;
        // A ParameterizedType carries its own arguments; a plain Class falls back to
        // findAcutalTypes, so a class extending HashMap<String, Foo> still resolves to String and
        // Foo.
        if (type instanceof ParameterizedType) {
            ParameterizedType pType = (ParameterizedType) type;
            raw = (Class) pType.getRawType();
            actualTypes = pType.getActualTypeArguments();
        } else if (type instanceof Class) {
            raw = (Class) type;
            actualTypes = findAcutalTypes(type);
        }
        if (value == null) { // 对象为空，通过注册表创建对象
            value = JsonTypeRegistry.createInstance(raw);
        }
        // A raw container class, or one whose type arguments are unbound, comes back as created or
        // as passed in, without reading json.
        if (actualTypes == null || actualTypes.length == 0) {
            // 没有配备泛型参数,直接返回对象，不进行json转换
            return value;
        }
        // Only matching shapes are filled: a Collection given a JSONObject, or a Map given a
        // JSONArray, is returned unchanged, and a null from the registry matches neither and is
        // returned as null.
        if (value instanceof Collection && json instanceof JSONArray) { // 集合、数组
            JSONArray array = ((JSONArray) json);
            for (int i = 0; i < array.length(); i++) {
                Object j = array.isNull(i) ? null : array.opt(i);
                // Elements use the first type argument; JSON nulls and elements that convert to
                // null are dropped, so [1,null,2] read into List<Integer> yields two entries.
                Object o = jsonToObject(null, actualTypes[0], j);
                if (o != null) {
                    ((Collection) value).add(o);
                }
            }
        } else if (value instanceof Map && json instanceof JSONObject) { // 映射
            JSONObject obj = (JSONObject) json;

            Map map = (Map) value;
            Type keyType = actualTypes[0];
            Type valueType = actualTypes[1];
            // Only String keys are accepted because JSON object keys are strings; a Map<Integer,
            // Foo> throws here before any entry is read.
            if (!(keyType instanceof Class && String.class.equals(keyType))) { // 要求key为String
                throw new JsonException("Complex map key is not supported currently");

            }
            Iterator<String> it = obj.keys();
            while (it.hasNext()) {
                String key = it.next();
                if (key != null) {
                    Object o = opt(obj, key);
                    // JSON null values are stored as null entries, unlike collection elements,
                    // which are dropped.
                    Object newOne = o == null ? null : jsonToObject(null, valueType, o);
                    map.put(key, newOne);
                }
            }
        }

        return value;
    }

    public static Object jsonToObject(Object value, Type type, Object json) throws JsonParseException {
        Object object;

        // Parameterized types go to the container handler and plain classes to the general
        // dispatch; wildcards, type variables and generic arrays are rejected.
        if (type instanceof ParameterizedType) { // 带有泛型参数类型的类
            object = resolveGenericTypeObject(value, (ParameterizedType) type, json);
        } else if (type instanceof Class<?>) {
            object = jsonToActualTypeObject(value, (Class<?>) type, json); // 递归，解析域对象
        } else {
            throw new JsonParseException("Unsupported generic type");
        }
        return object;
    }

    // 根据key，从jsonObject中获取对应的值，当遇到空值时，返回null
    public static Object opt(JSONObject obj, String key) {
        // isNull is true both for an absent key and for JSONObject.NULL, so callers cannot tell
        // the two apart.
        if (obj == null || key == null || obj.isNull(key)) { // 值为null
            return null;
        }
        return obj.opt(key);
    }

    /*
     * 解析带泛型的Map、Collection集合类
     */
    public static Object resolveGenericTypeObject(Object value, ParameterizedType type, Object jsonObj)
            throws JsonParseException {
        try {
            Type rawType = type.getRawType();
            if (!(rawType instanceof Class)) {
                throw new JsonParseException("Can not parse type " + type + " while the raw type is not a actual type");
            }
            Class raw = (Class) rawType;
            // Any other parameterized raw class, such as a custom Box<Foo>, is rejected, so
            // generic fields are limited to these container types.
            if (Collection.class.isAssignableFrom(raw) || Map.class.isAssignableFrom(raw)
                    || Iterator.class.isAssignableFrom(raw)) {
                return jsonToMapOrCollection(value, type, jsonObj);
            } else {
                throw new JsonParseException("Unsupported generic type");
            }
        } catch (Exception e) {
            JsonParseException.throwError(e);
        }
        return null;
    }

    /**
     * 过滤final/static/transient修饰的域
     * 
     * @param field
     * @return
     */
    public static boolean skip(Field field) { // 跳过修饰符的域
        int modifiers = field.getModifiers();
        // Shared by parsing and encoding, so such fields are neither read from nor written to
        // JSON.
        return Modifier.isFinal(modifiers) || Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers);
    }

    /**
     * 字符串转换为boolean
     * 
     * @param str
     *            转换失败时返回defBool
     * @param defBool
     * @return
     */
    public static boolean strToBool(String str, boolean defBool) {
        try {
            return Boolean.valueOf(str);
        } catch (Exception e) {
            return defBool;
        }
    }

    /**
     * 字符串转换为float
     * 
     * @param str
     *            如果str的值是null或者不为float，则默认返回0
     * @return
     */
    public static float strToFloat(String str) {
        try {
            return Float.valueOf(str);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 字符串转换为int
     * 
     * @param str
     *            如果str的值是null或者不为int，则默认返回0
     * @return
     */
    public static int strToInt(String str) {
        // Integer.valueOf throws for null, empty or non-integer text such as "12abc", "1.0" or the
        // out-of-range "3000000000", and each of these yields 0.
        try {
            return Integer.valueOf(str);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 字符串转换为long
     * 
     * @param str
     *            如果str的值是null或者不为long，则默认返回0
     * @return
     */
    public static long strToLong(String str) {
        // Same rule as strToInt, with the long range.
        try {
            return Long.valueOf(str);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Null or unparseable text yields 0, like the other numeric helpers.
     */
    public static double strToDouble(String str) {
        try {
            return Double.valueOf(str);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * @param object
     * @return 默认会返回 "{}"
     */
    public static String toJson(Object object) {
        try {
            // toJsonObject catches its own failures and returns null, so null input, an empty map
            // or a failed conversion all end in the "{}" fallback; a base-type object yields its
            // plain toString.
            Object json = toJsonObject(object);
            if (json != null) {
                return json.toString();
            }
        } catch (Exception e) {
            JsonEncodeException.throwError(e);
        }
        return "{}";
    }

    /**
     * 将对象实例转换为JSONObject对象
     *
     * @param object 可为null，为null或转换出错时返回null
     * @return JSONObject/JSONArray/基本数据类型
     */
    @SuppressWarnings("unchecked")
    public static Object toJsonObject(Object object) {
        Object json = null;
        try {
            // A null object throws here and the catch turns it into null; as a field value that
            // null makes JSONObject.put remove the key, so null fields are omitted.
            Class type = object.getClass();
            if (JsonTypeRegistry.baseTypes.contains(type)) { // 基础类型
                json = object;
            } else if (Collection.class.isAssignableFrom(type)) { // 集合类型
                json = new JSONArray();
                for (Object o : (Collection) object) {
                    ((JSONArray) json).put(toJsonObject(o));
                }
            } else if (Map.class.isAssignableFrom(type)) { // 映射表
                Map map = (Map) object;
                Set<Map.Entry> set = map.entrySet();
                // An empty map never creates json, so it converts to null rather than an empty
                // object.
                for (Map.Entry en : set) {
                    Object key = en.getKey();
                    Object value = en.getValue();
                    Object jsonKey = toJsonObject(key);
                    Object jsonValue = toJsonObject(value);
                    Class kClass = key.getClass();
                    // The first entry decides the container; later keys must be of the same kind,
                    // since the casts below assume it and a mismatch makes the whole map convert
                    // to null.
                    if (!JsonTypeRegistry.baseTypes.contains(kClass)) { // 键不为基础类型，使用数组存储，数组中的第0项表示key的json数据，第1项表示value的json数据
                        if (json == null) {
                            json = new JSONArray();
                        }
                        JSONArray array = new JSONArray();
                        array.put(jsonKey);
                        array.put(jsonValue);
                        ((JSONArray) json).put(array);
                    } else { // 基础类型如String，使用JSONObject
                        if (json == null) {
                            json = new JSONObject();
                        }
                        ((JSONObject) json).put(jsonKey.toString(), jsonValue);
                    }
                }
            } else if (type.isArray()) { // 数组
                int length = Array.getLength(object);
                JSONArray array = new JSONArray();
                for (int i = 0; i < length; i++) {
                    array.put(toJsonObject(Array.get(object, i)));
                }
                json = array;
            } else { // 类对象
                json = new JSONObject();
                Class cls = type;
                // Fields of every superclass below Object are included; when a subclass field and
                // an inherited one share a key, the superclass value written later wins.
                while (!Object.class.equals(cls)) { // 不为Object类型
                    Field[] fields = cls.getDeclaredFields();
                    for (Field field : fields) {
                        if (skip(field)) {
                            continue; // 跳过final/static/transient修饰的域
                        }
                        field.setAccessible(true); // 设置访问权限
                        // Each nested conversion catches its own errors, so one failing field
                        // becomes null and is left out instead of aborting the parent.
                        Object obj = toJsonObject(field.get(object));
                        ((JSONObject) json).put(fieldName(field), obj);
                    }
                    cls = cls.getSuperclass();
                }
            }

        } catch (Exception e) {
            // Any failure, reflection errors included, discards partial output and yields null.
            json = null;
        }
        return json;
    }

    /**
     * 将json转换为指定泛型参数的类对象，仅支持Map和Collection类型。
     *
     * @param json
     * @param token typeToken相当于指定了T的实际类型
     * @param <T>
     * @return 发生异常时，返回null
     */
    public static <T> T fromJson(String json, TypeToken2<T> token) {
        try {
            Object jobj = null;
            // The raw type picks the parser: a JSON array for collections and a JSON object for
            // maps; the full generic type is passed on afterwards so element types are known.
            if (Collection.class.isAssignableFrom(token.getRawType())) {
                jobj = new JSONArray(json);
            } else if (Map.class.isAssignableFrom(token.getRawType())) {
                jobj = new JSONObject(json);
            } else {
                throw new JsonParseException("暂不支持除了Map和Collection之外类型的解析");
            }
            // Unlike the Class overload, no JsonInitializable hook runs on the result.
            return (T) jsonToMapOrCollection(null, token.getType(), jobj);
        } catch (Exception e) {
            JsonParseException.throwError(e);
        }
        return null;
    }
}
