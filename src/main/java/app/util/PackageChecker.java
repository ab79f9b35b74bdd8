/*
 * Reports whether a package is installed by asking the package manager for its info; any
 * exception, including the not-found case, yields false.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * 包检测
 */
public class PackageChecker {
    /**
     * 检测是否安装应用
     * @param context 上下文
     * @param packageName 包名
     * @return 检测是否安装应用
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }


    }
}
