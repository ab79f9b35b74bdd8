/*
 * ALPHA stage that turns the socket connect average into a final status; every path commits a
 * status and returns TRUE.
 */
package app.network.strategy;

import androidx.annotation.Nullable;

import com.netease.triton.modules.networkstatus.NetworkStatus;

import ad.pipeline.PipelineStage;
import stage.StageStrategy;
import state.DetectionState;
import state.StateWrapper;

/**
 * SOCKET检查策略 -- ALPHA阶段性策略
 */
public class SocketStrategy extends StageStrategy<DetectionState, Integer> {

    public SocketStrategy(PipelineStage<DetectionState, Integer> next) {
        super(next);
    }

    @Override
    protected Boolean proceed(DetectionState state, @Nullable Integer average) {
        StateWrapper wrapper = state.getWrapper();
        // Null is recorded as -1, matching the sentinel checked below.
        wrapper.record("Socket", average == null ? -1 : average);
        if (average == null || -1 == average) {
            wrapper.updateStatus(NetworkStatus.POOR_NONE).commit();
            return Boolean.TRUE;
        }
        // The bound is inclusive: 800 gives NORMAL and 801 gives POOR.
        if (average <= 800) {
            wrapper.updateStatus(NetworkStatus.NORMAL).commit();
        } else {
            wrapper.updateStatus(NetworkStatus.POOR).commit();
        }
        return Boolean.TRUE;
    }

}
