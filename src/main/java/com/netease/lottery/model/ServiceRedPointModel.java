/*
 * Pairs a red-dot type code with its on or off switch state.
 */
package com.netease.lottery.model;

public class ServiceRedPointModel extends BaseModel {

    /**
     * 红点类型
     */
    public int redPointerType;
    /**
     * 开关状态
     */
    public boolean status;

}
