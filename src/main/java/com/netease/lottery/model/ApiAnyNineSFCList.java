/*
 * Response wrapping an AnyNineAndSFCModel with its on-sale and historical plan lists.
 */
package com.netease.lottery.model;

/**
 * 任九、sfc方案列表
 */
public class ApiAnyNineSFCList extends ApiBase {
    public AnyNineAndSFCModel data;
}
