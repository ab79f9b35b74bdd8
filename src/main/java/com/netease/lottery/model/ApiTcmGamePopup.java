/*
 * Wraps the popup reward values in its data field.
 */
package com.netease.lottery.model;

public class ApiTcmGamePopup extends ApiBase {
    public TcmGamePopupModel data;
}
