/*
 * Adapts OkHttp to the AbstractCall contract. createCall asks the stored Call.Factory for a new
 * Call on the fixed Request, and parseResponse turns the raw Response into T with the supplied
 * converter.
 */
package app.net.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import app.net.call.AbstractCall;
import http.converter.Converter;
import app.util.Utils2;

public class OkHttpCall<T> extends AbstractCall<T> {

    private Call.Factory callFactory;
    private Request request;
    private Converter<Response, T> converter;

    public OkHttpCall(Call.Factory callFactory, Request request, Converter<Response, T> converter) {
        this.callFactory = callFactory;
        this.request = request;
        this.converter = converter;
    }

    @Override
    protected Call createCall() throws IOException {
        return callFactory.newCall(request);
    }

    @Override
    protected T parseResponse(Response response) throws IOException {
        // The converter can be null when no factory matched the body type, and that case is
        // checked here at parse time, not when the call was built.
        Utils2.checkNotNull(converter, "没有找到合适的Converter");
        return converter.convert(response);
    }
}
