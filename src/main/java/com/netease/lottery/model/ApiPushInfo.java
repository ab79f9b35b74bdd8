/*
 * Response whose data payload is a PushSignatureModel.
 */
package com.netease.lottery.model;

public class ApiPushInfo extends ApiBase {
    public PushSignatureModel data;
}
