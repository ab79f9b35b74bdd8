/*
 * Describes one HTTP-style request: URL, method, headers, params, a typed data body and a
 * StringCallback for the text result. The static match method decides whether two requests count
 * as the same. It compares URL, then method, then either the data (when either side's data is a
 * String) or the param maps. Headers and params can be filled one entry at a time or in bulk, and
 * their maps are created on first use.
 */
package com.netease.sdk.request;

import android.text.TextUtils;

import com.netease.sdk.idInterface.IPatchBean;

import java.util.HashMap;
import java.util.Map;

public class RequestTask<T> implements IPatchBean {
    private StringCallback callback;

    private T              data;

    private Map< String, String> headers;

    private  String           method;

    private Map params;

    private String         url;

    //是否为相同请求
    public static boolean match(RequestTask currentRequest , RequestTask pRequest){
        if(currentRequest== null || pRequest == null){
            return false;
        }
        String url1 = currentRequest.getUrl();
        if(TextUtils.isEmpty(url1)){
            return false;
        }
        String url2 = pRequest.getUrl();
        if(!TextUtils.equals(url1, url2)){
            return false;
        }

        String method1 = currentRequest.getMethod();
        String method2 = pRequest.getMethod();
        if(TextUtils.isEmpty(method1) || TextUtils.isEmpty(method2) || !method1.equalsIgnoreCase(method2)){
            return false;
        }

        // If either data is a String, the result rests only on the data, and params are ignored.
        if(currentRequest.getData() instanceof String || pRequest.getData() instanceof String){
            return (paramEquals(currentRequest.getData() , pRequest.getData()));
        }
        Map params1 = currentRequest.getParams();
        Map params2 = pRequest.getParams();
        // Null and empty param maps count as equal, so two requests without params match.
        if((params1 == null || params1.size() == 0)&&(params2 == null || params2.size() == 0)){
            return true;
        }
        if(params1 != null  && params1.size() > 0
                && params2 != null  && params2.size() > 0
                && params2.size() == params1.size()){
            // A key missing from params2 yields null, which String.valueOf turns into "null"; so
            // {a=1} and {b=1} give "1" vs "null" and fail.
            for(Object key: params1.keySet()){
                if(!paramEquals(params1.get(key) , params2.get(key))){
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * The same reference, both nulls included, matches at once; otherwise string forms are
     * compared, so Integer 1 and "1" match, and null matches the text "null".
     */
    public static boolean paramEquals(Object param1 , Object param2){
        if(param1 == param2){
            return true;
        }
        String req1 = String.valueOf(param1);
        String req2 = String.valueOf(param2);
        return (TextUtils.equals(req1, req2));
    }

    public void addAllHeaders(Map<String, String> headers) {
        // The header map is created even when the argument is null.
        if (this.headers == null) {
            this.headers = new HashMap<String, String>();
        }
        if(headers != null) {
            this.headers.putAll(headers);
        }
    }

    public void addAllParams(Map params){
        // With no map yet, the given map itself is stored, not a copy, so later addParam calls
        // write into the caller's map; a null argument leaves params null.
        if(this.params == null){
            this.params = params;
        }else{
            if(params != null) {
                this.params.putAll(params);
            }
        }
    }

    public void addHeader(String key, String value) {
        if (headers == null) {
            headers = new HashMap<String, String>();
        }
        headers.put(key, value);
    }

    //添加参数
    public void addParam(String key, String value) {

        // Raw HashMap, created on first use, so params holds String values here but any type via
        // setParams or addAllParams.
        if (params == null) {
            params = new HashMap();
        }
        params.put(key, value);
 
    }

    public StringCallback getCallback() {
        return callback;
    }

    public T getData() {
        return data;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getMethod() {
        return method;
    }

    public Map getParams() {
        return params;
    }

    public String getUrl() {
        return url;
    }

    public void setCallback(StringCallback callback) {
        this.callback = callback;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setParams(Map params) {
        this.params = params;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Headers and data are left out of this text.
        StringBuffer b = new StringBuffer();
        b.append("requestUrl:").append(url).append(" ").
                append("params:").append(params).append(" ").
                append("requstType:").append(method);
        return b.toString();
    }

    /**
     * Receives the request outcome as text: onSuccess with the result, onError with a message.
     */
    public interface StringCallback {

        void onError(String errorMsg);

        void onSuccess(String result);
    }
}
