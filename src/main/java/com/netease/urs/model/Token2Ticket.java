/*
 * Holds a login ticket and turns it into an authorization URL for the ticket-login service by
 * appending query parameters to a fixed base.
 */
package com.netease.urs.model;

import com.netease.urs.annotation.SDKExport;

import java.net.URLEncoder;

import app.login.ParamValidator;

@SDKExport
public class Token2Ticket {

    /**
     * Starts empty, so getAuthorizedUrl returns "" until a call to buildAuthorizedUrl passes
     * validation.
     */
    private String authorizedUrl = "";

    private String ticket;

    /**
     * 构建待授权的url
     */
    public void buildAuthorizedUrl(String product, String url, String url2, String domain) {

        // On failed validation the method returns early and any URL built by an earlier call is
        // kept unchanged.
        if (!ParamValidator.isValid(url, url2)) {
            return;
        }

        authorizedUrl = "https://reg.163.com/services/ticketlogin?";
        authorizedUrl += "ticket=" + ticket + "&";
        // The redirect URLs are percent-encoded, so "a/b?c=1" becomes "a%2Fb%3Fc%3D1" and its own
        // "?" and "=" cannot split the outer query; ticket and product are appended as they are.
        authorizedUrl += "url=" + encode(url) + "&";
        authorizedUrl += "url2=" + encode(url2) + "&";
        authorizedUrl += "product=" + product + "&";
        // A null domain falls back to a fixed default written without encoding; a given domain is
        // encoded like the URLs.
        authorizedUrl += "domains=" + (domain == null ? "163.com" : encode(domain));
    }

    String encode(String utf8) {

        try {
            return URLEncoder.encode(utf8, "UTF-8");
        } catch (Exception e) {
            return utf8;
        }
    }

    public String getAuthorizedUrl() {
        return authorizedUrl;
    }

    /**
     * 票据
     */
    public String getTicket() {
        return ticket;
    }

    @Override
    public String toString() {
        return "ticket : " + this.ticket + "\n authorizedUrl : " + authorizedUrl;
    }
}
