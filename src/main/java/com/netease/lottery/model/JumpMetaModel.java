/*
 * Navigation target: a string parameter plus an integer jump type; toString quotes the parameter
 * for logs.
 */
package com.netease.lottery.model;

public class JumpMetaModel extends BaseModel {
    //跳转参数
    public String jumpParam;
    //跳转类型
    public int jumpTypeId;

    @Override
    public String toString() {
        return "JumpMetaModel{" +
                "jumpParam='" + jumpParam + '\'' +
                ", jumpTypeId=" + jumpTypeId +
                '}';
    }
}
