/*
 * Handles tasks a thread pool refuses by reporting some of them to the log service; the refused
 * task itself is not run. Reports are limited to one per five minutes and ten over the handler's
 * lifetime. Only NamedRunnable tasks are reported, with their name as the detail.
 */
package app.login;

import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.urs.constants.SDKCode;

import java.lang.ref.WeakReference;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RejectedTaskHandler implements RejectedExecutionHandler {

    private final WeakReference<IServiceKeeperMaster> masterRef;
    private long lastLogTime;
    private long rejectCount;

    public RejectedTaskHandler(IServiceKeeperMaster master) {
        this.masterRef = new WeakReference<>(master);
    }

    @Override
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {

        IServiceKeeperMaster master = masterRef.get();
        if(master == null)
            return;

        long now = System.currentTimeMillis();
        if(now - lastLogTime < TimeUnit.MINUTES.toMillis(5))
            return;

        lastLogTime = now;
        // The count advances before the type check, so a rejected task that is not a NamedRunnable
        // still uses up one of the ten slots.
        rejectCount++;

        if(rejectCount > 10)
            return;

        // 上传后台
        if(!(r instanceof NamedRunnable))
            return;

        String labels = ((NamedRunnable) r).getName();
        ResultLogBuilder.createDefault()
                .setCode(SDKCode.THREAD_POOL_REJECT_EXECUTION)
                .setMessage(executor.toString())
                .setDetail(labels)
                .report(master);
    }
}
