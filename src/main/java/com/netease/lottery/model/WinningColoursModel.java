package com.netease.lottery.model;

public class WinningColoursModel extends BaseModel {
    public int winningColoursNum;
    public int optionalNineNum;
    public int returnMultiply;
    public long returnMoney;
    public String bAllRate;       //总命中率
    public String bettingMoney;
    public int inSaleThreadSize;  //在售方案单
    public int threadSize;        //咨询单
}
