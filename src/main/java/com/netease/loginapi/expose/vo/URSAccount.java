package com.netease.loginapi.expose.vo;

/**
 * A logged-in account: its user name, SSN (the name it logged in with), token, alias, whether it has a
 * password (1 or 0), product and verification time.
 */
public class URSAccount {
    private final String username;
    private final String ssn;
    private final String token;
    private final String alias;
    private final int hasPassword;
    private final String product;
    private final long verifyTime;

    public URSAccount(String username, String ssn, String token, String alias, int hasPassword, String product, long verifyTime) {
        this.username = username;
        this.ssn = ssn;
        this.token = token;
        this.alias = alias;
        this.hasPassword = hasPassword;
        this.product = product;
        this.verifyTime = verifyTime;
    }

    public String getUsername() {
        return username;
    }

    public String getSSN() {
        return ssn;
    }

    public String getToken() {
        return token;
    }

    public String getAlias() {
        return alias;
    }

    public int getHasPassword() {
        return hasPassword;
    }

    public String getProduct() {
        return product;
    }

    public long getVerifyTime() {
        return verifyTime;
    }
}
