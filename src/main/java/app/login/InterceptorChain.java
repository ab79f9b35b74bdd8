/*
 * Immutable chain node. Each proceed builds the next node with index+1 and the possibly replaced
 * request, then passes it to the interceptor at the current index. Interceptors therefore run in
 * list order, and each one sees the request the previous one passed on.
 */
package app.login;

import com.netease.urs.ext.http.RequestBuilder2;

import java.util.List;

/**
 * Runs the request through the interceptors in order; the last one sends it.
 */
public class InterceptorChain implements RequestChain {
    private final List<MasterAware> interceptors;
    private final int index;
    private final RequestBuilder2 request;

    public InterceptorChain(List<MasterAware> interceptors, int index, RequestBuilder2 request) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
    }

    @Override
    public RequestBuilder2 getRequest() {
        return request;
    }

    @Override
    public HttpResponse2 proceed(RequestBuilder2 newRequest) throws Exception {
        // Going past the end means every interceptor proceeded; the last one has to send the
        // request itself instead of calling proceed.
        if (index >= interceptors.size()) {
            throw new IllegalStateException("no interceptor sends the request");
        }
        return interceptors.get(index).intercept(new InterceptorChain(interceptors, index + 1, newRequest));
    }
}
