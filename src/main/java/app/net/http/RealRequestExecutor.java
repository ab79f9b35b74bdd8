/*
 * Turns a Request into a CallResult in three steps: it picks a response converter for the wanted
 * body type, wraps the request in an OkHttpCall on the configured client, and hands that call to a
 * ResultCall with the shared executor from ExecutorProvider. Converter factories are searched in a
 * fixed order: the built-in response factory, then the default call adapter factory, then those
 * from the config.
 */
package app.net.http;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.executor.ExecutorProvider;
import app.net.call.CallResult;
import app.net.call.ResultCall;
import http.converter.Converter;
import http.converter.ConverterFactory;
import http.converter.ResponseConverterFactory;
import app.net.adapter.DefaultCallAdapterFactory;

class RealRequestExecutor implements RequestExecutor {

    private OkHttpClient client;
    private final List<ConverterFactory> converterFactories;

    private final List<Object> interceptors;
    private boolean debug;

    RealRequestExecutor(@NonNull HttpConfig builder) {

        this.client = builder.getClient();
        this.debug = builder.isDebug();
        this.interceptors = new ArrayList<>();
        this.interceptors.addAll(builder.getInterceptors());

        this.converterFactories = new ArrayList<>();
        this.converterFactories.add(new ResponseConverterFactory());
        this.converterFactories.add(DefaultCallAdapterFactory.create());
        this.converterFactories.addAll(builder.getConverterFactories());
    }

    /**
     * The first factory that returns a non-null converter wins. If none does, bodyConverter stays
     * null and OkHttpCall's check reports it only when the response is parsed. For Response.class,
     * ResponseConverterFactory is asked first.
     */
    private <T> CallResult<T> createCall( Request request,  Class<T> bodyType) {

        Converter<Response, T> bodyConverter = null;
        for (ConverterFactory converterFactory : converterFactories) {
            bodyConverter = (Converter<Response, T>) converterFactory.responseBodyConverter(bodyType, null);
            if (bodyConverter != null) {
                break;
            }
        }
        OkHttpCall<T> call = new OkHttpCall<>(client, request, bodyConverter);
        return new ResultCall<>(ExecutorProvider.getInstance().getExecutor(), call);
    }

    @Override
    public CallResult<Response> newCall( Request request) {
        return createCall(request, Response.class);
    }
}
