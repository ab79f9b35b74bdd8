package app.login;

import com.netease.android.extension.modular.SDKModule;
import com.netease.urs.model.URSConfig;

/**
 * Device module contract: it gives device info, sends device reports and stores the SDK device id.
 */
public interface LoginModule2 extends SDKModule<URSConfig>, DeviceIdProvider {

    /***
     * 获得手机的设备信息
     * @return 设备信息
     */
    DeviceInfo2 getDeviceInfo();

    /***
     * 发送设备信息
     */
    void sendReport();

    /***
     * 存储SDK deviceId
     * @param deviceId 设备id
     */
    void bindDeviceId(String deviceId);
}
