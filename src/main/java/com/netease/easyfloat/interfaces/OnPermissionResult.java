package com.netease.easyfloat.interfaces;

/**
 * Told whether the overlay permission is granted after asking for it.
 */
public interface OnPermissionResult {
    void permissionResult(boolean isOpen);
}
