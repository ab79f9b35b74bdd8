/*
 * Unpacks a zip file into a directory, creating folders as entries need them and refusing any
 * entry whose path resolves outside that directory.
 */
package app.util.file

import java.io.File
import java.io.IOException
import java.util.zip.ZipInputStream

object ZipUtils {
    /** Extracts every entry of the zip at [zipPath] under [destDir]; entries may not leave it. */
    @JvmStatic
    @Throws(IOException::class)
    fun unzip(zipPath: String, destDir: String) {
        // The canonical form resolves links and "..", so the prefix check below compares real
        // paths.
        val root = File(destDir).canonicalFile
        root.mkdirs()
        ZipInputStream(File(zipPath).inputStream().buffered()).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val out = File(root, entry.name).canonicalFile
                // An entry such as "../x" resolves outside root and aborts with an IOException,
                // while files already written stay. The added separator stops a sibling such as
                // "root2" from counting as inside "root".
                if (!out.path.startsWith(root.path + File.separator)) throw IOException("bad zip entry: " + entry.name)
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    out.parentFile?.mkdirs()
                    // copyTo reads only up to the end of the current entry, since that is where
                    // the ZipInputStream stops.
                    out.outputStream().use { zip.copyTo(it) }
                }
                entry = zip.nextEntry
            }
        }
    }
}
