package app.login;

import com.netease.urs.ext.http.RequestBuilder2;

/**
 * 拦截器的请求链
 */
public interface RequestChain {
    /**
     * 获取请求参数
     *
     * @return 当前请求
     */
    RequestBuilder2 getRequest();

    /**
     * 执行请求
     *
     * @param newRequest 要执行的请求
     * @return 请求响应
     */
    HttpResponse2 proceed(RequestBuilder2 newRequest) throws Exception;
}
