/*
 * Mutable description of an outgoing agent API request: URL, HTTP method, optional headers and
 * body bytes, and a flag that chooses how the response is decoded. Setters return this for
 * chaining, and the call classes read these fields to build the actual HTTP request.
 */
package com.netease.mam.agent.framework.api;

import android.text.TextUtils;

import java.util.Map;

public class APMRequest {
    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";

    private String url;
    private String method;
    
    private Map<String, String> headers;
    private byte[] content;
    
    private boolean useReader;
    
    /**
     * useReader defaults to false, so the response is read as raw bytes rather than line by line.
     */
    public APMRequest(String url, String method) {
    	this(url,method,false);
    }
    
    public APMRequest(String url, String method,boolean useReader) {
    	this.url = url;
        this.method = method;
        this.useReader = useReader;
    }
    
    public String getUrl() {
        return url;
    }

    public APMRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getMethod() {
        return method;
    }

    public APMRequest setMethod(String method) {
        this.method = method;
        return this;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
    
    public APMRequest setHeaders(Map<String, String> headers) {
		this.headers = headers;
		return this;
	}

	public byte[] getContent() {
        return content;
    }

    public APMRequest setContent(byte[] content) {
        this.content = content;
        return this;
    }
    
    public boolean isUseReader(){
    	return useReader;
    }
    
    public boolean isGetMethod() {
		// TextUtils.equals is null-safe and case-sensitive, so a null method or a lowercase "get"
		// returns false.
		return TextUtils.equals(method, METHOD_GET);
	}
    
    public boolean isPostMethod() {	
		return TextUtils.equals(method, METHOD_POST);
	}
}
