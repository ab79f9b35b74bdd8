package com.netease.loginapi.util.json;

/** Failure turning JSON into objects. */
public class JsonParseException extends JsonException {
    public JsonParseException(String message) {
        super(message);
    }

    public JsonParseException(Throwable cause) {
        super(cause);
    }

    /** Always throws: e itself if it already is a JsonParseException, otherwise e wrapped. */
    public static void throwError(Throwable e) {
        throw e instanceof JsonParseException ? (JsonParseException) e : new JsonParseException(e);
    }
}
