/*
 * Declares a single lookup of a string by key with a fallback value.
 */
package app.config;

public interface StringProvider {

    String getString(String key, String defaultValue);
}
