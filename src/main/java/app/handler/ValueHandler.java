/*
 * Declares a handler for a possibly null typed value with an optional callback, exposing its value
 * class and a key source.
 */
package app.handler;

import androidx.annotation.Nullable;

import java.util.Set;

import app.protocol.ProtocolCallback;

public interface ValueHandler<T> {

    void handle(@Nullable T value, @Nullable ProtocolCallback cb);

    Class<T> getValueClass();

    interface KeySource {

        Set<String> getKeys();
    }
}
