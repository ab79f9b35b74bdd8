/*
 * Common Serializable root for the data models; it adds no fields or behaviour.
 */
package com.netease.lottery.model;

import java.io.Serializable;

public class BaseModel implements Serializable {
}
