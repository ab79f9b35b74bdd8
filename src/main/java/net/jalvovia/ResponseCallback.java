/*
 * OkHttp callback that turns each call outcome into a deliverSuccess or deliverError on
 * HttpRequester. It lets the listener judge the response and then parse it.
 */
package net.jalvovia;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import callback.Callback2;

class ResponseCallback implements Callback {
    final HttpRequester outer;
    final Callback2 listener;
    final int requestCode;

    ResponseCallback(HttpRequester outer, Callback2 listener, int requestCode) {
        this.outer = outer;
        this.listener = listener;
        this.requestCode = requestCode;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        outer.deliverError(call, e, listener, requestCode);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // A cancelled call that still reaches onResponse is reported as a "Canceled!" error, and
        // its response is closed without being parsed.
        if (call.isCanceled()) {
            response.close();
            outer.deliverError(call, new IOException("Canceled!"), listener, requestCode);
            return;
        }
        // The listener's validateResponse decides acceptance. A rejected response is reported with
        // its HTTP code and then closed.
        if (!listener.validateResponse(response, requestCode)) {
            outer.deliverError(call, new IOException("request failed , reponse's code is : " + response.code()), listener, requestCode);
            response.close();
            return;
        }
        try {
            // Any exception from parseResponse is reported through deliverError with the same
            // request code instead of a success.
            Object data = listener.parseResponse(response, requestCode);
            outer.deliverSuccess(data, listener, requestCode);
        } catch (Exception e) {
            outer.deliverError(call, e, listener, requestCode);
        }
    }
}
