package traffic;

import android.net.TrafficStats;
import android.os.SystemClock;

import ad.pipeline.PipelineStage;

/**
 * Download speed of the device in KB/s, from the bytes TrafficStats counts over one second.
 */
public class TrafficSpeedStage<Input> implements PipelineStage<Input, Float> {

    @Override
    public void setNext(PipelineStage<?, ?> stage) {
        // A probing stage ends its pipeline.
    }

    /** null when TrafficStats is unsupported or the wait is interrupted. */
    @Override
    public Float execute(Input input) {
        long rx = TrafficStats.getTotalRxBytes();
        long start = SystemClock.elapsedRealtime();
        if (rx == TrafficStats.UNSUPPORTED) {
            return null;
        }
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            return null;
        }
        return (TrafficStats.getTotalRxBytes() - rx) * 1000f / 1024f / Math.max(1, SystemClock.elapsedRealtime() - start);
    }

    @Override
    public void reset() {
    }
}
