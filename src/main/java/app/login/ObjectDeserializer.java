package app.login;

import com.netease.urs.ext.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Interface representing a custom deserializer for Json.
 */
public interface ObjectDeserializer<T> {

    /**
     * Deserializes the given Json data to an object of the specified type.
     * 
     * @param json The Json data being deserialized
     * @param typeOfT The type of the Object to deserialize to
     * @param context The deserialization context
     * @return a deserialized object of the specified type typeOfT
     * @throws JsonParseException if json is not in the expected format of {@code typeOfT}
     */
    public T deserialize(JsonElement2 json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException;
}
