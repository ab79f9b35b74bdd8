package com.netease.loginapi.expose;

import com.netease.urs.model.OAuthToken;

/**
 * Result of a third-party authorization handed to the business: the URS token of the account and
 * the platform's access token and open id.
 */
public class OauthToken {
    private final OAuthToken data;

    public OauthToken(OAuthToken data) {
        this.data = data;
    }

    public String getToken() {
        return data == null ? null : data.getToken();
    }

    public String getUsername() {
        return data == null ? null : data.getUsername();
    }

    public String getAccessToken() {
        return data == null ? null : data.getAccessToken();
    }

    public String getOpenId() {
        return data == null ? null : data.getOpenId();
    }
}
