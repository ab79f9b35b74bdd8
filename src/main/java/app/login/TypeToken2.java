/*
 * Captures a full generic type in the style of Gson. A subclass such as new
 * TypeToken2<List<String>>(){} passes its type argument through the protected constructor, while
 * of and ofType wrap a given Type. Each instance keeps the canonical type, its raw class and a
 * cached hash, and equality compares canonical types rather than classes.
 */
package app.login;

import com.google.gson.internal.$Gson$Types;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeToken2<T> {
    final Type type;
    final Class<? super T> rawType;
    final int hash;

    @SuppressWarnings("unchecked")
    protected TypeToken2() {
        // Reads the generic superclass of the runtime class, so this works only from a subclass
        // that fixes T.
        Class<?> superclass = this.getClass();
        this.type = resolveSuperclassArgument(superclass);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(type);
        this.hash = type.hashCode();
    }

    public static <T> TypeToken2<T> of(Class<T> type) {
        return new TypeToken2<>(type);
    }

    public static TypeToken2<?> ofType(Type type) {
        return new TypeToken2<>(type);
    }

    static Type resolveSuperclassArgument(Class<?> child) {
        Type superclass = child.getGenericSuperclass();
        if (superclass instanceof Class) {
            // A subclass that gives no type argument ends up here.
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        // Only the first type argument is taken.
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    public final Class<? super T> getRawType() {
        return this.rawType;
    }

    public final Type getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeToken2 && $Gson$Types.equals(this.type, ((TypeToken2) o).type);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }

    @SuppressWarnings("unchecked")
    TypeToken2(Type type) {
        // requireNonNull fails fast on a null type before canonicalizing.
        this.type = $Gson$Types.canonicalize(Preconditions.requireNonNull(type));
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }
}
