package com.netease.loginapi.util.json;

/** Failure turning objects into JSON. */
public class JsonEncodeException extends JsonException {
    public JsonEncodeException(Throwable cause) {
        super(cause);
    }

    /** Always throws: e itself if it already is a JsonEncodeException, otherwise e wrapped. */
    public static void throwError(Throwable e) {
        throw e instanceof JsonEncodeException ? (JsonEncodeException) e : new JsonEncodeException(e);
    }
}
