package com.netease.lottery.model;

/**
 * 文件描述：compose inSale and outSale planItem
 */

public class ExpPlanModelInSale extends ExpPlanModel {

}
