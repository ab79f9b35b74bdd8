/*
 * Socket indicator that, before each probe, replaces the host of the shared HostAndPort with one
 * drawn at random from a given list.
 */
package socket.indicator;

import java.util.List;

import sdk.AppContext;
import sdk.NetworkConfigUtils;
import consumer.SocketConsumer;

public class RandomHostIndicator<ConsumerType extends SocketConsumer> extends SocketIndicatorBase<ConsumerType> {

    private List<String> hosts;

    public RandomHostIndicator(List<String> hosts, HostAndPort hostAndPort, int timeout, int randomCount) {
        super(hostAndPort, timeout, randomCount);
        this.hosts = hosts;
    }

    @Override
    protected HostAndPort selectHost(HostAndPort hostAndPort) {
        // When the list counts as empty, the host passed in is kept as it is.
        if (!NetworkConfigUtils.isEmpty(hosts)) {
            // The choice is written into the same object the base class holds, so it stays there
            // for later probes until replaced.
            hostAndPort.setHost(hosts.get(AppContext.random.nextInt(hosts.size())));
        }

        return hostAndPort;
    }
}
