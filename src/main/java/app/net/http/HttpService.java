/*
 * Gives HTTP access under a base URL using a default HttpConfig, which has a fresh OkHttpClient
 * and no extra converters or interceptors, and passes each newCall to the executor from the base
 * class.
 */
package app.net.http;

import okhttp3.Request;
import okhttp3.Response;

import app.net.call.CallResult;
import app.net.base.BaseHttpService;

public class HttpService extends BaseHttpService<RequestExecutor, HttpConfig> implements RequestExecutor {

    public HttpService(String baseUrl) {
        super(baseUrl, new HttpConfig.Builder().build());
    }

    @Override
    protected RequestExecutor createExecutor(HttpConfig config) {
        return new RealRequestExecutor(config);
    }

    @Override
    public CallResult<Response> newCall(Request request) {
        return getExecutor().newCall(request);
    }
}
