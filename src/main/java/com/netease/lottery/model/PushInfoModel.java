/*
 * Declares no fields of its own; all data comes from BaseModel.
 */
package com.netease.lottery.model;

public class PushInfoModel extends BaseModel {
}
