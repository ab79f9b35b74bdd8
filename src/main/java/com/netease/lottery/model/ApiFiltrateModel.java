/*
 * Response whose data payload is a FiltrateModel.
 */
package com.netease.lottery.model;

public class ApiFiltrateModel extends ApiBase {
    public FiltrateModel data;
}
