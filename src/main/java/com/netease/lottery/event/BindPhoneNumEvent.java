/*
 * Carries no data; only its type tells it apart where used.
 */
package com.netease.lottery.event;

public class BindPhoneNumEvent {
}
