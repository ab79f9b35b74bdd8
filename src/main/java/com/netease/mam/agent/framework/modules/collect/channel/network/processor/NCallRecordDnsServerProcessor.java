/*
 * Stores the device's current DNS server address on the newest call record, but only when the
 * record's network value is non-zero; it always returns false.
 */
package com.netease.mam.agent.framework.modules.collect.channel.network.processor;

import com.netease.mam.agent.framework.modules.collect.channel.network.model.NCallRecord;
import com.netease.mam.agent.util.MamAgentUtil;

public class NCallRecordDnsServerProcessor<T> implements NCallRecordProcessor<T> {

    @Override
    public boolean process(NCallRecord<T> callRecord) {
        processInternal(callRecord.getLatestCallRecord());
        return false;
    }

    private void processInternal(NCallRecord<T> record) {
        if (record.getNetwork() != 0) {
            record.setDnsServerIp(MamAgentUtil.getNetInformationModule().getDnsServer());
        }
    }
}
