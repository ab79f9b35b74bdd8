/*
 * Immutable record of one HttpDNS server reply: the full request url, the HTTP code (always 200
 * from getDomainResult) and the raw body text.
 */
package com.netease.httpdns.module;

/**
 * One answer of an HttpDNS server.
 */
public class NAHttpEntity {

    private final String url;
    private final int responseCode;
    private final String response;

    public NAHttpEntity(String url, int responseCode, String response) {
        this.url = url;
        this.responseCode = responseCode;
        this.response = response;
    }

    public String getUrl() {
        return url;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponse() {
        return response;
    }
}
