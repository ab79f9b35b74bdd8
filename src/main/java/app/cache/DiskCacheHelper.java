/*
 * Opens two size-capped DiskLruCache stores under the app cache directory and moves single objects
 * to and from files with Java serialization. Both open methods return null instead of throwing
 * when the cache cannot be opened, so callers must check for null before use.
 */
package app.cache;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.netease.lottery.app.Lottery;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class DiskCacheHelper {
    public static DiskLruCache openListCache() {
        File cacheDir = new File(Lottery.getContext().getCacheDir(), "list");
        try {
            // Three values per key match the three slots that BaseListFragment reads and writes:
            // time, hasMore flag and serialized response. The size cap is 20,000,000 bytes.
            return DiskLruCache.open(cacheDir, 2, 3, 20 * 1000 * 1000);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static DiskLruCache openPageCache() {
        File cacheDir = new File(Lottery.getContext().getCacheDir(), "page");
        try {
            // One value per key, with the same 20,000,000-byte cap as the list cache but its own
            // "page" directory.
            return DiskLruCache.open(cacheDir, 1, 1, 20 * 1000 * 1000);
        } catch (IOException e) {

        }
        return null;
    }

    /**
     * Try-with-resources closes both streams even when readObject throws, for example on a class
     * that no longer matches.
     */
    public static Object readObject(File file) throws IOException, ClassNotFoundException {
        try (FileInputStream fis = new FileInputStream(file); ObjectInputStream ois = new ObjectInputStream(fis)) {
            return ois.readObject();
        }
    }

    /**
     * Replaces the file's contents with one serialized object; the object graph must be
     * Serializable or writeObject throws.
     */
    public static void writeObject(File file, Object object) throws IOException {
        OutputStream out = new FileOutputStream(file);
        ObjectOutputStream oos = new ObjectOutputStream(out);
        oos.writeObject(object);
        oos.close();
        out.close();
    }
}
