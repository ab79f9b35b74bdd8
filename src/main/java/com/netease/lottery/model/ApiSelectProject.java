/*
 * Response carrying a plain list of SelectProjectModel plans.
 */
package com.netease.lottery.model;

import java.util.List;

/**
 * 推荐方案
 */

public class ApiSelectProject extends ApiBase {
    public List<SelectProjectModel> data;
}
