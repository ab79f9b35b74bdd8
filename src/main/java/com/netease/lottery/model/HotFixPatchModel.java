/*
 * Update check result telling whether a hot-fix patch is needed and where its package is; toString
 * quotes the URL for logs.
 */
package com.netease.lottery.model;

// 热修复包
public class HotFixPatchModel extends BaseModel {
    public boolean needUpdate;
    public String packageUrl;

    @Override
    public String toString() {
        return "HotFixPatchModel{" +
                "needUpdate=" + needUpdate +
                ", packageUrl='" + packageUrl + '\'' +
                '}';
    }
}
