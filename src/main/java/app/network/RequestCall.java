/*
 * Turns one ApiRequest into an OkHttp Call and hands it to the shared HttpRequester for queued
 * execution. execute first builds the request and Call through prepareCall, then notifies the
 * callback with the request and type code, then enqueues this object. getCall and the stored
 * request are therefore filled only after prepareCall has run. A client with custom timeouts is
 * used only when some timeout is positive; otherwise the shared default client is used.
 */
package app.network;

import java.util.concurrent.TimeUnit;

import net.jalvovia.HttpRequester;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import callback.Callback2;

@SuppressWarnings("ALL")
public class RequestCall {

    /**
     * In milliseconds; they start at 0, which selects the default client.
     */
    private long readTimeout;
    private long writeTimeout;
    private long connectTimeout;
    private OkHttpClient client;

    private ApiRequest apiRequest;


    private Call call;
    private Request okHttpRequest;

    public RequestCall(ApiRequest apiRequest) {
        this.apiRequest = apiRequest;
    }
    
    private Request prepareRequest(Callback2 callback) {
        Request request = apiRequest.buildRequest(callback);
        return request;
    }

    public Call getCall() {
        return call;
    }

    public Call prepareCall(Callback2 callback) {
        okHttpRequest = prepareRequest(callback);
        OkHttpClient okHttpClient;
        // Any positive timeout switches to a derived client, and the zero ones default to 10000;
        // for example, read 3000 with the rest at 0 gives read 3000 and write and connect 10000.
        if (readTimeout > 0 || writeTimeout > 0 || connectTimeout > 0) {
            readTimeout = readTimeout > 0 ? readTimeout : 10000;
            writeTimeout = writeTimeout > 0 ? writeTimeout : 10000;
            connectTimeout = connectTimeout > 0 ? connectTimeout : 10000;

            // newBuilder derives from the shared client, so its other settings carry over and only
            // the timeouts change.
            OkHttpClient.Builder builder = HttpRequester.defaultInstance()
                            .getClient()
                            .newBuilder();
            okHttpClient = builder
                    .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .build();
            client = okHttpClient;

        } else {
            okHttpClient = HttpRequester.defaultInstance().getClient();
        }
        call = okHttpClient.newCall(okHttpRequest);
        return call;
    }

    public ApiRequest getApiRequest() {
        return apiRequest;
    }

    public void execute(Callback2 callback) {
        prepareCall(callback);

        // A null callback skips onBefore, but the call is still enqueued.
        if (callback != null) {
            callback.onBefore(okHttpRequest, getApiRequest().getType()); // callback潜入的时机
        }
        HttpRequester
                .defaultInstance()
                .enqueue(this, callback);
    }

}
