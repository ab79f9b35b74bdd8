/*
 * Empty event; extending BaseEvent makes its instances Serializable.
 */
package com.netease.lottery.event;

public class UpdateSwitchEvent extends BaseEvent {
}
