/*
 * A lazily created, process-wide singleton that hands out a new requester on every call, choosing
 * the OkHttp or the HttpURLConnection implementation by the useOkHttp flag.
 */
package app.ads.http;

import okhttp3.OkHttpClient;

/**
 * 请求器工厂类
 * 用于创建和管理不同类型的请求器
 */
public class RequesterFactory {
    
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile RequesterFactory instance;
    
    private OkHttpClient client;
    
    // 是否使用OkHttp，默认使用OkHttp
    private boolean useOkHttp = true;
    
    private RequesterFactory() {
    }
    
    public static RequesterFactory getInstance() {
        if (instance == null) {
            synchronized (RequesterFactory.class) {
                if (instance == null) {
                    instance = new RequesterFactory();
                }
            }
        }
        return instance;
    }

    
    /**
     * 创建一个新的请求器
     * 
     * @return 请求器实例
     */
    public AdRequester createRequester() {
        if (useOkHttp) {
            // Requesters keep per-request state in their fields, so each caller receives its own
            // instance.
            return new OkHttpRequester(client);
        } else {
            return new UrlConnectionRequester();
        }
    }
}
