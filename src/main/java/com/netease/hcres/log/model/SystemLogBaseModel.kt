/*
 * Open base that makes each subclassing log model java.io.Serializable.
 */
package com.netease.hcres.log.model

import java.io.Serializable

open class SystemLogBaseModel : Serializable
