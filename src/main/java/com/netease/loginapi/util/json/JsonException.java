/*
 * Base of SJson's unchecked errors; parse and encode failures extend it.
 */
package com.netease.loginapi.util.json;

/** Unchecked failure of SJson. */
public class JsonException extends RuntimeException {
    public JsonException(String message) {
        super(message);
    }

    public JsonException(Throwable cause) {
        super(cause);
    }
}
