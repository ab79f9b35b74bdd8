/*
 * Holds device and app facts as plain strings for request building. Setters store values and
 * getters read them back. Several getter names share one backing field: getCarrier and getSimState
 * return the same value, and so do getAppVersion and getPackageVersion. Free-form entries go into
 * the extras map through put, and get or the fixed-key getters for network, fingerprint and IP
 * address read them. Only getUniqueId and getCpuAbi compute anything; the rest return what was
 * stored.
 */
package app.login;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * What the SDK reports about the device: collected once by the device module and read by the
 * request interceptors (privacy-restricted values are "private"). put adds extra entries such as
 * the versions of the optional SDKs.
 */
public class DeviceInfo2 {
    /**
     * Keyed extras; a later put with the same key replaces the earlier value, and a key that was
     * never put reads as null.
     */
    private final Map<String, String> extras = new HashMap<>();
    private String resolution;
    private String simOperatorName;
    private boolean emulator;
    private String serialNumber;
    private String imei;
    private String macAddress;
    private String androidId;
    private String location;
    private String sdkVersion;
    private String bluetoothName;
    private String model;
    private String versionName;
    private String versionCode;
    private String deviceId;
    private String spDeviceId;
    private String productUniqueId;

    public void put(String key, String value) {
        extras.put(key, value);
    }

    public String get(String key) {
        return extras.get(key);
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setSimOperatorName(String simOperatorName) {
        this.simOperatorName = simOperatorName;
    }

    /**
     * Writes the same field as setSimOperatorName, so whichever of the two runs last decides what
     * getCarrier and getSimState return.
     */
    public void setSimPrivacy(String value) {
        this.simOperatorName = value;
    }

    public void setEmulator(boolean emulator) {
        this.emulator = emulator;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImeiPrivacy(String value) {
        this.imei = value;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setMacPrivacy(String value) {
        this.macAddress = value;
    }

    public void setAndroidIdPrivacy(String value) {
        this.androidId = value;
    }

    public void setLocationPrivacy(String value) {
        this.location = value;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Stores the number as decimal text, so setVersionCode(42L) and setVersionCode("42") leave the
     * same value.
     */
    public void setVersionCode(long versionCode) {
        this.versionCode = String.valueOf(versionCode);
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSpDeviceId(String spDeviceId) {
        this.spDeviceId = spDeviceId;
    }

    public void setProductUniqueId(String productUniqueId) {
        this.productUniqueId = productUniqueId;
    }

    public String getResolution() {
        return resolution;
    }

    public String getCarrier() {
        return simOperatorName;
    }

    public String getSimState() {
        return simOperatorName;
    }

    public boolean isEmulator() {
        return emulator;
    }

    public String getImei() {
        return imei;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getAId() {
        return androidId;
    }

    public String getLatitude() {
        return location;
    }

    public String getLongitude() {
        return location;
    }

    public String getSystemVersion() {
        return sdkVersion;
    }

    public String getSdv() {
        return sdkVersion;
    }

    public String getDeviceName() {
        return bluetoothName;
    }

    public String getModel() {
        return model;
    }

    public String getAppVersion() {
        return versionName;
    }

    public String getPackageVersion() {
        return versionName;
    }

    /**
     * Prefers the product unique id and falls back to deviceId only while productUniqueId is null,
     * so an empty productUniqueId still wins over deviceId.
     */
    public String getUniqueId() {
        return productUniqueId != null ? productUniqueId : deviceId;
    }

    public String getYdUniqueId() {
        return spDeviceId;
    }

    /**
     * Build.SUPPORTED_ABIS is ordered by the device's preference, so the first entry is the
     * primary ABI; an empty array gives null.
     */
    public String getCpuAbi() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : null;
    }

    /**
     * Both network getters read the "nw" extra, which only put can fill; without it they return
     * null.
     */
    public String getNetworkType() {
        return extras.get("nw");
    }

    public String getNetwork() {
        return extras.get("nw");
    }

    public String getYdFingerprint() {
        return extras.get("ydfp");
    }

    public String getIpAddress() {
        return extras.get("ip");
    }
}
