/*
 * Ties a MigrationModule to the SDK module lifecycle. It is built in onPreModuleLaunch from the
 * service master and the launch config, started on SDK start and stopped on SDK stop.
 */
package app.login;

import androidx.annotation.NonNull;

import com.netease.android.extension.modular.AbstractSDKModule;
import com.netease.android.extension.modular.SDKLaunchMode;
import com.netease.android.extension.modular.SDKModule;
import com.netease.urs.model.URSConfig;
import com.netease.urs.utils.LogcatUtils;

public class DataMigrationModule extends AbstractSDKModule<URSConfig> {
    private MigrationModule migrationManager;

    @Override
    public void onSDKStart(SDKLaunchMode mode, @NonNull URSConfig config) throws Exception {
        super.onSDKStart(mode, config);
        // Relies on onPreModuleLaunch having already run; otherwise migrationManager is still null
        // here.
        migrationManager.start();
    }


    @Override
    public void onSDKStop(SDKLaunchMode mode, @NonNull URSConfig config) throws Exception {
        super.onSDKStop(mode, config);
        migrationManager.stop();
    }

    @Override
    protected void onPreModuleLaunch(SDKLaunchMode mode, @NonNull SDKModule.Chain<URSConfig> chain) throws Exception {
        super.onPreModuleLaunch(mode, chain);
        LogcatUtils.i("DataMigrationModule onPreModuleLaunch");
        // A new instance replaces the old one each time this hook runs.
        migrationManager = new MigrationModule(getServiceKeeperMaster(), chain.config());
    }
}
