/*
 * Empty-state marker that takes every RealTimeModel field and adds none.
 */
package com.netease.lottery.model;

public class NoDataModel extends RealTimeModel {
}
