/*
 * Base for OkHttp requests: the constructor stores the url, tag, params, headers and a type code,
 * then sets the url, tag and headers on a Request.Builder. Subclasses supply the body and the
 * final request. buildRequest chains createBody, wrapBody and createRequest, and createCall hands
 * this request to RequestCall for execution.
 */
package app.network;

import com.netease.lottery.util.LogUtil;
import callback.Callback2;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

@SuppressWarnings("ALL")
public abstract class ApiRequest {
    protected Request.Builder requestBuilder;

    protected String url;
    protected Object tag;
    protected Map<String, String> params;
    protected Map<String, String> headers;

    protected int type;


    protected ApiRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, int type) {
        requestBuilder = new Request.Builder();
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.type = type;
        // A null url is only logged; construction continues.
        if (url == null) {
            LogUtil.error("ErrorLogger", "url can not be null.");
        }
        // Runs from this constructor before any subclass constructor sets its own fields, so it
        // must use only fields of this class.
        initRequest();
    }

    private void initRequest() {
        requestBuilder.url(url).tag(tag);
        applyHeaders();
    }

    protected abstract Request createRequest( RequestBody requestBody);

    protected abstract RequestBody createBody();

    public Request buildRequest(Callback2 callback) {
        return createRequest( wrapBody(createBody(), callback));
    }

    /**
     * Hook for subclasses to wrap the body using the callback; the base returns the body unchanged
     * and ignores the callback.
     */
    protected RequestBody wrapBody(RequestBody requestBody, final Callback2 callback) {
        return requestBody;
    }

    public RequestCall createCall() {

        return new RequestCall(this);
    }

    /**
     * A null or empty header map leaves the builder's headers untouched; otherwise the built set
     * replaces all headers on the builder.
     */
    protected void applyHeaders() {
        Headers.Builder builder = new Headers.Builder();
        if (headers == null || headers.isEmpty()) {
            return;
        }
        for (String key : headers.keySet()) {
            builder.add(key,headers.get(key));
        }
        requestBuilder.headers(builder.build());
    }

    public int getType() {
        return type;
    }
}
