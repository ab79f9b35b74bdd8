package com.netease.lottery.model;

/**
 * 文件描述：专家方案Item ModelOutSale
 */

public class ExpPlanModelOutSale extends ExpPlanModel {

}
