/*
 * ALPHA stage that reads the ping loss rate. A low loss rate commits NORMAL and stops; every other
 * outcome defers to later stages without marking the network poor.
 */
package app.network.strategy;

import androidx.annotation.Nullable;

import com.netease.triton.modules.networkstatus.NetworkStatus;

import ad.pipeline.PipelineStage;
import ping.PingDetail;
import ping.PingResult;
import stage.StageStrategy;
import state.DetectionState;
import state.StateWrapper;

/**
 * PING检查策略 -- ALPHA阶段性策略
 */
public class PingStrategy extends StageStrategy<DetectionState, PingResult> {

    public PingStrategy(PipelineStage<DetectionState, PingResult> next) {
        super(next);
    }

    @Override
    protected Boolean proceed(DetectionState state, @Nullable PingResult pingResult) {
        StateWrapper wrapper = state.getWrapper();
        wrapper.record("Ping", null != pingResult ? pingResult.getSummary() : null);
        // EMPTY is matched by identity, so only that shared instance counts as empty.
        if (null == pingResult || PingResult.EMPTY == pingResult) {
            return Boolean.FALSE;
        }
        PingDetail detail = pingResult.getDetail();
        if (null == detail) {
            return Boolean.FALSE;
        }
        float lossRate = detail.getLossRate();
        // Both bounds are inclusive: a loss of 0.3 still commits NORMAL, while 0.31 or a negative
        // rate returns FALSE.
        if (lossRate >= 0.f && lossRate <= (float) 0.3) {
            // 比值在0~0.3之间，节点可用
            wrapper.updateStatus(NetworkStatus.NORMAL).commit();
            // 通知业务层网络好
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }

}
