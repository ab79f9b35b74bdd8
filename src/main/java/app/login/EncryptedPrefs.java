/*
 * Saves and reads string preferences, encrypting each value through the security service that the
 * service keeper master provides. Each call opens a private SharedPreferences file named after the
 * product id from the config. Writes encrypt before saving, and reads decrypt after loading. If
 * the security service cannot be obtained, encrypt or decrypt throws, and the public method logs
 * or reports the failure instead of passing it on.
 */
package app.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.urs.constants.SDKCode;
import com.netease.urs.constants.SpKey;
import com.netease.urs.utils.LogcatUtils;

public class EncryptedPrefs {
    private static String getSpName(IServiceKeeperMaster skm, Context internalContext) {
        try {
            // Example: product id "abc" selects the file "urs_abc"; a failed config lookup returns
            // null as the name.
            return "urs_" + ModuleAccess.getConfig(skm).getProductId();
        } catch (Exception e) {
        }
        return null;
    }
    public static String getString(IServiceKeeperMaster skm, Context context, SpKey key) {
        // A null master returns null silently, before the argument checks run.
        if (skm == null) return null;
        if (context == null || key == null) {
            LogcatUtils.e("SpUtils getString failed, because of context or key is null!");
            return null;
        }
        try {
            SharedPreferences sp =
                    context.getSharedPreferences(getSpName(skm, context), Context.MODE_PRIVATE);
            String string = sp.getString(key.getKeyName(), null);
            // Only stored values are decrypted; a key that was never written returns null.
            return string != null ? decrypt(skm, string) : null;
        } catch (Exception e) {
            LogcatUtils.e("SpUtils getString failed, because of exception", e);
            return null;
        }
    }
    private static String decrypt(IServiceKeeperMaster skm, String value) throws Exception {
        if (value == null) return null;
        if (skm != null) {
            ApiService security = skm.obtainProxyOrNull(ServiceIds.security);
            if (security != null) return security.decrypt(value);
        }
        // Thrown when there is no master or no security proxy; getString turns this into a null
        // result.
        throw new Exception("SpUtils decrypt failed, because of skm or ISecurityModule is null!");
    }

    public static void putString(IServiceKeeperMaster skm, Context context, SpKey key, String value) {
        // A null master drops the write without any report.
        if (skm == null) return;
        if (context == null || key == null) {
             ResultLogBuilder.createDefault()
                     .setDetail(EncryptedPrefs.class.getName() + ":putString")
                     .setCode(SDKCode.PARAMS_INVALID)
                     .setMessage("context = " + context + " ; key" + key)
                     .report(skm);
            return;
        }
        try {
            SharedPreferences.Editor edit =
                    context.getSharedPreferences(getSpName(skm,context), Context.MODE_PRIVATE).edit();
            // A null value encrypts to null, and passing null to putString removes the key.
            edit.putString(key.getKeyName(), encrypt(skm, value));
            // commit writes synchronously; its boolean result is not checked.
            edit.commit();
        } catch (Exception e) {
            e.printStackTrace();
            // the plain value is not reported, it is stored encrypted
            ResultLogBuilder.createDefault()
                    .setDetail(EncryptedPrefs.class.getName() + ":putString")
                    .setCode(661003)
                    .setMessage(e.getMessage())
                    .putExtra("key",key)
                    .report(skm);
        }
    }

    private static String encrypt(IServiceKeeperMaster skm, String value) throws Exception {
        // A null value skips the security service, so it never triggers the exception below.
        if (value == null) return null;
        if (skm != null) {
            ApiService security = skm.obtainProxyOrNull(ServiceIds.security);
            if (security != null) return security.encrypt(value);
        }
        throw new Exception("SpUtils encrypt failed, because of skm or ISecurityModule is null!");
    }
}
