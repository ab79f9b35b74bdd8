/*
 * Response wrapping an AskExpertResponse, whose only field is a topic id.
 */
package com.netease.lottery.model;

public class ApiAskExpertResponse extends ApiBase {
    public AskExpertResponse data;
}
