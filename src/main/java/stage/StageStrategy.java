/*
 * Wraps one probing stage and turns its output into this stage's Boolean. execute runs the wrapped
 * stage on the state and passes that stage's Result, together with the same state, to the
 * subclass's proceed. setNext and reset act on the wrapped stage.
 */
package stage;

import ad.pipeline.PipelineStage;

/**
 * Runs the probing stage it wraps and judges its result: TRUE ends the detection.
 */
public abstract class StageStrategy<State, Result> implements PipelineStage<State, Boolean> {

    private PipelineStage<State, Result> next;

    public StageStrategy(PipelineStage<State, Result> next) {
        this.next = next;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setNext(PipelineStage<?, ?> stage) {
        next = (PipelineStage<State, Result>) stage;
    }

    @Override
    public Boolean execute(State state) {
        // next must be set, by the constructor or setNext, before execute or reset, since both
        // call it directly.
        return proceed(state, next.execute(state));
    }

    @Override
    public void reset() {
        next.reset();
    }

    protected abstract Boolean proceed(State state, Result result);
}
