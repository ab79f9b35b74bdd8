package com.netease.urs.model;

/**
 * How much device information the SDK may read: LOOSE all, BASIC the basic ids, STRICT none it
 * can do without.
 */
public enum PrivacyLevel {
    LOOSE, BASIC, STRICT;

    public boolean isLooseLevel() {
        return this == LOOSE;
    }
}
