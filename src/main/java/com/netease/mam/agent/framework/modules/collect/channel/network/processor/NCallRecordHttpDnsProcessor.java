/*
 * Runs dispatchProcessDns on every record visited by eachCallRecord, not only the newest one, and
 * always returns false.
 */
package com.netease.mam.agent.framework.modules.collect.channel.network.processor;

import com.netease.android.extension.func.NFunc1;
import com.netease.mam.agent.framework.modules.collect.channel.network.model.NCallRecord;

public class NCallRecordHttpDnsProcessor<T> implements NCallRecordProcessor<T> {

    @Override
    public boolean process(NCallRecord<T> callRecord) {
        callRecord.eachCallRecord(new NFunc1<NCallRecord<T>>() {

            @Override
            public void call(NCallRecord<T> record) {
                record.dispatchProcessDns();
            }
        });
        return false;
    }

}
