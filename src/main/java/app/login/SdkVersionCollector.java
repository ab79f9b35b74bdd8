/*
 * Reads the version strings of optional third-party SDKs by reflection when the class is
 * initialised and stores them in the shared versionReporter under short keys. A version whose
 * class, field or method cannot be reached is logged and stored as null, so a missing SDK never
 * fails initialisation.
 */
package app.login;

import android.content.Context;

import androidx.annotation.Nullable;

import com.netease.android.extension.modular.base.AbstractSDKInstance;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.urs.utils.LogcatUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 通过反射读取第三方 SDK 的版本号
 */
abstract class SdkVersionCollector {
    /**
     * Static initialisers run in textual order, so this field must stay above the static block;
     * otherwise reportSdkVersions would find it null.
     */
    protected static DeviceInfo2 versionReporter = new DeviceInfo2();

    static {
        reportSdkVersions();
    }

    /**
     * Tries getInstance(Context, String) first. ClassNotFoundException is logged as the SDK not
     * being integrated and gives null; NoSuchMethodException switches to the no-argument
     * getInstance; any other Throwable gives null.
     */
    private static String readQuickLoginVersion() {
        try {
            final Method getMethod = Class.forName("com.netease.nis.quicklogin.QuickLogin")
                    .getDeclaredMethod("getInstance", Context.class, String.class);
            getMethod.setAccessible(true);
            final QuickLogin loginInstance = (QuickLogin) getMethod.invoke(null, AbstractSDKInstance.APPLICATION_CONTEXT, "");
            return loginInstance.getSDKVersion();
        } catch (Throwable e) {
            LogcatUtils.e("getYdOnePassSDKVersion158 error", e);
            if (e instanceof ClassNotFoundException) {
                LogcatUtils.e("getYdOnePassSDKVersion error, ClassNotFoundException 未集成易盾一键登录SDK");
            } else if (e instanceof NoSuchMethodException) {
                return readQuickLoginVersionFallback();
            }
            return null;
        }
    }

    @Nullable
    private static String readStaticStringField(String className, String fieldName) {
        try {
            final Class<?> clazz = Class.forName(className);
            final Field field = clazz.getDeclaredField(fieldName);
            // get(null) reads a static field. Because setAccessible is not called, a non-public
            // field throws IllegalAccessException, and a non-String value throws
            // ClassCastException; both are caught and give null.
            return (String) field.get(null);
        } catch (Throwable e) {
            LogcatUtils.e("getSDKVersion error, " + className + "." + fieldName, e);
        }
        return null;
    }

    /**
     * Used only when getInstance(Context, String) does not exist.
     */
    private static String readQuickLoginVersionFallback() {
        try {
            final Method getMethod = Class.forName("com.netease.nis.quicklogin.QuickLogin")
                    .getDeclaredMethod("getInstance");
            getMethod.setAccessible(true);
            final QuickLogin loginInstance = (QuickLogin) getMethod.invoke(null);
            return loginInstance.getSDKVersion();
        } catch (Throwable e) {
            LogcatUtils.e("getYdOnePassSDKVersion159 error", e);
            return null;
        }
    }

    /**
     * The keys used are cv for captcha, hv for httpdns, ov for one-pass login and wxv for WeChat.
     */
    private static void reportSdkVersions() {
        // read captcha version
        final String captchaVersion = readStaticStringField("com.netease.nis.captcha.Captcha", "SDK_VERSION");
        versionReporter.put("cv", captchaVersion);

        // read httpdns version
        final String httpDnsVersion = readStaticStringField("com.netease.httpdns.BuildConfig", "VERSION_NAME");
        versionReporter.put("hv", httpDnsVersion);

        // read one pass version
        final String onePassVersion = readQuickLoginVersion();
        versionReporter.put("ov", onePassVersion);

        // read wechat version
        final String wechatVersion = readStaticStringField("com.tencent.mm.opensdk.constants.Build", "SDK_VERSION_NAME");
        versionReporter.put("wxv", wechatVersion);
    }
}
