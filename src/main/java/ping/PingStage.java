/*
 * A pipeline stage that ignores its input and runs one ping per execute, passing the fixed count
 * and timeout to the handler. It holds no measurement between runs, so reset has nothing to drop.
 */
package ping;

import java.util.List;

import ad.pipeline.PipelineStage;
import sdk.AppContext;

/**
 * Pings one of the hosts, picked at random.
 */
public class PingStage<Input> implements PipelineStage<Input, PingResult> {

    private final List<String> hosts;
    private final PingHandler handler;
    private final int count;
    private final int timeout;

    public PingStage(List<String> hosts, PingHandler handler, int count, int timeout) {
        this.hosts = hosts;
        this.handler = handler;
        this.count = count;
        this.timeout = timeout;
    }

    @Override
    public void setNext(PipelineStage<?, ?> stage) {
        // A probing stage ends its pipeline.
    }

    @Override
    public PingResult execute(Input input) {
        // A random index below the list size picks the host, so each call may probe a different
        // one.
        return handler.ping(hosts.get(AppContext.random.nextInt(hosts.size())), count, timeout);
    }

    @Override
    public void reset() {
    }
}
