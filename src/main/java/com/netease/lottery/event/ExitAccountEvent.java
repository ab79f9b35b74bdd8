/*
 * Has no fields or methods, so instances differ only by type.
 */
package com.netease.lottery.event;

public class ExitAccountEvent {
}
