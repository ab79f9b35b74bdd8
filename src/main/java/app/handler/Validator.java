/*
 * Declares a check of a URL, its original URL and method, reporting through a callback.
 */
package app.handler;

import app.protocol.ValidationCallback;

public interface Validator {

    boolean validate(final String url, final String originalUrl, final String method,
                     ValidationCallback cb);
}
