package routing;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import app.handler.Validator;
import app.webview.api.ContainerWebView;

/** Validators asked, in order, about each url no other route took; the first true takes it. */
public class FallbackRouter {
    private final List<Validator> validators = new ArrayList<>();

    public void register(Validator validator) {
        if (validator != null) {
            validators.add(validator);
        }
    }

    public void clear() {
        validators.clear();
    }

    public boolean handleUrl(ContainerWebView webView, String url) {
        String method = Uri.parse(url).getLastPathSegment();
        for (Validator validator : validators) {
            if (validator.validate(url, url, method, null)) {
                return true;
            }
        }
        return false;
    }
}
