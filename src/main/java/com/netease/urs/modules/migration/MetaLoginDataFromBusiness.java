package com.netease.urs.modules.migration;

/**
 * A login the business already holds (from an older SDK), handed over so the SDK can take it
 * on: app id, account (SSN) and token.
 */
public class MetaLoginDataFromBusiness {
    private final String appId;
    private final String ssn;
    private final String token;

    public MetaLoginDataFromBusiness(String appId, String ssn, String token) {
        this.appId = appId;
        this.ssn = ssn;
        this.token = token;
    }

    public String getAppId() {
        return appId;
    }

    public String getSSN() {
        return ssn;
    }

    public String getToken() {
        return token;
    }
}
