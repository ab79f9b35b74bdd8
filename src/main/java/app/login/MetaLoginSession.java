/*
 * Adds nothing to MetaLoginMigrator; it passes the master and the business login data straight to
 * it.
 */
package app.login;

import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.urs.modules.migration.MetaLoginDataFromBusiness;

public class MetaLoginSession extends MetaLoginMigrator {

    public MetaLoginSession(IServiceKeeperMaster skm, MetaLoginDataFromBusiness data) {
        super(skm, data);
    }

}
