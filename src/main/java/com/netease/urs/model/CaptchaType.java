package com.netease.urs.model;

import com.netease.urs.annotation.SDKExport;

/**
 * Base of results that may ask for a behaviour verification first: captchaType tells which kind.
 */
@SDKExport
public class CaptchaType {
    protected String captchaType;

    public String getCaptchaType() {
        return captchaType;
    }
}
