/*
 * Lets a row report and set a string type tag; MacauStarDividersModel implements it with DIVIDERS.
 */
package com.netease.lottery.model;

public interface IMacauStar {
    public String getType();
    public void setType(String type);
}
