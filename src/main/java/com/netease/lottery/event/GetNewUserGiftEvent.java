/*
 * Has no fields; an instance signals only by its type.
 */
package com.netease.lottery.event;

public class GetNewUserGiftEvent {
}
