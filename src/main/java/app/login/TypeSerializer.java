/*
 * Turns a value of type T into a Gson JsonElement, given its type and context.
 */
package app.login;


import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import java.lang.reflect.Type;

public interface TypeSerializer<T> {
    JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context);
}
