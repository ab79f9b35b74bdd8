package com.netease.loginapi.privacy;

/**
 * Privacy level a business sets on NEConfig; mapped to the SDK's own level at creation.
 */
public enum PrivacyLevel {
    LOOSE, BASE, STRICT
}
