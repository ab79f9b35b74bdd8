/*
 * Fills the inherited versionReporter with device facts and returns that same object rather than a
 * new one. Screen resolution and the emulator flag are computed once and then cached in encrypted
 * preferences. The SIM operator and the product unique id prefer values from the config and fall
 * back to device lookups. The serial number, IMEI and MAC address are always sent as the fixed
 * string "private".
 */
package app.login;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.urs.constants.SpKey;
import com.netease.urs.model.URSConfig;

class DeviceInfoCollector extends SdkVersionCollector {


    public DeviceInfo2 collectDeviceInfo(IServiceKeeperMaster serviceKeeper, Context context, URSConfig config) {
        // 屏幕分辨率
        String resolution = EncryptedPrefs.getString(serviceKeeper, context, SpKey.RESOLUTION);
        // A missing or empty cached value triggers a fresh read, which is then stored so later
        // calls skip the lookup.
        if (TextUtils.isEmpty(resolution)) {
            resolution = DeviceUtil.getScreenResolution(context);
            EncryptedPrefs.putString(serviceKeeper, context, SpKey.RESOLUTION, resolution);
        }
        versionReporter.setResolution(resolution);

        // 运营商：配置中未提供时从设备读取
        String simSerial = config.getSimOperatorName();
        // Only null falls through to the device; an empty string from the config is reported as it
        // is.
        if (simSerial == null) {
            simSerial = DeviceUtil.getSimSerial(context);
        }
        versionReporter.setSimOperatorName(simSerial);

        // 是否模拟器
        String emulatorStr = EncryptedPrefs.getString(serviceKeeper, context, SpKey.EMULATOR);
        boolean emulator;
        // Stored via String.valueOf, so it is "true" or "false". Any other stored text parses as
        // false.
        if (TextUtils.isEmpty(emulatorStr)) {
            emulator = DeviceUtil.isEmulator();
            EncryptedPrefs.putString(serviceKeeper, context, SpKey.EMULATOR, String.valueOf(emulator));
        } else {
            emulator = Boolean.parseBoolean(emulatorStr);
        }
        versionReporter.setEmulator(emulator);

        // 以下字段不采集，统一填 private
        versionReporter.setSerialNumber("private");
        versionReporter.setImei("private");
        versionReporter.setMacAddress("private");
        versionReporter.setSdkVersion(DeviceUtil.getSdkVersion());
        versionReporter.setBluetoothName(DeviceUtil.getBluetoothName());
        // 设备型号
        versionReporter.setModel(Build.MODEL);
        // 客户端app版本名称
        versionReporter.setVersionName(DeviceUtil.getVersionName(context));
        // 客户端app版本号
        versionReporter.setVersionCode(DeviceUtil.getVersionCode(context));
        // 设备唯一id
        String deviceId = EncryptedPrefs.getString(serviceKeeper, context, SpKey.DEVICE_ID);
        versionReporter.setDeviceId(deviceId);
        // 产品侧传入的唯一id
        String productUniqueId = config.getpUniqueId();
        // As with the SIM operator, only null triggers the fallback. The fallback lookup receives
        // the configured privacy level.
        if (productUniqueId == null) {
            // 如果用户没有自己提供唯一id，就由我们提供
            productUniqueId = DeviceUtil.getDeviceId(context, config.getPrivacyLevel());
        }
        versionReporter.setProductUniqueId(productUniqueId);

        return versionReporter;
    }

}
