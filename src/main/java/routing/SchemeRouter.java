/*
 * Maps url hosts to validators. handleUrl looks up the url's host and lets that validator decide,
 * passing it the url and the url's last path segment.
 */
package routing;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import app.handler.Validator;
import app.webview.api.ContainerWebView;

/** Urls whose host has a registered validator are that validator's to take over. */
public class SchemeRouter {
    private final Map<String, Validator> validators = new HashMap<>();

    public void register(String host, Validator validator) {
        if (host != null && validator != null) {
            // Each host has one validator; registering the same host again replaces the earlier
            // one.
            validators.put(host, validator);
        }
    }

    public void clear() {
        validators.clear();
    }

    public boolean handleUrl(ContainerWebView webView, String url) {
        Uri uri = Uri.parse(url);
        Validator validator = uri.getHost() == null ? null : validators.get(uri.getHost());
        // With no host or no validator for it, the result is false and the url is not taken.
        return validator != null && validator.validate(url, url, uri.getLastPathSegment(), null);
    }
}
