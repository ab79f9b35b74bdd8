/*
 * Measures a host with a socket probe and serves the result from a memory cache. The cache loader
 * picks a host through selectHost, runs the probe inside a timeout task and turns a missing result
 * into -1. execute reads the cache and reset clears it, so the next read needs the loader again.
 * The count argument is handed to the cache item unchanged.
 */
package socket.indicator;

import com.netease.android.extension.cache.memory.SampleMemoryCacheItem;
import com.netease.android.extension.func.NFunc0R;
import com.netease.android.extension.log.NLogger;
import com.netease.android.extension.timeout.TimeoutTask;

import sdk.SdkContext;
import common.SocketProbe;
import consumer.SocketConsumer;
import indicator.IndicatorBase;

public class SocketIndicatorBase<ConsumerType extends SocketConsumer> extends IndicatorBase<ConsumerType, Integer> {

	private SampleMemoryCacheItem<Integer> cache;

	public SocketIndicatorBase(final HostAndPort hostAndPort, final int timeout, final int ipCount) {
		// This loader is what fills the cache; each run selects a host afresh, so subclasses can
		// vary the target between probes.
		cache = new SampleMemoryCacheItem<Integer>(ipCount, new NFunc0R<Integer>() {
			@Override
			public Integer call() {
				final HostAndPort selected = selectHost(hostAndPort);
				final NLogger logger = SdkContext.logger;
				if (logger.showLog()) {
					logger.i("[SocketIndicator]socketCache, Reset " + selected.getHost() + " socket cache");
				}
				// The same timeout bounds both the socket probe and the task wrapping it.
				final Integer rtn = new TimeoutTask<Integer>(new NFunc0R<Integer>(){
					@Override
					public Integer call() {
						return SocketProbe.probe(selected.getHost(), selected.getPort(), timeout);
					}
				}, timeout).execute();
				// A null result from the timeout task is reported as -1.
				return rtn == null ? -1 : rtn;
			}
		});
	}

	// Must be overridden by subclasses.
	protected HostAndPort selectHost(HostAndPort hostAndPort) {
		throw null;
	}

	@Override
	public Integer execute(ConsumerType consumer) {
		final NLogger logger = SdkContext.logger;
		if (logger.showLog()) {
			logger.i("[SocketIndicator]execute...");
		}
		// Returns the cached probe result rather than probing on every call.
		return cache.get();
	}

	@Override
	public void reset() {
		cache.clear();
	}

}
