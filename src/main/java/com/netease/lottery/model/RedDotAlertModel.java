/*
 * Holds a single count returned for a red-dot alert.
 */
package com.netease.lottery.model;

public class RedDotAlertModel extends BaseModel {

    public int count;//显示记录的数量
}
