package com.netease.loginapi.expose.vo;

/**
 * Options of a login request; the account type tells mobile from mail accounts.
 */
public class LoginOptions {
    public enum AccountType {
        UNKNOWN, MOBILE, EMAIL
    }

    public AccountType accuntType = AccountType.UNKNOWN;

    public LoginOptions() {
    }

    public LoginOptions(AccountType accountType) {
        this.accuntType = accountType;
    }
}
