/*
 * Wraps an OkHttpClient to run RequestCall objects asynchronously. enqueue attaches a
 * ResponseCallback, which routes each outcome back through deliverSuccess or deliverError. Those
 * methods post a SuccessDispatch or ErrorDispatch to the default DeliveryExecutor, so listener
 * callbacks run on that executor rather than inside the OkHttp callback.
 */
package net.jalvovia;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import app.network.RequestCall;
import delivery.DeliveryExecutor;
import params.RequestParams;
import callback.Callback2;

public class HttpRequester {
    private static volatile HttpRequester instance;

    private OkHttpClient client;

    private DeliveryExecutor executor;

    public HttpRequester(OkHttpClient client) {
        // A null client is replaced with a plain new OkHttpClient.
        this.client = client == null ? new OkHttpClient() : client;
        executor = DeliveryExecutor.getDefault();
    }

    /**
     * Double-checked lazy singleton: the client argument matters only on the first call, and later
     * calls ignore it and return the existing instance. The volatile field lets the unsynchronized
     * first check see a fully built instance.
     */
    public static HttpRequester getInstance(OkHttpClient client) {
        if (instance == null) {
            synchronized (HttpRequester.class) {
                if (instance == null) {
                    instance = new HttpRequester(client);
                }
            }
        }
        return instance;
    }

    public static HttpRequester defaultInstance() {
        return getInstance(null);
    }

    public static RequestParams newParams() {
        return new RequestParams();
    }

    public void enqueue(RequestCall requestCall, Callback2 callback2) {
        // A null callback is replaced by Callback2.DEFAULT, so ResponseCallback never holds a null
        // listener. The api request's type becomes the request code that is handed back in every
        // callback.
        Callback2 callback = callback2 != null ? callback2 : Callback2.DEFAULT;
        int requestCode = requestCall.getApiRequest().getType();
        requestCall.getCall().enqueue(new ResponseCallback(this, callback, requestCode));
    }

    public void deliverSuccess(final Object data, final Callback2 listener, final int requestCode) {
        // With a null listener nothing is posted, so neither onSuccess nor onFinish runs.
        if (listener == null) {
            return;
        }
        executor.post(new SuccessDispatch(this, listener, data, requestCode));
    }

    public void deliverError(final Call call, final Exception e, final Callback2 listener, final int requestCode) {
        if (listener == null) {
            return;
        }
        executor.post(new ErrorDispatch(this, listener, call, e, requestCode));
    }

    public OkHttpClient getClient() {
        return client;
    }
}
