package callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Listener of one request run by {@code net.jalvovia.HttpRequester}: it checks and parses the
 * response on the network thread; success, error and finish are delivered on the main thread.
 */
public abstract class Callback2 {

    /** Used when a request is run without a callback: parses nothing and ignores the result. */
    public static final Callback2 DEFAULT = new Callback2() {
        @Override
        public Object parseResponse(Response response, int code) {
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int code) {
        }

        @Override
        public void onSuccess(Object data, int code) {
        }
    };

    public void onBefore(Request request, int type) {
    }

    public boolean validateResponse(Response response, int code) {
        return response.isSuccessful();
    }

    public abstract Object parseResponse(Response response, int code) throws Exception;

    public abstract void onError(Call call, Exception e, int code);

    public abstract void onSuccess(Object data, int code);

    public void onFinish(int code) {
    }
}
