package routing;

import android.text.TextUtils;
import android.webkit.CookieManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import app.handler.ValueHandler;
import app.protocol.ProtocolCallback;
import app.webview.api.ContainerWebView;
import com.netease.lottery.util.LogUtil;
import com.netease.sdk.web.scheme.model.NEResponseMessage;
import json.JsonUtils;

/**
 * The names a web page may call, each with its handler, and the group/name paths they were
 * registered under. A call arrives as a name and a text: either the bare parameters or
 * {@code {"params": ..., "callbackId": "..."}}. The handler's result goes back to the page as
 * {@code handleMessageFromNative({"name": callbackId, "params": {"data": result}})}, a failure
 * as {@code {"errorMsg": reason}} in place of the data.
 */
public class DomainStore {
    private static final String TAG = "DomainStore";

    private final Map<String, ValueHandler> handlers = new HashMap<>();
    private final Set<String> domains = new LinkedHashSet<>();
    private final Set<String> paths = new LinkedHashSet<>();

    /** Calls reach the handlers through {@link #dispatch}; no url is taken over here. */
    public boolean handleUrl(ContainerWebView webView, String url, boolean allowed) {
        return false;
    }

    public void addDomain(String name, String group, ValueHandler handler) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        if (handler != null) {
            handlers.put(name, handler);
        }
        domains.add(name);
        paths.add((TextUtils.isEmpty(group) ? "common" : group) + "/" + name);
    }

    public void addPath(String path) {
        paths.add(path);
    }

    public void addDomains(Set<String> names) {
        domains.addAll(names);
    }

    public Set<String> getDomains() {
        return Collections.unmodifiableSet(domains);
    }

    /** Takes over what the other store has registered; a name registered in both gets the other's handler. */
    public void copyFrom(DomainStore other) {
        handlers.putAll(other.handlers);
        domains.addAll(other.domains);
        paths.addAll(other.paths);
    }

    public void clear() {
        handlers.clear();
        domains.clear();
        paths.clear();
    }

    /** Sets the "name=value; name2=value2" cookies for the url, only for a page allowed to. */
    public void syncCookie(ContainerWebView webView, String url, String cookies, boolean allowed) {
        if (!allowed || TextUtils.isEmpty(url) || TextUtils.isEmpty(cookies)) {
            return;
        }
        CookieManager manager = CookieManager.getInstance();
        for (String cookie : cookies.split(";")) {
            if (!TextUtils.isEmpty(cookie.trim())) {
                manager.setCookie(url, cookie.trim());
            }
        }
        manager.flush();
    }

    /** Hands a page's call to the handler registered under the name; false when there is none. */
    @SuppressWarnings("unchecked")
    public boolean dispatch(final ContainerWebView webView, final String name, String data) {
        ValueHandler handler = handlers.get(name);
        if (handler == null) {
            LogUtil.info(TAG, "no handler for " + name);
            return false;
        }
        String params = data;
        String callbackId = null;
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject message = new JSONObject(data);
                if (message.has("params") || message.has("callbackId")) {
                    Object value = message.opt("params");
                    params = value == null || value == JSONObject.NULL ? null : value.toString();
                    callbackId = message.optString("callbackId", null);
                }
            } catch (JSONException notAnObject) {
                // the text is the parameter itself
            }
        }
        final String replyTo = callbackId;
        Class valueClass = handler.getValueClass();
        Object value = valueClass == null || valueClass == String.class ? params : JsonUtils.fromJson(params, valueClass);
        handler.handle(value, new ProtocolCallback() {
            @Override
            public void onResult(Object result) {
                reply(webView, replyTo, name, "data", result);
            }

            @Override
            public void onFailure(String errorMsg) {
                reply(webView, replyTo, name, "errorMsg", errorMsg);
            }
        });
        return true;
    }

    private static void reply(ContainerWebView webView, String callbackId, String name, String key, Object value) {
        if (TextUtils.isEmpty(callbackId) || webView == null) {
            LogUtil.info(TAG, name + " answered without a callback id");
            return;
        }
        NEResponseMessage message = new NEResponseMessage();
        message.setName(callbackId);
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);
        message.setParams(params);
        webView.evaluateJs(String.format("javascript:handleMessageFromNative(%s)", JsonUtils.toJson(message)));
    }
}
