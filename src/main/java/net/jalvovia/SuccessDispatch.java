/*
 * Runnable that HttpRequester posts to its DeliveryExecutor after a response is parsed. It hands
 * the data to onSuccess and then calls onFinish with the same request code.
 */
package net.jalvovia;

import callback.Callback2;

class SuccessDispatch implements Runnable {
    final HttpRequester outer;
    final Callback2 listener;
    final Object data;
    final int code;

    SuccessDispatch(HttpRequester outer, Callback2 listener, Object data, int code) {
        this.outer = outer;
        this.listener = listener;
        this.data = data;
        this.code = code;
    }

    @Override
    public void run() {
        listener.onSuccess(data, code);
        listener.onFinish(code);
    }
}
