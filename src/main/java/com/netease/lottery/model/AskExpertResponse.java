/*
 * Holds a single String topicId on top of BaseModel.
 */
package com.netease.lottery.model;

public class AskExpertResponse extends BaseModel {
    public String topicId;
}
