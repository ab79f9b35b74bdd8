/*
 * An OkHttp interceptor that, while enabled, logs each request line before passing it down the
 * chain, then logs the status, the time in milliseconds and the url once a response returns, each
 * with text from the formatter. A failure from the chain is logged with its duration and rethrown
 * unchanged, so callers see the same exception as without logging. When disabled, the request is
 * only passed on.
 */
package app.network2;

import android.util.Log;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request and its outcome (status, duration) while enabled; the trace formatter gives
 * the tag and adds its own lines to the request, response and failure logs.
 */
public class LoggingInterceptor implements Interceptor {

    /** Extra log text for one request; every method may return "". */
    public interface TraceFormatter {
        String formatRequest(Interceptor.Chain chain, Request request);

        String getTag();

        String formatExtra(Interceptor.Chain chain, Request request, Response response);

        String formatResponse(Interceptor.Chain chain, Response response);

        String formatFailure(Interceptor.Chain chain, Throwable throwable, long duration);
    }

    /** One "name:value" line per header. */
    public static class HeadersFormatter {
        /**
         * Null headers give ""; two headers give "name:value\n" twice, so every line ends in a
         * newline.
         */
        public static String format(Headers headers) {
            if (headers == null) return "";
            StringBuilder sb = new StringBuilder();
            for (int i = 0, n = headers.size(); i < n; i++) {
                sb.append(headers.name(i)).append(':').append(headers.value(i)).append('\n');
            }
            return sb.toString();
        }
    }

    private final String tag;
    private final boolean enabled;
    /**
     * Always a TraceInfoBuilder; the constructor cannot replace it.
     */
    private final TraceFormatter formatter = new TraceInfoBuilder();

    public LoggingInterceptor(String tag, boolean enabled) {
        this.tag = tag;
        this.enabled = enabled;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!enabled) {
            return chain.proceed(request);
        }
        // The formatter's tag wins; the constructor's tag is used only when getTag returns null.
        String logTag = formatter.getTag() != null ? formatter.getTag() : tag;
        Log.d(logTag, ">>" + request.method() + " " + request.url() + "\n" + formatter.formatRequest(chain, request));
        // Wall-clock millis: a start of 1000 and a reply at 1250 log duration:250ms.
        long start = System.currentTimeMillis();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException | RuntimeException e) {
            Log.d(logTag, formatter.formatFailure(chain, e, System.currentTimeMillis() - start));
            throw e;
        }
        Log.d(logTag, "<<" + response.code() + " duration:" + (System.currentTimeMillis() - start) + "ms url:" + request.url()
                + "\n" + formatter.formatResponse(chain, response) + formatter.formatExtra(chain, request, response));
        return response;
    }
}
