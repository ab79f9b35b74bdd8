/*
 * Empty class with no fields; its type is the message.
 */
package com.netease.lottery.event;

public class MyCouponEvent {
}
