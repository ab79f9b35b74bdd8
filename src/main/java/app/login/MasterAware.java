package app.login;

/**
 * One step of the SDK's request chain: may change the request, pass it on with
 * chain.proceed, and inspect or replace the response.
 */
public interface MasterAware {
    HttpResponse2 intercept(RequestChain chain) throws Exception;
}
