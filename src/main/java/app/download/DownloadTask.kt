/*
 * Runs one HTTP GET download on a pool thread. It deletes any file at the bean's path, streams a
 * 200 or 206 response body into it and reports the result to the optional listener. The local flag
 * completed picks the final callback: each path that calls onError with code 1005 clears it, and
 * the finally block calls onComplete only while it is still true, after closing the streams and
 * disconnecting.
 */
package app.download

import com.netease.hcres.download.model.DLBean
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

class DownloadTask(bean: DLBean, listener: DownloadListener2?) : Runnable {

    private val maxRedirects: Int = 300
    /**
     * 60 000 ms is used for both the connect and read timeouts, so a stalled transfer fails after
     * 60 s and lands in the catch block.
     */
    private val timeoutMillis: Int = 60000
    private val bufferSize: Int = 16 * 1024

    private var bean: DLBean? = bean
    private var listener: DownloadListener2? = listener

    override fun run() {
        var completed = true
        var input: InputStream? = null
        var finalUrl: String? = null
        var output: OutputStream? = null
        var httpConnection: HttpURLConnection? = null
        try {
            finalUrl = bean?.realUrl
            if (finalUrl == null || finalUrl.isEmpty()) {
                // An empty or null URL returns here with completed still true, so the finally
                // block still calls onComplete.
                return
            }
            val bean = bean ?: return
            finalUrl = bean.realUrl
            val url = URL(finalUrl)
            val connection = url.openConnection() as HttpURLConnection
            httpConnection = connection
            connection.connectTimeout = timeoutMillis
            connection.readTimeout = timeoutMillis
            // dirPath is used as the full file path, not a folder: this file is the one deleted
            // below and the one opened for writing.
            bean.file = if (bean.dirPath != null) File(bean.dirPath) else null

            if (bean.file != null && bean.file!!.exists()) {
                (bean.file)?.delete()
            }

            // 文件夹不存在先创建文件夹
            if (!(bean.file?.parentFile?.exists() ?: true)) {
                bean.file?.parentFile?.mkdirs()
            }
            // Append mode starts from an empty file because any old file was just deleted. The
            // file is created before the response code is read, so a failed response leaves an
            // empty file behind.
            output = FileOutputStream(bean.dirPath, true)
            // Reading responseCode sends the request, so connection and timeout failures throw
            // here and go to the catch block.
            val responseCode = connection.responseCode
            // Only 200 and 206 write data and set status 1003. Any other code ends in onError with
            // nothing written.
            if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_PARTIAL) {
                input = connection.getInputStream()
                val bytes = ByteArray(bufferSize)
                var length = -1
                // also stores each read count in length, so only the bytes actually read get
                // written.
                while (input.read(bytes).also({ length = it }) != -1) {
                    output.write(bytes, 0, length)
                }
                if (bean != null) {
                    bean.status = 1003
                }
            } else if (responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
                if (listener != null) {
                    completed = false
                    listener?.onError(bean.realUrl, 1005, "文件不存在!")
                }
            } else {
                completed = false
                listener?.onError(bean.realUrl, 1005, "HTTP $responseCode")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (bean != null) {
                bean?.status = 1005
            }
            completed = false
            if (listener != null) {
                listener?.onError(bean?.realUrl, 1005, e.message)
            }
        } finally {
            if (input != null) {
                try {
                    input.close()
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
            if (output != null) {
                try {
                    output.close()
                } catch (e22: Exception) {
                    e22.printStackTrace()
                }
            }
            httpConnection?.disconnect()
            if (listener != null && completed) {
                listener?.onComplete(bean?.realUrl)
            }
        }
    }
}
