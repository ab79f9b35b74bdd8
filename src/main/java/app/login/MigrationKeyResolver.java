/*
 * Resolves migration values for one product. Keys are prefixed with the product id, and each raw
 * map value is passed through the inherited readCacheValue before use.
 */
package app.login;

import android.text.TextUtils;

import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.urs.constants.SDKCode;
import com.netease.urs.err.URSException;
import com.netease.urs.modules.migration.MetaLoginDataFromBusiness;

import java.util.Map;

public class MigrationKeyResolver extends MetaLoginMigrator {

    public MigrationKeyResolver(IServiceKeeperMaster serviceKeeper, MetaLoginDataFromBusiness metaData) {
        super(serviceKeeper, metaData);
    }

    @Override
    protected String getMapValue(Map<String, String> map, String key) throws Exception {
        // A missing key gives null from the map, which is passed to readCacheValue unchanged.
        return readCacheValue(map.get(key));
    }

    @Override
    protected String toKey(String key) throws URSException {
        // An empty product id fails the migration with URS_ERROR instead of producing an
        // unprefixed key.
        String productId = getProductId();
        if (TextUtils.isEmpty(productId)) {
            throw URSException.create(SDKCode.URS_ERROR, "data migration error，product is empty");
        }
        // For product "p1" and key "token" this yields "p1_token".
        return productId + '_' + key;
    }
}
