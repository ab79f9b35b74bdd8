package com.netease.easyfloat.enums;

/**
 * Where the floating window goes after a drag: RESULT_HORIZONTAL moves it to the nearer side.
 */
public enum SidePattern {
    RESULT_HORIZONTAL
}
