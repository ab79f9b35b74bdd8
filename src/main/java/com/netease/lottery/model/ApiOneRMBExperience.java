/*
 * Response whose data payload is a OneRMBExperienceModel.
 */
package com.netease.lottery.model;

public class ApiOneRMBExperience extends ApiBase {
    public OneRMBExperienceModel data;
}
