/*
 * Stores each ad location with Java serialization in the "2" cache directory, one file per key.
 * Any I/O or class error is logged and becomes a null read or a skipped write, so callers only
 * ever see null for a miss.
 */
package app.ad.cache;

import com.netease.newad.AdLocation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import ads.IoUtils;
import ad.util.AdLog;

public class ObjectFileCache implements AdCache<AdLocation> {

    @Override
    public void put(String key, AdLocation loc) {
        if (null == loc) return;

        File subdir = AdCacheManager.ensureSubDir("2");
        String path = subdir.getAbsolutePath() + File.separator + key;
        File f = new File(path);
        ObjectOutputStream oos = null;
        try {
            // writeObject throws NotSerializableException unless AdLocation and the objects it
            // holds are serializable; that is caught and logged below.
            oos = new ObjectOutputStream(new FileOutputStream(f));
            oos.writeObject(loc);
            oos.flush();
        } catch (Exception e) {
            AdLog.logException("[AD_DATAHANDLING]_#BUILD#_" + AdCacheManager.TAG + "-ObjSerializeStrategy.writeCache方法-Exception-", e);
        } finally {
            IoUtils.closeQuietly(oos);
        }
    }

    @Override
    public AdLocation get(String key) {
        AdLocation ad = null;
        File subdir = AdCacheManager.ensureSubDir("2");
        String path = subdir.getAbsolutePath() + File.separator + key;
        File file = new File(path);
        ObjectInputStream ois = null;
        try {
            // There is no existence check here: a missing file raises FileNotFoundException, which
            // is logged and yields null.
            ois = new ObjectInputStream(new FileInputStream(file));
            Object o = ois.readObject();
            // Any other stored type leaves the result null.
            if (o instanceof AdLocation)
                ad = (AdLocation) o;

        } catch (Exception e) {
            AdLog.logException("[AD_DATAHANDLING]_#BUILD#_" + AdCacheManager.TAG + "-ObjSerializeStrategy.readCache方法-Exception-", e);
        } finally {
            IoUtils.closeQuietly(ois);
        }

        return ad;
    }

    @Override
    public void remove(String key) {
        File subdir = AdCacheManager.ensureSubDir("2");
        String path = subdir.getAbsolutePath() + File.separator + key;
        // An absent file is ignored, as delete then just returns false.
        new File(path).delete();
    }
}
