/*
 * Holds the HTTP layer's settings: an OkHttpClient, extra converter factories, interceptors and a
 * debug flag. Builder.build supplies a plain client when none was set. The private constructor
 * copies both lists, so later changes to the builder's lists do not reach a built config.
 */
package app.net.http;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import http.converter.ConverterFactory;

public class HttpConfig {

    private OkHttpClient client;
    private List<ConverterFactory> converterFactories;
    private List<Object> interceptors;
    private boolean debug;

    public List<Object> getInterceptors() {
        return interceptors;
    }

    public List<ConverterFactory> getConverterFactories() {
        return converterFactories;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public boolean isDebug() {
        return debug;
    }

    private HttpConfig(Builder builder) {
        client = builder.client;
        converterFactories = new ArrayList<>(builder.converterFactories);
        interceptors = new ArrayList<>(builder.interceptors);
        debug = builder.debug;
    }

    public static class Builder{
        private OkHttpClient client;
        /**
         * Both lists start empty, so the constructor never copies a null list.
         */
        private List<ConverterFactory> converterFactories = new ArrayList<>();
        private List<Object> interceptors = new ArrayList<>();
        private boolean debug;

        public HttpConfig build() {
            // 设置默认的 OkhttpClient
            if (client == null){
                client = new OkHttpClient();
            }
            return new HttpConfig(this);
        }
    }
}
