package phase;

import java.util.ArrayList;
import java.util.List;

import ad.pipeline.PipelineStage;
import state.DetectionState;

/**
 * One phase of the detection: run() builds the stages, executeStrategy runs them on a state.
 */
public abstract class PhaseStrategy<T> implements Runnable {

    protected final List<PipelineStage<DetectionState, T>> stages = new ArrayList<>();

    protected void addStage(PipelineStage<DetectionState, T> stage) {
        stages.add(stage);
    }

    protected abstract void executeStrategy(DetectionState state);
}
