/*
 * Stores each ad location as a JSON text file named by its key in the "1" cache directory. put
 * writes the location's JSON, get parses it back through the ad parser, and remove deletes the
 * file; failures are logged and show up as a missing entry rather than an exception.
 */
package app.ad.cache;

import android.text.TextUtils;

import com.netease.newad.AdLocation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import org.json.JSONObject;

import ads.AdParser;
import ads.IoUtils;
import ad.util.AdLog;

public class JsonFileCache implements AdCache<AdLocation> {

    @Override
    public void put(String key, AdLocation loc) {
        if (null == loc) return;

        File subdir = AdCacheManager.ensureSubDir("1");
        String path = subdir.getAbsolutePath() + File.separator + key;
        File f = new File(path);
        FileOutputStream fileOutputStream = null;
        try {
            String data = loc.toJson();
            // Returning before the stream opens leaves any earlier file for this key untouched.
            if (TextUtils.isEmpty(data)) return;

            fileOutputStream = new FileOutputStream(f);
            // getBytes here and new String in get both use the platform default charset, so
            // written and read text match.
            fileOutputStream.write(data.getBytes());
            fileOutputStream.flush();
        } catch (Exception e) {
            AdLog.logException("[AD_DATAHANDLING]_#BUILD#_" + AdCacheManager.TAG + "-JsonTextStrategy.writeCache方法-Exception-", e);
        } finally {
            IoUtils.closeQuietly(fileOutputStream);
        }
    }

    @Override
    public AdLocation get(String key) {
        AdLocation dto = null;
        RandomAccessFile raf = null;
        try {
            String path = AdCacheManager.ensureSubDir("1").getAbsolutePath() + File.separator + key;
            File f = new File(path);
            // A missing file is a plain miss that returns null without logging.
            if (!f.exists())
                return dto;

            raf = new RandomAccessFile(f, "r");
            byte[] raw = new byte[(int) raf.length()];
            raf.read(raw);
            String txt = new String(raw);
            JSONObject json = new JSONObject(txt);
            dto = AdParser.jsonToAdLocation(json);
        } catch (Exception e) {
            AdLog.logException("[AD_DATAHANDLING]_#BUILD#_" + AdCacheManager.TAG + "-JsonTextStrategy.readCache方法-Exception-", e);
        } finally {
            IoUtils.closeQuietly(raf);
        }

        return dto;
    }

    @Override
    public void remove(String key) {
        File subdir = AdCacheManager.ensureSubDir("1");
        String path = subdir.getAbsolutePath() + File.separator + key;
        // The delete result is ignored, so removing an absent key does nothing.
        new File(path).delete();
    }

}
