/*
 * Response whose data payload is a NewUserGifModel.
 */
package com.netease.lottery.model;

public class ApiNewUserGif extends ApiBase {
    public NewUserGifModel data;
}
