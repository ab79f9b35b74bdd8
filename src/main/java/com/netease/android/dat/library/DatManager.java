/*
 * Copies a dat payload from an asset, a byte array or a stream into a private app directory, then
 * hands that file's path to a native library that holds the decryption state behind a long handle.
 * The create methods import the file first, then create and initialise the native object, so init
 * can read the file just written. decryptDataFromDat builds its path from the same directory. The
 * native handle must be released with destroy.
 */
package com.netease.android.dat.library;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DatManager {

    private static final String TAG = DatManager.class.getSimpleName();
    /**
     * The leading slash lets this be appended straight to an absolute directory path.
     */
    private static final String DEFAULT_FILE_DIR_NAME = "/nedat";

    static {
        // Runs when the class is first loaded; every native method below depends on this library.
        System.loadLibrary("nedat");
    }

    /**
     * Handle from nativeCreateDatManager, passed back to nativeInit, nativeGetDataFromDatFile and
     * nativeDestroy.
     */
    private long nativePtr;
    /**
     * Set only by importDat; getKeyFileName prefixes every file name with it, so an import must
     * come before init or decrypt.
     */
    private String dirPath;

    private DatManager() {

    }

    /**
     * Any exception, including a JNIException from the stream overload, is rethrown as a new
     * JNIException carrying only the message.
     */
    public static DatManager create(Context context, String datAssetPath, String datPathInSDCard, String packageName) throws JNIException {
        try {
            return create(context, context.getResources().getAssets().open(datAssetPath), datPathInSDCard, packageName);
        } catch (Exception e) {
            throw new JNIException("DatManager create error: " + e.getMessage());
        }
    }

    public static DatManager create(Context context, byte[] datByteArray, String datPathInSDCard, String packageName) throws JNIException {
        return create(context, new ByteArrayInputStream(datByteArray), datPathInSDCard, packageName);
    }

    /**
     * Order matters: importDat sets dirPath, which getKeyFileName needs when building the path for
     * nativeInit.
     */
    public static DatManager create(Context context, InputStream datInputStream, String datPathInSDCard, String packageName) throws JNIException {
        DatManager ms = new DatManager();
        ms.importDat(datInputStream, datPathInSDCard, context);
        ms.nativePtr = nativeCreateDatManager();

        boolean isSuccess = ms.nativeInit(ms.getKeyFileName(datPathInSDCard), packageName, context, ms.nativePtr);
        if (!isSuccess) {
            // Releases the native object before throwing, because the caller never receives the
            // handle.
            ms.nativeDestroy(ms.nativePtr);
            throw new JNIException("DatManager init result is false");
        }
        return ms;
    }

    /**
     * 从apk资源目录导入dat到应用私有目录
     *
     * @param datAssetPath     apk资源目录下的路径
     * @param datPathInSDCard  保存的文件名，不需要带 / 符号
     */
    public void importDat(String datAssetPath, String datPathInSDCard, Context context) throws JNIException {
        try {
            importDat(context.getResources().getAssets().open(datAssetPath), datPathInSDCard, context);
        } catch (Exception e) {
            throw new JNIException("DatManager create error: " + e.getMessage());
        }
    }

    /**
     * 通过二进制的方式导入dat
     *
     * @param datByteArray     dat的二进制
     * @param datPathInSDCard  保存的文件名，不需要带 / 符号
     */
    public void importDat(byte[] datByteArray, String datPathInSDCard, Context context) throws JNIException {
        importDat(new ByteArrayInputStream(datByteArray), datPathInSDCard, context);
    }

    /**
     * 通过文件流的方式导入dat
     *
     * @param datInputStream   dat的文件流
     * @param datPathInSDCard  保存的文件名，不需要带 / 符号
     */
    public void importDat(InputStream datInputStream, String datPathInSDCard, Context context) throws JNIException {
        // Returns without error and without setting dirPath when any input is missing or the file
        // name is empty.
        if (context == null || datInputStream == null || TextUtils.isEmpty(datPathInSDCard)) {
            return;
        }

        byte[] datBytes;
        try {
            // 将dat的文件流转换为byte数组
            datBytes = readAllBytes(datInputStream);
        } catch (IOException e) {
            throw new JNIException("DatManager create error:DAT file read failed, " + e.getMessage());
        } finally {
            try {
                // The stream is always closed here, whether reading succeeded or not; a failed
                // close is only logged.
                datInputStream.close();
            } catch (IOException e) {
                Log.e(TAG, "datInputStream close error:" + e.getMessage());
            }
        }

        // Returns null when shared storage is unavailable, which skips straight to the internal
        // fallback.
        File cacheDir = context.getApplicationContext().getExternalFilesDir(null);
        if (cacheDir != null) {
            // For example, an external files directory "/x/files" gives "/x/files/nedat".
            dirPath = cacheDir.getAbsolutePath() + DEFAULT_FILE_DIR_NAME;
            // 将数据保存到私有目录，后续只允许从私有目录读取数据
            if (saveDatFile(datBytes, dirPath, datPathInSDCard)) {
                Log.d(TAG, "saveDatFile success: " + dirPath + "/" + datPathInSDCard);
                return;
            }
        }

        // 不可存储, 降级为内部存储
        Log.d(TAG, "外部存储不可用或保存失败，尝试使用内部存储");
        // Fallback also used when the external write fails; dirPath is overwritten with the
        // internal path.
        cacheDir = context.getApplicationContext().getFilesDir();
        dirPath = cacheDir.getAbsolutePath() + DEFAULT_FILE_DIR_NAME;
        // 将数据保存到私有目录，后续只允许从私有目录读取数据
        if (!saveDatFile(datBytes, dirPath, datPathInSDCard)) {
            throw new JNIException("DatManager create error: Dat File save failed");
        }
        Log.d(TAG, "saveDatFile success: " + dirPath + "/" + datPathInSDCard);
    }

    /**
     * 解密数据
     *
     * @param checkFilePathInSDCard 检测文件名，不需要带 / 符号
     * @return 解密出的数据
     */
    public String decryptDataFromDat(String checkFilePathInSDCard) throws JNIException {
        // Resolves the name against dirPath from the last import, the same way create resolved the
        // init file.
        return nativeGetDataFromDatFile(getKeyFileName(checkFilePathInSDCard), nativePtr);
    }

    public void destroy() throws JNIException {
        nativeDestroy(nativePtr);
    }

    public String getSDKVersion() {
        // Fixed Java-side version, joined with the native version in getFullSDKVersion.
        return "1.0.5";
    }

    /**
     * 获取dat版本信息
     *
     * @return dat版本信息
     */
    public String getDatVersion() throws JNIException {
        return nativeGetVersion();
    }

    /**
     * 获取完整sdk的版本 c++版本 + java版本
     *
     * @return sdk版本 c++版本 + java版本
     */
    public String getFullSDKVersion() {
        String nativeVersion;
        try {
            nativeVersion = nativeGetVersion();
        } catch (JNIException e) {
            e.printStackTrace();
            nativeVersion = "";
        }
        // If the native call throws, the result is "-1.0.5": an empty native part, the dash, then
        // the Java version.
        return nativeVersion + "-" + getSDKVersion();
    }

    private String getKeyFileName(String keyFilePath) {
        return dirPath + "/" + keyFilePath;
    }


    /**
     * Reads in 1024-byte chunks until end of stream; the caller is responsible for closing the
     * stream.
     */
    private static byte[] readAllBytes(InputStream is) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int bytesRead;

        // 循环读取数据，直到 InputStream 返回 -1
        while ((bytesRead = is.read(buffer)) != -1) {
            os.write(buffer, 0, bytesRead);
        }

        return os.toByteArray(); // 返回读取到的全部byte数据
    }

    private boolean saveDatFile(byte[] datByteArray, String dirPath, String datPathInSDCard) {
        // An empty array also fails, so importDat then tries internal storage and finally throws.
        if (datByteArray == null || datByteArray.length == 0 || TextUtils.isEmpty(dirPath) || TextUtils.isEmpty(datPathInSDCard))
            return false;
        boolean requestReturn = false;
        FileOutputStream fileOutputStream = null;
        try {
            // 创建文件夹
            File dir = new File(dirPath);
            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    Log.e(TAG, "saveDatFile: 文件夹创建失败，dirPath= " + dirPath);
                    return false;
                }
            }

            // 创建文件
            File file = new File(dirPath, datPathInSDCard);
            // An existing file is deleted first, so the new content fully replaces it.
            if (file.exists()) {
                if (!file.delete()) {
                    Log.e(TAG, "saveDatFile: 文件删除失败，file= " + file.getAbsolutePath());
                    return false;
                }
            }
            if (!file.createNewFile()) {
                Log.e(TAG, "saveDatFile: 文件创建失败，file= " + file.getAbsolutePath());
                return false;
            }

            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(datByteArray);
            fileOutputStream.close();
            requestReturn = true;
        } catch (Exception e) {
            // Any exception here makes the method return false, which triggers the fallback or
            // exception in importDat.
            Log.e(TAG, "checkIfNeedSaveFile: " + e.getMessage());
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                Log.e(TAG, "checkIfNeedSaveFile: " + e.getMessage());
            }
        }
        return requestReturn;

    }


    /**
     * Creates the native object and returns its handle, stored in nativePtr.
     */
    private native static long nativeCreateDatManager() throws JNIException;

    /**
     * 初始化数据
     * @param datFilePath 数据文件在内部存储的路径
     * @param packageName 包名
     * @return 初始化结果
     */
    private native boolean nativeInit(String datFilePath, String packageName, Context context, long ptr) throws JNIException;

    /**
     * 解密 输入数据
     * @param checkFilePath 待检测文件在内部存储的路径
     * @return 检测结果
     */
    private native String nativeGetDataFromDatFile(String checkFilePath, long ptr) throws JNIException;

    /**
     * Frees the native object behind ptr.
     */
    private native void nativeDestroy(long ptr) throws JNIException;

    /**
     * 获取 c++ 代码版本
     *
     * @return c++ 代码版本
     */
    private native static String nativeGetVersion() throws JNIException;

}
