/*
 * Carries no payload, so only the class distinguishes it.
 */
package com.netease.lottery.event;

public class MyMessageEvent {
}
