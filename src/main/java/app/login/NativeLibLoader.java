/*
 * Loads a native library, first through the system library path and, when that fails, from a copy
 * in the app's private lib directory. The copy is extracted from the installed APK, taking the
 * first lib/<abi>/ entry that matches the device's supported ABIs in preference order. A static
 * flag makes every later call return at once after one success, whatever library name it passes.
 * Extraction tries opening the APK and writing the file up to five times each.
 */
package app.login;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

class NativeLibLoader {

    /**
     * Set after a successful load and never reset, so it is shared by all callers in the process.
     */
    private static boolean loaded = false;

    private static File getLibDir(@NonNull Context context) {
        // getDir creates the directory when absent; Android prefixes the name, giving app_lib
        // under the app's data directory.
        return context.getDir("lib", Context.MODE_PRIVATE);
    }

    private static File getLibFile(@NonNull Context context, @NonNull String library) {
        // Maps a bare name to the platform file name, e.g. "foo" becomes "libfoo.so" on Android.
        String mapLibName = System.mapLibraryName(library);
        return new File(getLibDir(context), mapLibName);
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable == null) return;
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024 * 4];
        int length;
        while ((length = in.read(buffer)) != -1) {
            out.write(buffer, 0, length);
        }
    }

    /**
     * Throws IllegalArgumentException for an empty name, or when the system load fails and no
     * context is given; extraction and load errors propagate to the caller.
     */
    public static void loadLibrary(String TAG, @Nullable Context context, @NonNull String library) throws Exception {
        if (loaded) {
            return;
        }

        if (TextUtils.isEmpty(library)) {
            throw new IllegalArgumentException("ReLinker：Given library is empty，library=" + library);
        }

        try {
            System.loadLibrary(library);
            loaded = true;
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();

            if (context == null) {
                throw new IllegalArgumentException("ReLinker：" + "context is empty");
            }

            File libFile = getLibFile(context, library);
            // An existing file is tried first. Extraction runs when the file is missing or fails to load.
            boolean extracted = false;
            if (!libFile.exists()) {
                //如果对应文件不存在，需要解压
                extractLibrary(TAG, context, library);
                extracted = true;
            }
            try {
                System.load(libFile.getAbsolutePath());
            } catch (UnsatisfiedLinkError le) {
                // A freshly extracted copy that still fails would not be helped by extracting
                // again, so the error goes up.
                if (extracted) {
                    throw le;
                }
                // An older copy may be stale or damaged, so it is replaced once and loaded again;
                // a second failure propagates.
                extractLibrary(TAG, context, library);
                System.load(libFile.getAbsolutePath());
            }

            loaded = true;
        }
    }


    /**
     * Overwrites the cached library file with the APK entry; if all five attempts fail to create
     * the file it returns normally and the caller's load then fails.
     */
    private static void extractLibrary(String TAG, @NonNull Context context, @NonNull String library) throws Exception {
        ZipFile source = null;

        try {
            final ApplicationInfo applicationInfo = context.getApplicationInfo();
            IOException e = null;
            // Only the last IOException is rethrown when every attempt to open the APK fails.
            for (int i = 0; i < 5; i++) {
                try {
                    source = new ZipFile(new File(applicationInfo.sourceDir), ZipFile.OPEN_READ);
                    e = null;
                    break;
                } catch (IOException ee) {
                    e = ee;
                }
            }
            if (e != null) {
                throw e;
            }
            if (source == null) {
                return;
            }

            for (int i = 0; i < 5; i++) {
                try {
                    String name = null;
                    ZipEntry zipEntry = null;
                    // SUPPORTED_ABIS is ordered by preference, so the first matching entry is the
                    // best fit, e.g. lib/arm64-v8a/ is found before lib/armeabi-v7a/.
                    final String[] SUPPORTED_64_BIT_ABIS = Build.SUPPORTED_ABIS;
                    if (SUPPORTED_64_BIT_ABIS.length > 0) {
                        for (String CUR_ABI : SUPPORTED_64_BIT_ABIS) {
                            name = "lib/" + CUR_ABI + "/" + System.mapLibraryName(library);
                            zipEntry = source.getEntry(name);
                            if (zipEntry != null) {
                                break;
                            }
                        }
                    } else {
                        // With an empty list only the single CPU_ABI is tried.
                        name = "lib/" + Build.CPU_ABI + "/" + System.mapLibraryName(library);
                        zipEntry = source.getEntry(name);
                    }

                    // This RuntimeException escapes the retry loop, which catches only
                    // IOException.
                    if (zipEntry == null) {
                        if (name != null) {
                            throw new RuntimeException(name + "文件缺失");
                        }
                        throw new RuntimeException(library + "文件缺失");
                    }

                    File libFile = getLibFile(context, library);
                    // Deleting first lets createNewFile succeed over an old copy; a false result
                    // moves on to the next attempt.
                    libFile.delete();
                    if (!libFile.createNewFile()) {
                        continue;
                    }

                    InputStream inputStream = null;
                    FileOutputStream fileOutputStream = null;
                    try {
                        inputStream = source.getInputStream(zipEntry);
                        fileOutputStream = new FileOutputStream(libFile);

                        copyStream(inputStream, fileOutputStream);

                        // Closing before setting permissions leaves the file complete on disk; the
                        // second close in finally then has no further effect.
                        closeQuietly(inputStream);
                        closeQuietly(fileOutputStream);

                        //完成权限设置
                        libFile.setReadable(true, false);
                        libFile.setExecutable(true, false);
                        libFile.setWritable(true);
                        // Success ends the retries; an IOException during the copy leaves a
                        // partial file that the next attempt deletes and rewrites.
                        break;
                    } catch (IOException ioe) {
                        //复制失败，进入下一次重试
                    } finally {
                        closeQuietly(inputStream);
                        closeQuietly(fileOutputStream);
                    }
                } catch (IOException ioe) {
                    //创建文件失败，进入下一次重试
                }
            }

        } finally {
            //关闭source对象
            if (source != null) {
                try {
                    source.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }
}
