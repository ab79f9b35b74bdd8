/*
 * ALPHA stage that turns an aggregated APM result into a network status. proceed first checks that
 * the sample is large enough. It then classifies by failure ratio: high failure marks POOR, zero
 * failure falls to DNS latency, and anything in between defers. It returns TRUE after committing a
 * status and FALSE to let later stages decide.
 */
package app.network.strategy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.android.extension.log.NLogger;
import com.netease.triton.modules.networkstatus.NetworkStatus;

import ad.pipeline.PipelineStage;
import apm.ApmAggregatedValue;
import apm.ApmResult;
import sdk.SdkContext;
import stage.StageStrategy;
import state.DetectionState;
import state.StateWrapper;

/**
 * ALPHA阶段的阶段性策略，此阶段依据APM请求结果判断网络质量情况。
 */
public class ApmRequestStrategy extends StageStrategy<DetectionState, ApmResult> {

    public ApmRequestStrategy(@NonNull PipelineStage<DetectionState, ApmResult> next) {
        super(next);
    }

    @Override
    protected Boolean proceed(DetectionState state, @Nullable ApmResult apmResult) {
        StateWrapper wrapper = state.getWrapper();
        // The summary is recorded even when the result is null, so the path log shows this stage
        // ran.
        wrapper.record("APMRequest", null != apmResult ? apmResult.getSummary() : null);
        NLogger logger = SdkContext.logger;
        if (logger.showLog()) {
            if (null != apmResult) {
                logger.i("apmResult: " + apmResult);
            } else {
                logger.i("[APMRequestTinyStrategy]proceed, apmResult is null.");
            }
        }
        // Fewer than 5 samples, for example 4, defers without touching the status.
        if (apmResult == null || apmResult.getSampleCount() < 5) {
            // 若APM相关数据无返回，回退至下一个探测策略
            return Boolean.FALSE;
        }
        ApmAggregatedValue aggregatedValue = apmResult.getAggregatedValue();
        if (null == aggregatedValue) {
            return Boolean.FALSE;
        }
        // At least 100 requests in a valid aggregate are required; 99 defers.
        if (!aggregatedValue.isValid() || aggregatedValue.getRequestCount() < 100.0F) {
            // 有效请求次数太少，不足以提供判断质量的依据。回退下一个探测策略
            return Boolean.FALSE;
        }
        // 根据APM结果判断网络质量
        float failureRatio = apmResult.getFailureRatio();
        // A ratio of exactly 0.5 already counts as poor.
        if (failureRatio >= 0.5F) {
            // 失败率超过50%，认为网络质量差
            wrapper.updateStatus(NetworkStatus.POOR).commit();
            // 停止探测，通知给业务
            return Boolean.TRUE;
        }
        // Exact float equality: any nonzero ratio below 0.5, such as 0.01, defers.
        if (failureRatio == 0.f) {
            // 失败率为0%，此时通过APM上报的建连耗时数据判断网络质量
            updateStatusByLatency(state, apmResult);
            // 停止探测，通知给业务
            return Boolean.TRUE;
        }
        // 失败率0%~50%，说明网络质量还行，不过还不足以判断质量等级，继续探测
        return Boolean.FALSE;
    }

    /**
     * 根据APM上报的建连耗时数据刷新网络状态。
     *
     * @param state     状态汇总对象
     * @param apmResult APM请求结果
     */
    private void updateStatusByLatency(DetectionState state, @NonNull ApmResult apmResult) {
        // Thresholds are inclusive upper bounds: 150 ms gives NORMAL_EXCELLENT, 350 ms gives
        // NORMAL_GOOD, and 200 ms still counts as excellent. Zero, negative values and anything
        // above 500 ms all end as NORMAL.
        float dnsLantency = apmResult.getDnsLatency();
        if (dnsLantency <= 0.f) {
            // APM返回的数据不足以进行网络质量判断，按一般处理
            state.getWrapper().updateStatus(NetworkStatus.NORMAL).commit();
            return;
        }
        if (dnsLantency <= 200.f) {
            // DNS耗时0~200ms，认为网络状态绝佳
            state.getWrapper().updateStatus(NetworkStatus.NORMAL_EXCELLENT).commit();
            return;
        }
        if (dnsLantency <= 500.f) {
            // DNS耗时200~500ms，认为网络状态良好
            state.getWrapper().updateStatus(NetworkStatus.NORMAL_GOOD).commit();
            return;
        }
        if (dnsLantency <= 1000.f) {
            // DNS耗时500~1000ms，认为网络状态一般
            state.getWrapper().updateStatus(NetworkStatus.NORMAL).commit();
            return;
        }
        // DNS耗时超过1000ms，认为网络状态一般
        state.getWrapper().updateStatus(NetworkStatus.NORMAL).commit();
    }
}
