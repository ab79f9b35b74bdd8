/*
 * Reduces a list of APM request snapshots to a sample count, a failure count and the mean
 * round-trip time of the successful requests. Everything is computed once in the constructor, and
 * the getters only read the results.
 */
package apm;

import com.netease.mam.agent.framework.modules.collect.channel.network.processor.requestSnapshot.ApmRequestSnapshot;

import java.util.List;

/**
 * Failures and latency of the requests the APM agent recorded.
 */
public class ApmResult {

    private final int sampleCount;
    private int failureCount;
    private final float dnsLatency;
    private final ApmAggregatedValue aggregatedValue;

    public ApmResult(List<ApmRequestSnapshot> snapshots) {
        sampleCount = snapshots.size();
        long rtt = 0;
        int timed = 0;
        for (ApmRequestSnapshot snapshot : snapshots) {
            // A failed request is counted only as a failure. A successful request with a
            // round-trip time of zero or less counts toward the samples but is left out of the
            // mean.
            if (!snapshot.isSuccess()) {
                failureCount++;
            } else if (snapshot.getRtt() > 0) {
                rtt += snapshot.getRtt();
                timed++;
            }
        }
        // Average ms of the successful requests from start to first byte (DNS, connect, send).
        dnsLatency = timed == 0 ? 0 : (float) rtt / timed;
        // The aggregate is valid only when at least one success was timed. For example, snapshots
        // of a failure, successes with 100 and 300 ms, and a success with 0 ms give 4 samples, 1
        // failure, a mean of 200 ms and a failure ratio of 0.25.
        aggregatedValue = new ApmAggregatedValue(sampleCount, timed > 0);
    }

    public int getSampleCount() {
        return sampleCount;
    }

    public ApmAggregatedValue getAggregatedValue() {
        return aggregatedValue;
    }

    public float getFailureRatio() {
        // An empty list gives 0 rather than dividing by zero.
        return sampleCount == 0 ? 0 : (float) failureCount / sampleCount;
    }

    public float getDnsLatency() {
        return dnsLatency;
    }

    public String getSummary() {
        return "samples " + sampleCount + ", failures " + failureCount + ", latency " + dnsLatency + "ms";
    }

    @Override
    public String toString() {
        return getSummary();
    }
}
