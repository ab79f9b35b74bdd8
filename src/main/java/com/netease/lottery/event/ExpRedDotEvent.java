/*
 * Empty class with no state; its type alone is the signal.
 */
package com.netease.lottery.event;

public class ExpRedDotEvent {
}
