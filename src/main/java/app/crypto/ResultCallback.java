/*
 * Callback type with two methods, each taking a tag and a message string.
 */
package app.crypto;

public interface ResultCallback {

    void e(String tag, String message);

    void i(String tag, String message);
}
