package app.util.file

import java.io.File
import java.security.MessageDigest

object FileUtils {
    /** Lower-case hex MD5 of the file's bytes; "" when the file can't be read. */
    @JvmStatic
    fun getMd5(file: File): String {
        if (!file.isFile) return ""
        return try {
            val digest = MessageDigest.getInstance("MD5")
            file.inputStream().use { input ->
                val buffer = ByteArray(8192)
                var n: Int
                while (input.read(buffer).also { n = it } != -1) digest.update(buffer, 0, n)
            }
            digest.digest().joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            ""
        }
    }

    /** Deletes the file or the directory with everything in it. */
    @JvmStatic
    fun deleteDir(dir: File): Boolean = dir.deleteRecursively()
}
