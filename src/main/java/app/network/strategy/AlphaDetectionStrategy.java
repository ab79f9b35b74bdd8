/*
 * Builds and runs the ALPHA detection pipeline. run fills the inherited stage list from the
 * detection config: connectivity, traffic speed, APM when configured, then ping and socket probes
 * for primary and secondary hosts. executeStrategy passes one shared DetectionState through the
 * stages in that order. It halts at the first stage reporting TRUE or once the state is finished,
 * then logs the recorded path.
 */
package app.network.strategy;

import com.netease.android.extension.log.NLogger;

import java.util.List;

import ad.pipeline.PipelineStage;
import apm.ApmRequestStage;
import config.DetectionConfig;
import connectivity.ConnectivityStage;
import phase.PhaseStrategy;
import ping.PingHandler;
import ping.PingStage;
import sdk.AppContext;
import sdk.NetworkConfigUtils;
import sdk.SdkContext;
import socket.SocketHandler;
import socket.SocketStage;
import state.DetectionState;
import state.StateWrapper;
import traffic.TrafficSpeedStage;

/**
 * ALPHA阶段的自动策略生成器，此阶段基于一系列的策略依次进行探测，
 * 任一策略得出结论或状态结束时即停止。
 */
public class AlphaDetectionStrategy extends PhaseStrategy<Boolean> {

    @Override
    public void run() {
        addStrategies();
    }
    /**
     * 添加策略。
     */
    private void addStrategies() {
        // 依次添加：网络可用性、实时速度、APM（有配置时）、Ping、Socket
        DetectionConfig config = AppContext.getConfig();
        // Without a config no stage is added, so executeStrategy later iterates an empty list.
        if (null == config) {
            return;
        }
        addStage(new ConnectivityStrategy(new ConnectivityStage<>()));
        addStage(new TrafficSpeedStrategy(new TrafficSpeedStage<>()));
        if (null != config.getApmConfig()) {
            addStage(new ApmRequestStrategy(new ApmRequestStage<>()));
        }

        // The same host list object goes to both the ping stage and the socket stage for its
        // group; an empty or missing list skips both.
        List primary = config.getPrimaryHosts();
        boolean hasPrimary = !NetworkConfigUtils.isEmpty(primary);
        List secondary = config.getSecondaryHosts();
        boolean hasSecondary = !NetworkConfigUtils.isEmpty(secondary);
        // socket和ping的配置
        int pingCount = config.getPingCount();
        int pingTimeout = config.getPingTimeout();
        int socketCount = config.getSocketCount();
        int socketTimeout = config.getSocketTimeout();
        // All ping stages are added before any socket stage, so the cheaper ping checks run first
        // for both host groups.
        if (hasPrimary) {
            addStage(new PingStrategy(new PingStage<>(primary, new PingHandler(), pingCount, pingTimeout)));
        }
        if (hasSecondary) {
            addStage(new PingStrategy(new PingStage<>(secondary, new PingHandler(), pingCount, pingTimeout)));
        }
        if (hasPrimary) {
            addStage(new SocketStrategy(new SocketStage<>(primary, new SocketHandler(), socketCount, socketTimeout)));
        }
        if (hasSecondary) {
            addStage(new SocketStrategy(new SocketStage<>(secondary, new SocketHandler(), socketCount, socketTimeout)));
        }
    }

    @Override
    protected void executeStrategy(DetectionState state) {
        StateWrapper wrapper = state.getWrapper();
        for (PipelineStage<DetectionState, Boolean> stage : stages) {
            Boolean stop = stage.execute(state);
            // Parsed as (stop != null && stop) || finished, so a null stage result counts as
            // "continue" rather than stop.
            if (stop != null && stop || state.isFinished()) {
                break;
            }
        }
        NLogger logger = SdkContext.logger;
        if (logger.showLog()) {
            logger.i("[AlphaDetectionStrategy]executeStrategy, path: \n" + wrapper.getPath());
        }
    }
}
