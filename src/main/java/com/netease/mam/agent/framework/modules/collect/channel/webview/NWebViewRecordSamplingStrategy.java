/*
 * Decides for each WebView record whether it is reported, by a random draw against a percentage
 * rate from the agent config; records of white-listed users always pass. Hits and misses both go
 * through MissedCacheUtil under the record's url and an ERROR or CORRECT label, so the counts of
 * earlier misses can be folded into a record that is later reported.
 */
package com.netease.mam.agent.framework.modules.collect.channel.webview;

import android.net.Uri;

import com.netease.android.extension.func.NFunc0R;
import com.netease.mam.agent.AgentConfig;
import com.netease.mam.agent.MamAgentV3;
import com.netease.mam.agent.framework.modules.collect.channel.webview.model.NWebViewRecord;
import com.netease.mam.agent.framework.modules.collect.missed.MissedCacheUtil;
import com.netease.mam.agent.framework.modules.collect.missed.MissedType;
import com.netease.mam.agent.framework.modules.collect.missed.webviewdata.MissedWebViewExtraInfo;
import com.netease.mam.agent.framework.modules.collect.sampling.AbstractSamplingStrategy;
import com.netease.mam.agent.util.MamAgentUtil;

import java.util.Random;

/**
 * Samples WebView records like NCallRecordSamplingStrategy samples requests: a hit is reported
 * (with the counts of earlier misses of the same url folded in), a miss is only counted.
 * sampling() returns true when the record is not to be reported.
 */
public class NWebViewRecordSamplingStrategy extends AbstractSamplingStrategy<NWebViewRecord> {

    /**
     * One generator, seeded with the clock when the class loads, serves every draw.
     */
    private static final Random sRandom = new Random(System.currentTimeMillis());
    private static final int HUNDRED_PERCENT = 100;

    @Override
    public boolean hinting(NWebViewRecord record) {
        AgentConfig config = MamAgentUtil.getConfig();
        if (config.getWhiteUserList()) {
            return true;
        }
        // A status of 300 or above counts as an error and uses the error rate; any other record
        // uses the rate looked up by the url's host.
        int rate = isError(record) ? config.getWebErrorSamplingRate()
                : config.getWebSamplingRate(Uri.parse(record.getUrl()).getHost());
        // nextInt(100) yields 0 to 99, so a rate of 30 passes 30 of 100 draws, 0 never passes and
        // 100 or more always passes.
        return sRandom.nextInt(HUNDRED_PERCENT) < rate;
    }

    @Override
    public boolean onHint(NWebViewRecord record) {
        MissedCacheUtil.appendMissedCache(record, record.getUrl(), MissedType.WEBVIEW_DATA, desc(record));
        return false;
    }

    @Override
    public boolean onMiss(NWebViewRecord record) {
        MissedCacheUtil.saveMissedCache(record, MamAgentV3.getInstance().getWebViewRecordReportableConverter(),
                record.getUrl(), MissedType.WEBVIEW_DATA, desc(record), new NFunc0R<MissedWebViewExtraInfo>() {
                    @Override
                    public MissedWebViewExtraInfo call() {
                        return new MissedWebViewExtraInfo();
                    }
                });
        // True marks the record as not reported; instead it is saved as a missed entry, together
        // with a new extra-info object.
        return true;
    }

    private static boolean isError(NWebViewRecord record) {
        return record.getStatusCode() >= 300;
    }

    private static String desc(NWebViewRecord record) {
        return isError(record) ? "ERROR" : "CORRECT";
    }
}
