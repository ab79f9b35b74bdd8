/*
 * Downloads a URL into a local file with Retrofit and reports progress, success or failure to a
 * DownloadListener2. download splits the URL into a base URL and a final path segment, builds a
 * new OkHttp client and Retrofit instance for each call, and enqueues the request with a
 * DownloadCallback. A transport failure goes straight to listener.onFailure. A response is written
 * to disk by saveBody inside a GlobalScope coroutine, and the listener then gets onSuccess or
 * onFailure depending on whether the copy finished.
 */
package com.netease.lottery.network.download

import com.netease.lottery.network.download.FileDownloader.DownloadCallback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object FileDownloader {

    private val TAG: String = FileDownloader::class.java.simpleName

    //file_download
    private fun saveBody(
        filePath: String?,
        body: ResponseBody?,
        listener: DownloadListener2
    ): Boolean {
        // The body is copied in 4096-byte reads, and progress is bytes written divided by
        // contentLength. Progress is reported only after it grows by more than 0.01 since the last
        // report; with a 100000-byte body, each read adds about 0.041, so every read is reported.
        var `is`: InputStream? = null
        val buf = ByteArray(4096)
        var len: Int = 0
        var fos: FileOutputStream? = null
        try {
            // A null body returns false, so the callback reports failure instead of creating an
            // empty file.
            if (body == null) {
                return false
            }
            val totalSize = body.contentLength()
            var lastProgress = 0f
            var total = 0L
            `is` = body.byteStream()
            fos = FileOutputStream(filePath)
            while (true) {
                len = `is`.read(buf)
                if (len == -1) break
                fos.write(buf, 0, len)
                total += len
                val progress = total.toFloat() / totalSize.toFloat()
                if (progress - lastProgress > 0.01f) {
                    listener.onProgress(progress)
                    lastProgress = progress
                }
            }
            // The streams are closed here and again in finally; an IOException from the second
            // close replaces the returned value with false.
            fos.flush()
            `is`.close()
            fos.close()
            return true
        } catch (e: IOException) {
            return false
        } finally {
            try {
                `is`?.close()
                fos?.close()
            } catch (e: IOException) {
                return false
            }
        }
    }

    fun download(filePath: String, url: String, listener: DownloadListener2) {
        val spIndex = url.lastIndexOf("/") + 1
        val splitUrlFirst = url.substring(0, spIndex)
        val splitUrlLast = url.substring(spIndex)

        val builder = OkHttpClient.Builder()
        val retrofit = Retrofit.Builder()
            .baseUrl(splitUrlFirst)
            .client(builder.build())
            .build()
        retrofit.create(FileDownloadApi::class.java)
            .downloadFile(splitUrlLast)
            .enqueue(DownloadCallback(filePath, listener))
    }

    class DownloadCallback constructor(
        private val filePath: String,
        private val listener: DownloadListener2
    ) : Callback<ResponseBody> {
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            t.printStackTrace()
            listener.onFailure()
        }

        override fun onResponse(
            call: Call<ResponseBody>,
            response: Response<ResponseBody>
        ) {
            // saveBody blocks on stream I/O, so it runs in a coroutine off the callback thread;
            // the listener is called from that coroutine's thread.
            GlobalScope.launch {
                if (FileDownloader.saveBody(filePath, response.body(), listener)) {
                    listener.onSuccess()
                } else {
                    listener.onFailure()
                }
            }
        }
    }
}
