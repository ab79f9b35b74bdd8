package app.login;

import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.urs.modules.migration.MetaLoginDataFromBusiness;

import java.util.Map;

/**
 * Migrates login values the older SDK kept encrypted under their plain key names.
 */
public class SecondaryMigrator extends MetaLoginMigrator {

    public SecondaryMigrator(IServiceKeeperMaster master, MetaLoginDataFromBusiness metaLoginData) {
        super(master, metaLoginData);
    }

    @Override
    protected String getMapValue(Map<String, String> map, String key) throws Exception {
        return readCacheValue(map.get(key));
    }
}
