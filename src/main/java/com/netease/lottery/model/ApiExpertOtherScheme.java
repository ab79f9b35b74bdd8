/*
 * Response wrapper whose data field carries an ExpertOtherSchemeModel payload.
 */
package com.netease.lottery.model;

public class ApiExpertOtherScheme extends ApiBase {

    public ExpertOtherSchemeModel data;

}
