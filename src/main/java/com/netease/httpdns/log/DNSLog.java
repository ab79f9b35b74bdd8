package com.netease.httpdns.log;

import com.netease.httpdns.util.S;

public final class DNSLog {

    public static void i(String msg) {
        S.LOG.i(msg);
    }
}
