/*
 * Handles a URL from a web view by trying, in order, a domain store, a scheme router and a
 * fallback router, then passing it to the next handler in the chain. The domain store sees a
 * normalised URL, while the routers and next handler get the URL as given. It also caches the JSON
 * form of the registered domains, rebuilt lazily after any domain change marks it dirty.
 */
package webview.protocol;

import android.text.TextUtils;

import com.netease.sdk.view.NTESWebView;

import java.util.Iterator;
import java.util.Set;

import app.webview.api.ContainerWebView;
import app.handler.ValueHandler;
import app.handler.Validator;
import routing.DomainStore;
import routing.FallbackRouter;
import routing.SchemeRouter;
import json.JsonUtils;
import com.netease.lottery.util.LogUtil;
import app.webview.util.WebViewDebugUtils;

public class CachingProtocolHandler extends ChainedProtocolHandler {

    private SchemeRouter schemeRouter;
    private FallbackRouter fallbackRouter;
    private DomainStore domainStore;
    private String cachedHosts = "";
    private boolean dirty = true;
    private boolean domainAllowed = true;

    public CachingProtocolHandler(ProtocolHandler next) {
        super(next);

        schemeRouter = new SchemeRouter();
        fallbackRouter = new FallbackRouter();
        domainStore = new DomainStore();
    }

    @Override
    public boolean handleUrl(ContainerWebView webView, String url) {
        String originalUrl = url;
        try {
            // If normalising throws, the URL is kept unchanged.
            url = WebViewDebugUtils.normalizeUrl(url);
        } catch (Exception ignored) {
        }
        // The allowed flag is passed so the store itself decides how to treat the URL.
        if (domainStore.handleUrl(webView, url, domainAllowed)) {
            return true;
        }
        // With domains disallowed the scheme router is skipped, leaving only the fallback router
        // and the next handler.
        if (!domainAllowed) {
            LogUtil.log("ProtocolDecorator", NTESWebView.describeSession(webView) + " unsupported domain!");
        } else if (schemeRouter.handleUrl(webView, originalUrl)) {
            return true;
        }

        if (fallbackRouter.handleUrl(webView, originalUrl)) {
            return true;
        }
        return next.handleUrl(webView, originalUrl);
    }

    /**
     * Copies only the domain data; scheme and fallback registrations stay as they were.
     */
    public void copyFrom(CachingProtocolHandler other) {
        if (other == null) return;

        domainStore.copyFrom(other.domainStore);
        dirty = true;
    }

    public void clear() {
        schemeRouter.clear();
        fallbackRouter.clear();
        domainStore.clear();
        dirty = true;
    }

    /**
     * The JSON is rebuilt only on the first call after a domain change; later calls return the
     * stored string.
     */
    public String getCachedHosts() {
        if (dirty) {
            cachedHosts = JsonUtils.toJson(domainStore.getDomains());
            dirty = false;
        }
        return cachedHosts;
    }

    public Set<String> getDomains() {
        return domainStore.getDomains();
    }

    public void syncCookie(ContainerWebView webView, String url, String cookies) {
        domainStore.syncCookie(webView, url, cookies, domainAllowed);
    }

    public void registerScheme(String host, Validator validator) {
        schemeRouter.register(host, validator);
    }

    public void registerFallback(Validator validator) {
        fallbackRouter.register(validator);
    }

    /** A page's call of a registered name; false when nothing is registered under it. */
    public boolean dispatchEvent(ContainerWebView webView, String eventName, String data) {
        return domainStore.dispatch(webView, eventName, data);
    }

    public void addDomain(String host, String group, ValueHandler valueHandler) {
        domainStore.addDomain(host, group, valueHandler);
        dirty = true;
    }

    public void addDomains(Set<String> hosts, String group) {
        // A null set is ignored and leaves the cached JSON valid.
        if (hosts == null) return;
        Iterator<String> it = hosts.iterator();
        while (it.hasNext()) {
            String host = it.next();
            // An empty or null group becomes "common" once and stays so for the remaining hosts;
            // host h then gets the path "common/h".
            if (TextUtils.isEmpty(group)) {
                group = "common";
            }
            domainStore.addPath(group + "/" + host);
        }

        domainStore.addDomains(hosts);
        dirty = true;
    }

    public void setDomainAllowed(boolean allowed) {
        domainAllowed = allowed;
    }
}
