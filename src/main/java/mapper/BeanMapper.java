package mapper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

import annotation.EventIgnore;

/**
 * Turns a bean into a map of its fields, own and inherited; static, transient, synthetic and
 * {@link EventIgnore} fields are left out, and with includeNull false so are null values.
 */
public final class BeanMapper {

    private BeanMapper() {
    }

    public static Map<String, Object> toMap(Object bean) {
        return toMap(bean, true);
    }

    public static Map<String, Object> toMap(Object bean, boolean includeNull) {
        if (bean == null) {
            return null;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (Class<?> clazz = bean.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || field.isAnnotationPresent(EventIgnore.class) || map.containsKey(field.getName())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(bean);
                    if (value != null || includeNull) {
                        map.put(field.getName(), value);
                    }
                } catch (IllegalAccessException | RuntimeException e) {
                    // a field that cannot be read is left out
                }
            }
        }
        return map;
    }
}
