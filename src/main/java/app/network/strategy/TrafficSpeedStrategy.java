/*
 * ALPHA stage that grades the measured traffic speed. At 512 or above it commits one of three
 * NORMAL grades and stops. Null or slower speeds return FALSE so later probes decide.
 */
package app.network.strategy;

import androidx.annotation.Nullable;

import com.netease.android.extension.log.NLogger;
import com.netease.triton.modules.networkstatus.NetworkStatus;

import ad.pipeline.PipelineStage;
import sdk.SdkContext;
import stage.StageStrategy;
import state.DetectionState;
import state.StateWrapper;

/**
 * 通过TrafficStats查询流量信息，计算下载速度相关策略 -- ALPHA阶段性策略
 */
public class TrafficSpeedStrategy extends StageStrategy<DetectionState, Float> {

    public TrafficSpeedStrategy(PipelineStage<DetectionState, Float> next) {
        super(next);
    }

    @Override
    protected Boolean proceed(DetectionState state, @Nullable Float speed) {
        StateWrapper wrapper = state.getWrapper();
        wrapper.record("TrafficStatsSpeed", speed);
        if (speed == null) {
            // 回调的Float对象不应为空，若为空则进入下一策略
            return Boolean.FALSE;
        }
        // Unboxed only after the null check above, which would otherwise throw on unboxing.
        float average = speed;
        NLogger logger = SdkContext.logger;
        if (logger.showLog()) {
            logger.i("speed: " + speed);
        }
        // Lower bounds are inclusive and checked from highest down. For example, 3000 fails 4096
        // but meets 2048, giving NORMAL_GOOD; 512 exactly gives NORMAL, and 511 defers.
        if (average >= 4 * 1024) {
            // 速度在4096以上，当前网络状态极佳
            wrapper.updateStatus(NetworkStatus.NORMAL_EXCELLENT).commit();
            // 通知业务层网络好
            return Boolean.TRUE;
        } else if (average >= 2 * 1024) {
            // 速度在2048以上，当前网络状态良好
            wrapper.updateStatus(NetworkStatus.NORMAL_GOOD).commit();
            // 通知业务层网络好
            return Boolean.TRUE;
        } else if (average >= 0.5 * 1024) {
            // 速度在512以上，当前网络状态一般
            wrapper.updateStatus(NetworkStatus.NORMAL).commit();
            // 通知业务层网络好
            return Boolean.TRUE;
        } else {
            // 速度并不足以确定网络状态，进入下一策略
            return Boolean.FALSE;
        }
    }
}
