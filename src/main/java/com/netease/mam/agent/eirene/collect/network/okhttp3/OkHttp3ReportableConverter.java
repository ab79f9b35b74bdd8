/*
 * Wraps each call record, with no OkHttp-specific change, in a new JSONCallRecordReportable for
 * reporting.
 */
package com.netease.mam.agent.eirene.collect.network.okhttp3;

import com.netease.android.extension.converter.Converter;
import com.netease.mam.agent.framework.modules.collect.channel.network.JSONCallRecordReportable;
import com.netease.mam.agent.framework.modules.collect.channel.network.model.NCallRecord;
import com.netease.mam.agent.framework.modules.report.reportable.Reportable;

public class OkHttp3ReportableConverter implements Converter<NCallRecord, Reportable> {

    @Override
    public Reportable convert(NCallRecord callRecord) {
        return new JSONCallRecordReportable(callRecord);
    }
}
