/*
 * Holds the settings used by login requests: timeouts, retries, an executor, interceptors and a
 * cookie manager. It forwards each request to a dispatcher that it references only weakly. execute
 * attaches this object to the request and passes the executor and callback along. If the
 * dispatcher has already been collected, the callback gets an error instead.
 */
package app.login;

import com.netease.urs.constants.SDKCode;
import com.netease.urs.err.URSException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class RequestExecutor {

    /**
     * Defaults are 5000 for both timeouts and 4 retries; nothing here changes them.
     */
    private int connectTimeout = 5000;
    private int readTimeout = 5000;
    private int maxRetries = 4;


    private ExecutorService executor;
    private HttpRequester cookieManager;
    private List<MasterAware> interceptors;

    /**
     * A weak reference, so this object does not keep the dispatcher alive.
     */
    private final WeakReference<com.netease.urs.ext.http.RequestExecutor> clientRef;


    public RequestExecutor(com.netease.urs.ext.http.RequestExecutor dispatcher) {
        clientRef = new WeakReference<>(dispatcher);
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public RequestExecutor setExecutor(ExecutorService executor) {
        // May stay null; execute passes on whatever is set.
        this.executor = executor;
        return this;
    }

    public RequestExecutor addInterceptor(MasterAware interceptor) {
        // The list is created on the first add, so getInterceptors returns null until then;
        // interceptors keep the order in which they were added.
        if (interceptors == null) interceptors = new ArrayList<>();
        interceptors.add(interceptor);
        return this;
    }

    public <T> void execute(com.netease.urs.ext.http.RequestBuilder2 requestBuilder, ResultCallback<T> callback) {
        // Attached before dispatch so the request carries these settings with it.
        requestBuilder.setClient(this);
        com.netease.urs.ext.http.RequestExecutor dispatcher = clientRef.get();
        if (dispatcher != null) {
            dispatcher.sendRequest(executor, requestBuilder, callback);
        } else if (callback != null) {
            // the dispatcher has already been released
            callback.onError(URSException.create(SDKCode.URS_ERROR, ""));
        }
    }

    public List<MasterAware> getInterceptors() {
        return interceptors;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public HttpRequester getCookieManager() {
        // A GsonJsonParser is created on first use and then reused.
        if (cookieManager == null) cookieManager = new GsonJsonParser();
        return cookieManager;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

}
