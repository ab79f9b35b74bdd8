/*
 * Base for the migrators that turn an older login store into the current SDK keys.
 * buildMigrationMap reads the app id, token, user name, alias and password flag, and prefers
 * values from MetaLoginDataFromBusiness over those in the map. It returns a map keyed by SpKey.
 * When the app id or token is missing, or the token has an unaccepted form, it passes the map to
 * the next link through chain.proceed. Subclasses change how a plain key name maps to a stored key
 * by overriding toKey or getMapValue.
 */
package app.login;

import android.text.TextUtils;

import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.urs.constants.SpKey;
import com.netease.urs.err.URSException;
import com.netease.urs.modules.migration.MetaLoginDataFromBusiness;
import com.netease.urs.utils.LogcatUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public abstract class MetaLoginMigrator {
    /**
     * Held weakly so the migrator does not keep the master alive; getProductId and readCacheValue
     * swallow any exception and return null instead.
     */
    protected final WeakReference<IServiceKeeperMaster> masterRef;
    protected MetaLoginDataFromBusiness metaLoginData;

    public MetaLoginMigrator(IServiceKeeperMaster master, MetaLoginDataFromBusiness metaLoginData) {
        this.masterRef = new WeakReference<>(master);
        this.metaLoginData = metaLoginData;
    }

    protected String getProductId() throws URSException {
        String productId = null;
        try {
            productId = ModuleAccess.getConfig(masterRef.get()).getProductId();
        } catch (Exception ignored) {
        }
        return productId;
    }

    protected String readCacheValue(String key) {
        String value = null;
        try {
            value = ModuleAccess.getSecurityModule(masterRef.get()).getValue(key);
        } catch (Exception ignored) {
        }
        return value;
    }

    /**
     * Overridable hook; the base just reads the map. A thrown exception makes buildMigrationMap
     * fall through to the next migrator when reading the id or token.
     */
    protected String getMapValue(Map<String, String> map, String key) throws Exception {
        return map.get(key);
    }

    protected Map<SpKey, String> buildMigrationMap(FilterChain chain, Map<String, String> loginMap) {
        String appId = null;
        // Business-supplied values take priority only when they are non-empty; an empty string
        // falls back to the stored map.
        if (metaLoginData != null && !TextUtils.isEmpty(metaLoginData.getAppId())) {
            appId = metaLoginData.getAppId();
        } else {
            try {
                appId = getMapValue(loginMap, toKey("id"));
            } catch (Exception ignored) {
                return chain.proceed(loginMap);
            }
        }
        if (TextUtils.isEmpty(appId)) return chain.proceed(loginMap);

        String token = null;
        if (metaLoginData != null && !TextUtils.isEmpty(metaLoginData.getToken())) {
            token = metaLoginData.getToken();
        } else {
            try {
                token = getMapValue(loginMap, toKey("token"));
            } catch (Exception ignored) {
                return chain.proceed(loginMap);
            }
        }
        // Only tokens in a recognised format are migrated; otherwise the next migrator is tried
        if (TextUtils.isEmpty(token) ||
                (!(token.startsWith("yd_") || token.startsWith("urs.") || token.length() == 38))) {
            // For example, a 37-character token that starts with neither "yd_" nor "urs." ends up
            // here, while a 38-character one is kept.
            return chain.proceed(loginMap);
        }

        // From here on, migration by this link succeeds; user name, alias and password flag are
        // optional extras.
        Map<SpKey, String> resultMap = new HashMap<>();
        resultMap.put(SpKey.APP_ID, appId);
        resultMap.put(SpKey.TOKEN, token);

        String username = null;

        if (metaLoginData != null && !TextUtils.isEmpty(metaLoginData.getSSN())) {
            username = metaLoginData.getSSN();
        } else {
            try {
                username = getMapValue(loginMap, toKey("ssn"));
            } catch (Exception ignored) {
            }
        }

        // Names of 64 characters or more are dropped, not truncated.
        if (!TextUtils.isEmpty(username) && username.length() < 64) {
            resultMap.put(SpKey.USERNAME, username);
        }

        String aliasUser = null;
        try {
            aliasUser = getMapValue(loginMap, toKey("username"));
        } catch (Exception ignored) {
        }

        if (aliasUser != null && !TextUtils.isEmpty(aliasUser) && aliasUser.length() < 64) {
            resultMap.put(SpKey.ALIASUSER, aliasUser);
        }

        String hasPassword = null;
        try {
            hasPassword = loginMap.get(toKey("flag_pass"));
        } catch (URSException ignored) {
        }

        // A stored flag of "0" or "1" is taken directly. Otherwise the stored value is used as a
        // key into the security module's cache, and the looked-up value is kept only if it is "0"
        // or "1".
        if (hasPassword != null && !TextUtils.isEmpty(hasPassword) &&
                ("0".equals(hasPassword) || "1".equals(hasPassword))
        ) {
            resultMap.put(SpKey.HAS_PASSWORD, hasPassword);
        } else {
            String password = readCacheValue(hasPassword);
            if (password != null && !TextUtils.isEmpty(password) &&
                    ("0".equals(password) || "1".equals(password))
            ) {
                resultMap.put(SpKey.HAS_PASSWORD, password);
            }
        }
        LogcatUtils.d("数据迁移..." + getClass().getSimpleName() + "..." + resultMap.keySet());
        return resultMap;
    }

    /**
     * Identity in the base class; a subclass may map names to its own stored keys, and a throw
     * there counts as a missing value.
     */
    protected String toKey(String key) throws URSException {
        return key;
    }
}
