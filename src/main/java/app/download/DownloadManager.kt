/*
 * Runs downloads in the background. download wraps the URL and target path in a DLBean and hands a
 * DownloadTask to one shared thread pool, and that task reports back through the listener it was
 * given.
 */
package app.download

import android.util.Log
import com.netease.hcres.download.model.DLBean
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object DownloadManager {

    /**
     * The queue holds at most 56 tasks. The pool adds threads beyond the two core ones only when
     * the queue is full, and once six threads are busy and 56 tasks wait, execute rejects the next
     * task with an exception.
     */
    private val workQueue: BlockingQueue<Runnable> = LinkedBlockingQueue(56)

    private val threadFactory: ThreadFactory = object : ThreadFactory {
        private val threadCount = AtomicInteger(1)
        override fun newThread(runnable: Runnable): Thread {
            return Thread(runnable, "DLTask #" + threadCount.getAndIncrement())
        }
    }

    /**
     * Threads above the two core ones end after 3 seconds idle.
     */
    private val executor: ExecutorService = object : ThreadPoolExecutor(
        2, 6,
        3, TimeUnit.SECONDS,
        workQueue,
        threadFactory
    ) {
        override fun afterExecute(r: Runnable, t: Throwable?) {
            super.afterExecute(r, t)
        }
    }

    fun download(url: String, path: String, listener: DownloadListener2?) {
        val bean = DLBean()
        bean.dirPath = path
        bean.realUrl = url
        Log.i("DownloadManager","开始下载:${url}")
        executor.execute(DownloadTask(bean, listener))
    }

    fun isDownloading(url: String): Boolean {
        return false
    }
}
