/*
 * Runs a request task on a shared bounded thread pool, storing the listener before submitting.
 */
package ad.request;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.netease.newad.comm.net.NetRequest;

import ad.util.AdLog;
import ad.response.AdResponseListener;

public class AdHttpRequest extends AdRequestTask {

    private static final String TAG = "x5.d";

    /**
     * Five core threads and a 128-slot queue: threads six to ten start only once the queue is
     * full, and beyond that a submission is rejected, which startRequest catches and logs.
     */
    public static final Executor THREAD_POOL = new ThreadPoolExecutor(5, 10, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(128));

    @Override
    public void startRequest(AdResponseListener listener) {
        try {
            this.listener = listener;
            this.executeOnExecutor(THREAD_POOL, new Void[0]);
        } catch (Exception e) {
            AdLog.logException("[AD_HTTP_NORMAL]_#REQUEST#_" + TAG + "-StartRequest方法-Exception-", e);
        }

    }

    @Override
    public NetRequest getNetRequest() {
        return super.getNetRequest();
    }
}
