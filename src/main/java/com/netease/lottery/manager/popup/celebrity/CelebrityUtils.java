/*
 * Declares an empty final class with no members or behavior.
 */
package com.netease.lottery.manager.popup.celebrity;

public final class CelebrityUtils {
}
