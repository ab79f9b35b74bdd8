/*
 * Runnable that HttpRequester posts to its DeliveryExecutor to report a failed call. It calls
 * onError and then onFinish on the listener with the request code.
 */
package net.jalvovia;

import okhttp3.Call;

import callback.Callback2;

class ErrorDispatch implements Runnable {
    final HttpRequester outer;
    final Callback2 listener;
    final Call call;
    final Exception error;
    final int code;

    ErrorDispatch(HttpRequester outer, Callback2 listener, Call call, Exception e, int requestCode) {
        this.outer = outer;
        this.listener = listener;
        this.call = call;
        this.error = e;
        this.code = requestCode;
    }

    @Override
    public void run() {
        // onFinish runs right after onError within the same run, so both reach the listener on the
        // executor in that order.
        listener.onError(call, error, code);
        listener.onFinish(code);
    }
}
