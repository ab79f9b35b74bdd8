/*
 * Fills the inherited versionReporter with private privacy levels, build and app version data, the
 * stored SDK device id and a device id, then returns that same object as DeviceInfo2. Every call
 * overwrites the one shared instance.
 */
package app.login;

import android.content.Context;
import android.os.Build;

import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.urs.constants.SpKey;
import com.netease.urs.model.URSConfig;

class DeviceInfoProvider extends SdkVersionCollector {

    public DeviceInfo2 buildDeviceInfo(IServiceKeeperMaster master, Context context, URSConfig config){
        // 填充到versionReporter

        // 内置的版本隐私等级是private
        versionReporter.setImeiPrivacy("private");
        versionReporter.setMacPrivacy("private");
        versionReporter.setAndroidIdPrivacy("private");
        versionReporter.setSimPrivacy("private");
        versionReporter.setLocationPrivacy("private");

        versionReporter.setSdkVersion(DeviceUtil.getSdkVersion());
        versionReporter.setBluetoothName(DeviceUtil.getBluetoothName());
        versionReporter.setModel(Build.MODEL);
        versionReporter.setVersionName(DeviceUtil.getVersionName(context));
        versionReporter.setVersionCode(DeviceUtil.getVersionCode(context));

        // Read from encrypted preferences and kept apart from the device id set below.
        String spDeviceId = EncryptedPrefs.getString(master, context, SpKey.DEVICE_ID);
        versionReporter.setSpDeviceId(spDeviceId);

        String pUniqueId = config.getpUniqueId();
        // A caller-supplied pUniqueId takes precedence, even when it is empty. Only when it is
        // null is an id derived from the context at the configured privacy level.
        if (pUniqueId == null) {
            String deviceId = DeviceUtil.getDeviceId(context, config.getPrivacyLevel());
            versionReporter.setDeviceId(deviceId);
        } else {
            versionReporter.setDeviceId(pUniqueId);
        }
        return versionReporter;
    }

}
