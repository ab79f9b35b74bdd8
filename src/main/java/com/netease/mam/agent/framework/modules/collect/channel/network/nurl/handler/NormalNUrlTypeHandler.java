/*
 * Handles URLs with a domain host, which matched NUrlType.NORMAL; the report URL is the real
 * request URL, unchanged.
 */
package com.netease.mam.agent.framework.modules.collect.channel.network.nurl.handler;

import com.netease.mam.agent.framework.modules.collect.channel.network.model.NCallRecord;
import com.netease.mam.agent.framework.modules.collect.channel.network.nurl.NUrlType;

/**
 * 普通域名类型
 */
public class NormalNUrlTypeHandler<CallEntry> extends NAbstractUrlTypeHandler<CallEntry> {

    public NormalNUrlTypeHandler(NCallRecord<CallEntry> callRecord) {
        super(callRecord);
    }

    @Override
    public NUrlType getNUrlType() {
        return NUrlType.NORMAL;
    }

    @Override
    public String createReportUrl() {
        // Nothing is rewritten here, unlike the IP-direct handler's Host substitution.
        return getRealRequestUrl();
    }

}
