/*
 * Callbacks that DownloadTask uses to report a failed or finished download.
 */
package app.download

interface DownloadListener2 {
    fun onError(realUrl: String?, statusCode: Int, detail: String?)
    fun onComplete(realUrl: String?)
}
