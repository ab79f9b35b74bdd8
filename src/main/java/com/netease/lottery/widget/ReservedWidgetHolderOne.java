/*
 * Declares an empty final class with no members or behavior.
 */
package com.netease.lottery.widget;

public final class ReservedWidgetHolderOne {
}
