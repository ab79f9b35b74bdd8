/*
 * Plugs HttpURLConnection collection into the generic network container, which is keyed by the
 * calling Thread. It supplies two parts: a converter that wraps each finished call record as a
 * JSON reportable, and the hook receiver that fills records from the values in RequestInfoCache.
 */
package com.netease.mam.agent.eirene.collect.network.urlconnection;

import com.netease.android.extension.converter.Converter;
import com.netease.mam.agent.framework.modules.collect.channel.network.CollectNetworkContainer;
import com.netease.mam.agent.framework.modules.collect.channel.network.JSONCallRecordReportable;
import com.netease.mam.agent.framework.modules.collect.channel.network.model.NCallRecord;
import com.netease.mam.agent.framework.modules.collect.channel.network.receiver.NetworkHookReceiver;
import com.netease.mam.agent.framework.modules.report.reportable.Reportable;

public class URLConnectionNetworkContainer extends CollectNetworkContainer<Thread> {
    @Override
    protected Converter<NCallRecord, Reportable> createReportableConverter() {
        // A new anonymous converter is built each time this factory method runs.
        return new Converter<NCallRecord, Reportable>() {
            @Override
            public Reportable convert(NCallRecord nCallRecord) {
                return new JSONCallRecordReportable(nCallRecord);
            }
        };
    }

    @Override
    protected NetworkHookReceiver createNetworkHookReceiver() {
        // A new receiver per call; it reads call details from the current thread's
        // RequestInfoCache.
        return new URLConnectionNetworkHookReceiver();
    }
}
