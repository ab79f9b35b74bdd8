/*
 * Carries no payload; only the class itself distinguishes this event.
 */
package com.netease.lottery.event;

public class ExpCountEvent {
}
