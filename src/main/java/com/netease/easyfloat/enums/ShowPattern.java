package com.netease.easyfloat.enums;

/**
 * When the floating window is shown: ALL_TIME keeps it over the app and in the background.
 */
public enum ShowPattern {
    ALL_TIME
}
