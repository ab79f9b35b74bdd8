/*
 * Indicator that reports whether the device currently has a network connection. execute ignores
 * its consumer argument and reads through a memory cache item. That item's loader queries
 * NetworkUtil with the application context and logs the result. reset clears the item.
 */
package app.connectivity;

import com.netease.android.extension.cache.memory.SampleMemoryCacheItem;
import com.netease.android.extension.func.NFunc0R;
import com.netease.android.extension.log.NLogger;

import app.consumer.IndicatorConsumer;
import indicator.IndicatorBase;
import sdk.AppContext;
import com.netease.lottery.util.NetworkUtil;
import sdk.SdkContext;

public class ConnectivityIndicator<ConsumerType extends IndicatorConsumer>
        extends IndicatorBase<ConsumerType, Boolean> {

    /**
     * This loader is the only place connectivity is actually checked, and its Boolean result is
     * what execute hands back.
     */
    private SampleMemoryCacheItem<Boolean> connectedCache = new SampleMemoryCacheItem<>(
            new NFunc0R<Boolean>() {
                @Override
                public Boolean call() {
                    boolean connected = NetworkUtil.isNetworkConnected(
                            AppContext.getContext());
                    NLogger logger = SdkContext.logger;
                    // The showLog check skips building the message string when logging is off.
                    if (logger.showLog()) {
                        logger.i("[ConnectivityIndicator]networkConnected: " + connected);
                    }
                    return connected;
                }
            });

    @Override
    public Boolean execute(ConsumerType plugged) {
        NLogger logger = SdkContext.logger;
        if (logger.showLog()) {
            logger.i("[ConnectivityIndicator]execute...");
        }
        return connectedCache.get();
    }

    @Override
    public void reset() {
        connectedCache.clear();
    }
}
