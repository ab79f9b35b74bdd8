/*
 * Keeps the push service's small data files in one folder, "netease/pushservice", on external
 * storage. There are two kinds. Line lists hold one value per line: writeValue reads all lines
 * through getValues to skip duplicates, then appends. Property files are read whole by
 * getProperty, while writeProperty loads the file, changes one key and rewrites the whole file.
 * Failures do not throw; they are logged, or give null.
 */
package com.netease.pushservice.utils;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

/**
 * The push service's small data files, kept in one folder on shared storage so that the services
 * of several apps see the same data: line lists (writeValue/getValues) and property files.
 */
public final class FileUtil {

    private static File file(String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), "netease/pushservice");
        // The mkdirs result is not checked. If the folder cannot be made, the later opens fail and
        // are handled by their callers' catch blocks.
        dir.mkdirs();
        return new File(dir, name);
    }

    public static boolean dataFileExists(String name) {
        return file(name).exists();
    }

    public static boolean deleteFile(String name) {
        return file(name).delete();
    }

    /** Adds the value as a line of the file, once. */
    public static void writeValue(String name, String value) {
        Set<String> values = getValues(name);
        // A value already present is not written again. An empty value is never found, since
        // getValues skips blank lines.
        if (values.contains(value)) {
            return;
        }
        // Opened in append mode, so the existing lines stay.
        try (FileWriter writer = new FileWriter(file(name), true)) {
            writer.write(value + "\n");
        } catch (Exception e) {
            LogUtil.e("PushService_FileUtil", "writeValue " + name + " failed", e);
        }
    }

    /** The lines of the file; empty when it does not exist. */
    public static Set<String> getValues(String name) {
        Set<String> values = new HashSet<>();
        File f = file(name);
        if (!f.exists()) {
            return values;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(f))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines are skipped. On a read error, the lines gathered so far are returned
                // after logging.
                if (!line.isEmpty()) {
                    values.add(line);
                }
            }
        } catch (Exception e) {
            LogUtil.e("PushService_FileUtil", "getValues " + name + " failed", e);
        }
        return values;
    }

    public static String getProperty(String name, String key) {
        File f = file(name);
        if (!f.exists()) {
            return null;
        }
        Properties properties = new Properties();
        try (FileInputStream in = new FileInputStream(f)) {
            properties.load(in);
            return properties.getProperty(key);
        } catch (Exception e) {
            // A missing file or a failed read both give null, just like a missing key.
            return null;
        }
    }

    public static void writeProperty(String name, String key, String value) {
        File f = file(name);
        Properties properties = new Properties();
        try {
            if (f.exists()) {
                // The existing keys are loaded first, so rewriting the file keeps them.
                try (FileInputStream in = new FileInputStream(f)) {
                    properties.load(in);
                }
            }
            properties.setProperty(key, value);
            // FileOutputStream truncates the file, so it ends up holding every loaded property
            // plus the new one.
            try (FileOutputStream out = new FileOutputStream(f)) {
                properties.store(out, null);
            }
        } catch (Exception e) {
            LogUtil.e("PushService_FileUtil", "writeProperty " + name + " failed", e);
        }
    }
}
