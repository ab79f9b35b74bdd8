/*
 * Has no fields, so only its type carries meaning.
 */
package com.netease.lottery.event;

public class PayTipsEvent {
}
