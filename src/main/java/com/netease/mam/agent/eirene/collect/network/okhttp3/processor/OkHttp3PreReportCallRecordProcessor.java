/*
 * Logs each OkHttp3 call record at debug level before it is reported, leaves the record unchanged
 * and returns false for every record.
 */
package com.netease.mam.agent.eirene.collect.network.okhttp3.processor;

import com.netease.mam.agent.framework.modules.collect.channel.network.model.NCallRecord;
import com.netease.mam.agent.framework.modules.collect.channel.network.processor.NCallRecordProcessor;
import com.netease.mam.agent.util.AgentLog;

import okhttp3.Call;

public class OkHttp3PreReportCallRecordProcessor implements NCallRecordProcessor<Call> {

    @Override
    public boolean process(NCallRecord<Call> callRecord) {
        // The guard keeps the string building, which calls the record's toString, from running
        // while logging is off.
        if (AgentLog.LOG.isEnabled())
            AgentLog.LOG.debug("[OkHttp3PreReportCallRecordProcessor]callRecord: " + callRecord);

        return false;
    }
}
