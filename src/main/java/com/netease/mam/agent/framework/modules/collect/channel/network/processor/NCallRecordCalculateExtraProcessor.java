/*
 * Derives request, DNS and round-trip times for the newest call record from its timing data and
 * writes them, with single-sample counts, onto that record. A Date response header is parsed and
 * logged in debug mode, but its value never enters the result: the request time ends up as
 * response start minus request end on every path. The totals are written only when the timing is
 * usable and isRequestLeast300Error is false.
 */
package com.netease.mam.agent.framework.modules.collect.channel.network.processor;

import com.netease.mam.agent.framework.modules.collect.channel.network.model.NCallRecord;
import com.netease.mam.agent.framework.modules.collect.channel.network.model.NCallRecordTime;
import com.netease.mam.agent.util.AgentLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class NCallRecordCalculateExtraProcessor<T> implements NCallRecordProcessor<T> {

    @Override
    public boolean process(NCallRecord<T> callRecord) {
        calculate(callRecord.getLatestCallRecord());
        return false;
    }

    private void calculate(NCallRecord<T> record) {
        NCallRecordTime callRecordTime = record.getCallRecordTime();
        long requestEndTime = callRecordTime.getRequestEndTime();

        // Request time runs from request end until the response started; the Date header is only logged
        long requestTime = 0;
        try {
            String dateValue = record.getFromResponseHeader("Date");
            if (dateValue != null) {
                SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
                sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
                Date date = sdf.parse(dateValue);
                if (date != null) {
                    // Example: a response start of 1300 with a request end of 1000 gives 300. Any
                    // parse failure leaves requestTime at 0.
                    requestTime = callRecordTime.getResponseStartTime() - requestEndTime;
                    if (AgentLog.LOG.isDebugEnabled()) {
                        AgentLog.LOG.debug("[NCallRecordCalculateExtraProcessor]Parsed date from response header: " + date.getTime() + ", requestTime: " + requestTime);
                    }
                } else {
                    requestTime = 0L;
                }
            }
        } catch (ParseException e) {
            AgentLog.LOG.error("[NCallRecordCalculateExtraProcessor]process, error: " + e.getMessage());
        }
        // Without a parsed Date header the result is still zero. Example: response start
        // 1300 minus request end 1000 gives 300.
        if (requestTime <= 0) {
            // Reached when no Date header was parsed or the difference was not positive; the value
            // is computed the same way, so a response start of 900 with a request end of 1000
            // stays at -100.
            requestTime = callRecordTime.getResponseStartTime() - requestEndTime;
        }

        long dnsTime = callRecordTime.getDnsTime();
        // The round trip runs from fetchStartTime, read as 0 when absent, to response end; for
        // example 1500 minus 900 gives 600.
        long rrtTime = callRecordTime.getResponseEndTime() - callRecordTime.getTime("fetchStartTime", 0L);

        // Totals are written only for a positive round trip and a non-negative DNS time, so a
        // record with rrtTime 0 or dnsTime -1 leaves every total untouched.
        boolean flag = (rrtTime > 0 && dnsTime >= 0) && !record.isRequestLeast300Error();
        if (flag) {
            record.setTotalRequestTime(requestTime);
            record.setTotalDnsTime(dnsTime);
            record.setTotalRrtTime(rrtTime);
            record.setAccumulatorTotalCount(1);
            record.setTotalOfAllCount(1);
            // Only a DNS time above zero counts toward the non-zero DNS tally.
            if (dnsTime > 0) {
                record.setTotalDnsOfExclusiveZero(1);
            }
        }
    }
}
