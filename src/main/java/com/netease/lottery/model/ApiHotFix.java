/*
 * Response whose data payload is a HotFixPatchModel.
 */
package com.netease.lottery.model;

//热修复
public class ApiHotFix extends ApiBase {
    public HotFixPatchModel data;
}
