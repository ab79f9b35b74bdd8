/*
 * Fetches boot and update marks from the native adutil library, which the static initializer loads
 * when the class is first used. Each mark is cached in a static field after the first non-empty
 * result, and both getters honour DeviceInfoUtil's enabled switch.
 */
package com.netease.newad.tool;

import android.text.TextUtils;

import ad.util.AdLog;

public class NativeUtil {

    static {
        // If the library cannot be loaded, class initialization fails with an Error. The getters'
        // catch blocks handle only Exception, so they never see it.
        System.loadLibrary("adutil");
    }

    private static String bootMark;
    private static String updateMark;

    /**
     * 读取系统启动标识，截取前36位
     */
    public static String getBootMark() {
        if(!DeviceInfoUtil.enabled){
            return "";
        }
        if(!TextUtils.isEmpty(bootMark)){
            return bootMark;
        }
        try {
            String result = nGetSystemBootMark();
            if (!TextUtils.isEmpty(result)) {
                // A result shorter than 36 characters makes substring throw. The catch logs it and
                // returns "" with nothing cached, so the native call repeats on the next call.
                result = result.substring(0, 46 - 10);
            }
            bootMark = result;
            return result;
        } catch (Exception e) {
            AdLog.logException("getSystemBootMark failed ", e);
        }
        return "";
    }

    /**
     * 读取系统更新标识
     */
    public static String getUpdateMark() {
        if(!DeviceInfoUtil.enabled){
            return "";
        }
        if(!TextUtils.isEmpty(updateMark)){
            return updateMark;
        }
        try {
            String result = nGetSystemUpdateMark();
            updateMark = result;
            return result;
        } catch (Exception e) {
            AdLog.logException("getSystemUpdateMark ", e);
        }
        return "";
    }

    private native static String nGetSystemBootMark();

    private native static String nGetSystemUpdateMark();
}
