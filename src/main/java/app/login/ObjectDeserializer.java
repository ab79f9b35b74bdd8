package app.login;

import com.google.gson.JsonParseException;

import com.google.gson.JsonElement;
import com.google.gson.JsonDeserializationContext;
import java.lang.reflect.Type;

/**
 * Interface representing a custom deserializer for Json.
 */
public interface ObjectDeserializer<T> extends com.google.gson.JsonDeserializer<T> {

    /**
     * Deserializes the given Json data to an object of the specified type.
     * 
     * @param json The Json data being deserialized
     * @param typeOfT The type of the Object to deserialize to
     * @param context The deserialization context
     * @return a deserialized object of the specified type typeOfT
     * @throws JsonParseException if json is not in the expected format of {@code typeOfT}
     */
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException;
}
