/*
 * Result of a profile update, carrying only the nickname tip.
 */
package com.netease.lottery.model;

public class UpdateUserBean extends BaseModel {
    /** 返回为空，则修改昵称成功；
     *  否则返回提示语：修改昵称失败，{xx提示语}
     */
    public String upNicknameTip;
}
