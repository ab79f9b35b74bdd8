/*
 * Declares one lookup returning the device id held in cache.
 */
package app.login;

/**
 * 设备id提供者
 */
public interface DeviceIdProvider {
    String getDeviceIdFromCache();
}
