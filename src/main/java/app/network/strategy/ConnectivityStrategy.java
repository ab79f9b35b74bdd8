/*
 * ALPHA stage that stops detection with POOR_NONE when connectivity is explicitly reported as
 * unavailable, and otherwise defers.
 */
package app.network.strategy;

import androidx.annotation.Nullable;

import com.netease.triton.modules.networkstatus.NetworkStatus;

import ad.pipeline.PipelineStage;
import stage.StageStrategy;
import state.DetectionState;
import state.StateWrapper;

/**
 * 网络是否可用检查策略 -- ALPHA阶段性策略
 */
public class ConnectivityStrategy extends StageStrategy<DetectionState, Boolean> {

    public ConnectivityStrategy(PipelineStage<DetectionState, Boolean> next) {
        super(next);
    }

    @Override
    protected Boolean proceed(DetectionState state, @Nullable Boolean isConnectivity) {
        StateWrapper wrapper = state.getWrapper();
        wrapper.record("Connectivity", isConnectivity);
        // A null result is treated like "connected" and defers; only an explicit false commits
        // POOR_NONE and returns TRUE.
        if (isConnectivity == null || isConnectivity) {
            return Boolean.FALSE;
        } else {
            wrapper.updateStatus(NetworkStatus.POOR_NONE).commit();
            return Boolean.TRUE;
        }
    }

}
