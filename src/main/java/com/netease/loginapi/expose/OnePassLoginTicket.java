package com.netease.loginapi.expose;

/**
 * The ticket of a one-pass login, with the mobile number it was got for.
 */
public interface OnePassLoginTicket {
    String getTicket();

    String getMobile();
}
