/*
 * Empty class with no state; its type is the whole signal.
 */
package com.netease.lottery.event;

public class UserInfoEvent {
}
