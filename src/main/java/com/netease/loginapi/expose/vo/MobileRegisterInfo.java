package com.netease.loginapi.expose.vo;

/**
 * Request payload of the login API; callers pass it through unchanged.
 */
public class MobileRegisterInfo {
}
