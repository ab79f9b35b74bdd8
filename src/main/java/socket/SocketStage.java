package socket;

import java.util.List;

import ad.pipeline.PipelineStage;
import socket.indicator.HostAndPort;
import socket.indicator.RandomHostIndicator;

/**
 * Time in ms to connect to port 80 of one of the hosts, picked at random; -1 on failure.
 */
public class SocketStage<Input> implements PipelineStage<Input, Integer> {

    private final SocketHandler handler;
    private final RandomHostIndicator<SocketHandler> indicator;

    public SocketStage(List<String> hosts, SocketHandler handler, int count, int timeout) {
        this.handler = handler;
        this.indicator = new RandomHostIndicator<>(hosts, new HostAndPort(), timeout, count);
    }

    @Override
    public void setNext(PipelineStage<?, ?> stage) {
        // A probing stage ends its pipeline.
    }

    @Override
    public Integer execute(Input input) {
        return indicator.execute(handler);
    }

    @Override
    public void reset() {
        indicator.reset();
    }
}
