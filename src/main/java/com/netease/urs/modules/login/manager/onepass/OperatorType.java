package com.netease.urs.modules.login.manager.onepass;

/**
 * Mobile operator of the SIM, as the one-pass login needs it.
 */
public enum OperatorType {
    UNKNOWN, CHINA_MOBILE, CHINA_UNICOM, CHINA_TELECOM
}
