package app.login;

import java.lang.reflect.Type;

public interface TypeSerializer<T> {
    /**
     * typeOfSrc can carry generic type information that src's runtime class lacks.
     */
    JsonElement2 serialize(T src, Type typeOfSrc, JsonSerializationContext context);
}
