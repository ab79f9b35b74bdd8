/*
 * Handles P2P URLs. The report URL is the record's latest URL rather than the real call URL from
 * the library container.
 */
package com.netease.mam.agent.framework.modules.collect.channel.network.nurl.handler;

import com.netease.mam.agent.framework.modules.collect.channel.network.model.NCallRecord;
import com.netease.mam.agent.framework.modules.collect.channel.network.nurl.NUrlType;

/**
 * P2P URL类型
 */
public class P2PNUrlTypeHandler<CallEntry> extends NAbstractUrlTypeHandler<CallEntry> {

    public P2PNUrlTypeHandler(NCallRecord<CallEntry> callRecord) {
        super(callRecord);
    }

    @Override
    public NUrlType getNUrlType() {
        return NUrlType.P2P;
    }

    @Override
    public String createReportUrl() {
        // getOriginUrl returns the call record's latest URL.
        return getOriginUrl();
    }

}
