/*
 * Empty base whose subclasses inherit Serializable, so their instances can be serialized.
 */
package com.netease.lottery.event;

import java.io.Serializable;

public class BaseEvent implements Serializable {
}
