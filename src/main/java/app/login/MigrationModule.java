/*
 * Runs one-time housekeeping when the module starts. checkVersion records the SDK version name in
 * encrypted prefs, then migrateSpData moves login data from the plain "NELoginConfig" preferences
 * into encrypted prefs. Migration passes the old map through a FilterChain of four migrators,
 * which are created lazily on first use. The result of that chain decides the stored app id,
 * token, user name, alias and password flag. A MIGRATE_TAG value guards the migration so it is
 * attempted at most once.
 */
package app.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.netease.android.extension.func.NFunc0R;
import com.netease.android.extension.modular.base.AbstractSDKInstance;
import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.android.extension.usage.NLazy;
import com.netease.urs.constants.SpKey;
import com.netease.urs.model.URSConfig;
import com.netease.urs.modules.migration.MetaLoginDataFromBusiness;
import com.netease.urs.utils.LogcatUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MigrationModule extends BaseLoginApi {
    /**
     * Built on the first get(), so the migrators see metaLoginData as the constructor set it.
     * Order matters because the chain is started at index 0 of this list.
     */
    private final NLazy<List<MetaLoginMigrator>> lazyMigrators = new NLazy<>(new NFunc0R<List<MetaLoginMigrator>>() {
        @Override
        public List<MetaLoginMigrator> call() {
            List<MetaLoginMigrator> migrators = new ArrayList<>();
            migrators.add(new MigrationKeyResolver(master, metaLoginData));
            migrators.add(new SecondaryMigrator(master, metaLoginData));
            migrators.add(new ProductDataMigrator(master, metaLoginData));
            migrators.add(new MetaLoginSession(master, metaLoginData));
            return migrators;
        }
    });

    /**
     * Null when the constructor received no config; the migrators then read only the stored map.
     */
    protected MetaLoginDataFromBusiness metaLoginData;
    public MigrationModule(IServiceKeeperMaster master, URSConfig config) {
        super(null, master);
        if (config != null) {
            metaLoginData = config.getMetaLoginDataFromBusiness();
        }
    }

    private void logVersionChange(String oldVersion, String newVersion) {
        LogcatUtils.d(String.format(Locale.CHINA, "老版本：%s, 新版本：%s", oldVersion, newVersion));
    }

    private void migrateSpData() {
        Context context = AbstractSDKInstance.APPLICATION_CONTEXT;
        if (context == null) return;

        String tag = EncryptedPrefs.getString(master, context, SpKey.MIGRATE_TAG);
        if (TextUtils.isEmpty(tag)) {
            LogcatUtils.i("开始进行数据迁移");
            // The tag is written before migrating, so an empty store or a failure below still
            // counts as migrated and the attempt is not repeated.
            EncryptedPrefs.putString(master, context, SpKey.MIGRATE_TAG, "1");
            SharedPreferences sp = context.getSharedPreferences("NELoginConfig", Context.MODE_PRIVATE);
            Map loginMap = null;
            try {
                loginMap = sp.getAll();
            } catch (Exception ignored) {}
            // An empty or unreadable old store ends migration here, with the tag already set.
            if (loginMap == null || loginMap.isEmpty()) return;
            FilterChain chain = new FilterChain(lazyMigrators.get(), 0);
            Map<SpKey, String> resultMap = chain.proceed(loginMap);
            // Null means the chain produced no result.
            if (resultMap == null) return;
            // All five keys are written, and a key absent from resultMap is passed as a null
            // value.
            EncryptedPrefs.putString(master, AbstractSDKInstance.APPLICATION_CONTEXT, SpKey.USERNAME, resultMap.get(SpKey.USERNAME));
            EncryptedPrefs.putString(master, AbstractSDKInstance.APPLICATION_CONTEXT, SpKey.ALIASUSER, resultMap.get(SpKey.ALIASUSER));
            EncryptedPrefs.putString(master, AbstractSDKInstance.APPLICATION_CONTEXT, SpKey.TOKEN, resultMap.get(SpKey.TOKEN));
            EncryptedPrefs.putString(master, AbstractSDKInstance.APPLICATION_CONTEXT, SpKey.HAS_PASSWORD, resultMap.get(SpKey.HAS_PASSWORD));
            EncryptedPrefs.putString(master, AbstractSDKInstance.APPLICATION_CONTEXT, SpKey.APP_ID, resultMap.get(SpKey.APP_ID));
        } else {
            LogcatUtils.i("已存在数据迁移标记，无需重复迁移，migrateTag = " + tag);
        }
    }

    private void checkVersion() {
        Context context = AbstractSDKInstance.APPLICATION_CONTEXT;
        if (context == null) return;
        String oldVersionName = EncryptedPrefs.getString(master, context, SpKey.URS_VERSION_NAME);
        // Returns early only when the stored name equals the current one; an empty or different
        // name is overwritten and logged as old versus new.
        if (!TextUtils.isEmpty(oldVersionName) && "1.4.0".equals(oldVersionName)) { return; }
        EncryptedPrefs.putString(master, context, SpKey.URS_VERSION_NAME, "1.4.0");
        logVersionChange(oldVersionName, "1.4.0");
    }

    @Override
    public void onStart() {
        // The version check runs before migration; the two touch different keys.
        checkVersion();
        migrateSpData();
    }

    @Override
    public void onStop() {
    }
}
