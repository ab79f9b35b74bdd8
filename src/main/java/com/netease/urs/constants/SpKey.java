/*
 * Each constant carries the literal key that getKeyName returns, and every key is the constant's
 * name in lower case. Stored data follows the string, not the constant, so changing a string
 * orphans values saved under the old key.
 */
package com.netease.urs.constants;

/**
 * The values the SDK keeps in its preferences, each under its key name.
 */
public enum SpKey {
    USERNAME("username"),
    ALIASUSER("aliasuser"),
    TOKEN("token"),
    HAS_PASSWORD("has_password"),
    APP_ID("app_id"),
    DEVICE_ID("device_id"),
    EMULATOR("emulator"),
    RESOLUTION("resolution"),
    MIGRATE_TAG("migrate_tag"),
    URS_VERSION_NAME("urs_version_name"),
    CALCULATION_VERIFICATION_APIS("calculation_verification_apis"),
    CALCULATION_VERIFICATION_TIMEOUT("calculation_verification_timeout");

    private final String keyName;

    SpKey(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyName() {
        return keyName;
    }
}
