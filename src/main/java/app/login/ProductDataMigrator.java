/*
 * Migration variant that prefixes each key with the product id, so the migrated data of different
 * products stays apart.
 */
package app.login;

import android.text.TextUtils;

import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.urs.constants.SDKCode;
import com.netease.urs.err.URSException;
import com.netease.urs.modules.migration.MetaLoginDataFromBusiness;

public class ProductDataMigrator extends MetaLoginMigrator {

    public ProductDataMigrator(IServiceKeeperMaster master, MetaLoginDataFromBusiness metaLoginData) {
        super(master, metaLoginData);
    }

    @Override
    protected String toKey(String key) throws URSException {
        // A null or empty product id stops migration with URS_ERROR. With product "p1", the key
        // "token" becomes "p1_token".
        String productId = getProductId();
        if (TextUtils.isEmpty(productId)) {
            throw URSException.create(SDKCode.URS_ERROR, "data migration error，product is empty");
        }
        return productId + "_" + key;
    }
}
