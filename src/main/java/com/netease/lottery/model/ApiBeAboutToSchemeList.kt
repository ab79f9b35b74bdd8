package com.netease.lottery.model

/**
 * <br>ClassName:   ApiBeAboutToSchemeList
 * <br>Description: 临场方案列表
 */
data class ApiBeAboutToSchemeList(var data: BeAboutToSchemeModelList) : ApiBase()
