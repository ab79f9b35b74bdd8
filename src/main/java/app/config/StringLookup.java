/*
 * Declares a single lookup of a string by key with a fallback value.
 */
package app.config;

public interface StringLookup {

    String getString(String key, String defaultVal);
}
