package mapper

import annotation.EventIgnore
import java.lang.reflect.Modifier

/**
 * Turns a bean into a map of its fields (own and inherited; static, transient, synthetic and
 * [EventIgnore] fields left out). With [includeNull] false, null values are left out too.
 */
object BeanMapper {

    @JvmStatic
    @JvmOverloads
    fun toMap(bean: Any?, includeNull: Boolean = true): MutableMap<String, Any?>? {
        bean ?: return null
        val map = LinkedHashMap<String, Any?>()
        var clazz: Class<*>? = bean.javaClass
        while (clazz != null && clazz != Any::class.java) {
            for (field in clazz.declaredFields) {
                if (Modifier.isStatic(field.modifiers) || Modifier.isTransient(field.modifiers) ||
                    field.isSynthetic || field.isAnnotationPresent(EventIgnore::class.java) ||
                    map.containsKey(field.name)
                ) continue
                field.isAccessible = true
                val value = field.get(bean)
                if (value != null || includeNull) map[field.name] = value
            }
            clazz = clazz.superclass
        }
        return map
    }
}
