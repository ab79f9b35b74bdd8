package apm;

import com.netease.mam.agent.MamAgentV3;
import com.netease.mam.agent.util.MamAgentUtil;

import java.util.ArrayList;

import ad.pipeline.PipelineStage;

/**
 * The requests the APM agent recorded; null while the agent does not run.
 */
public class ApmRequestStage<Input> implements PipelineStage<Input, ApmResult> {

    @Override
    public void setNext(PipelineStage<?, ?> stage) {
        // A probing stage ends its pipeline.
    }

    @Override
    public ApmResult execute(Input input) {
        return MamAgentUtil.isRunning() ? new ApmResult(new ArrayList<>(MamAgentV3.getInstance().getRequestSnapshotQueue())) : null;
    }

    @Override
    public void reset() {
    }
}
