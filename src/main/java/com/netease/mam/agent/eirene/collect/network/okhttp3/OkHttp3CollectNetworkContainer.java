/*
 * Adapts the generic collect container to OkHttp Call objects by supplying two hooks the base
 * class uses. One is the converter that turns each call record into a reportable; the other is the
 * extra processors run on records before reporting. Subclasses supply the rest.
 */
package com.netease.mam.agent.eirene.collect.network.okhttp3;

import com.netease.android.extension.converter.Converter;
import com.netease.mam.agent.eirene.collect.network.okhttp3.processor.OkHttp3PreReportCallRecordProcessor;
import com.netease.mam.agent.framework.modules.collect.channel.network.CollectNetworkContainer;
import com.netease.mam.agent.framework.modules.collect.channel.network.model.NCallRecord;
import com.netease.mam.agent.framework.modules.collect.channel.network.processor.NCallRecordProcessor;
import com.netease.mam.agent.framework.modules.report.reportable.Reportable;

import java.util.List;

import okhttp3.Call;

public abstract class OkHttp3CollectNetworkContainer extends CollectNetworkContainer<Call> {

    @Override
    protected Converter<NCallRecord, Reportable> createReportableConverter() {
        return new OkHttp3ReportableConverter();
    }

    /**
     * Appends rather than replaces, so processors already in the list stay ahead of this one.
     */
    @Override
    protected void addPreReportCallRecordProcessors(List<NCallRecordProcessor> processors) {
        processors.add(new OkHttp3PreReportCallRecordProcessor());
    }
}
