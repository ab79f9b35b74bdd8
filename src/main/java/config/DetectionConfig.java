/*
 * Holds the settings of the network detection SDK: cache times, timeouts and counts for the ping
 * and socket probes, whether detection runs in real time, a timing schedule, the probe list, the
 * detection strategy, the APM agent config and two host lists. Only the schedule, probes and
 * strategy have setters here. The other fields are read-only through this class. clone gives a
 * field-by-field copy.
 */
package config;

import com.netease.android.extension.timingschedule.TimingSchedule;
import com.netease.mam.agent.AgentConfig;

import java.util.List;

import indicator.IndicatorBase;
import phase.PhaseStrategy;

/**
 * Config of the network detection SDK. Times are in ms.
 */
public class DetectionConfig implements Cloneable {

    private long networkStatusCacheTime;
    private int pingTimeout;
    private long pingCacheTime;
    private int pingCount;
    private int socketTimeout;
    private long socketCacheTime;
    private int socketCount;
    private boolean realtimeDetection;
    private TimingSchedule timingSchedule;
    private List<IndicatorBase<?, ?>> probes;
    private PhaseStrategy<?> detectionStrategy;
    /** Config of the APM agent whose request records the detection reads, or null. */
    private AgentConfig apmConfig;
    private List<String> primaryHosts;
    private List<String> secondaryHosts;

    public long getNetworkStatusCacheTime() { return networkStatusCacheTime; }

    public int getPingTimeout() { return pingTimeout; }

    public long getPingCacheTime() { return pingCacheTime; }

    public int getPingCount() { return pingCount; }

    public int getSocketTimeout() { return socketTimeout; }

    public long getSocketCacheTime() { return socketCacheTime; }

    public int getSocketCount() { return socketCount; }

    public boolean isRealtimeDetection() { return realtimeDetection; }

    public TimingSchedule getTimingSchedule() { return timingSchedule; }

    public void setTimingSchedule(TimingSchedule timingSchedule) { this.timingSchedule = timingSchedule; }

    public List<IndicatorBase<?, ?>> getProbes() { return probes; }

    public void setProbes(List<IndicatorBase<?, ?>> probes) { this.probes = probes; }

    public PhaseStrategy<?> getDetectionStrategy() { return detectionStrategy; }

    public void setDetectionStrategy(PhaseStrategy<?> detectionStrategy) { this.detectionStrategy = detectionStrategy; }

    public AgentConfig getApmConfig() { return apmConfig; }

    public List<String> getPrimaryHosts() { return primaryHosts; }

    public List<String> getSecondaryHosts() { return secondaryHosts; }

    /**
     * Object.clone copies fields one by one, so the copy shares the same lists, schedule, strategy
     * and agent config objects with the original. A change made to a list through one shows in the
     * other.
     */
    @Override
    public DetectionConfig clone() {
        try {
            return (DetectionConfig) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this branch cannot run. The error marks that.
            throw new AssertionError(e);
        }
    }
}
