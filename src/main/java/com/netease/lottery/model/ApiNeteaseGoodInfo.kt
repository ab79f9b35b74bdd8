/*
 * Response type that adds no fields beyond those inherited from ApiBase.
 */
package com.netease.lottery.model

class ApiNeteaseGoodInfo : ApiBase()
