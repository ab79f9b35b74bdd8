/*
 * Has no fields or methods; instances differ only by type.
 */
package com.netease.lottery.event;

public class ShowPopupWindowEvent {
}
