/*
 * Empty open base type that makes subclasses such as ApiBaseKt Serializable.
 */
package com.netease.hc.base_core.model

import java.io.Serializable

open class BaseModel : Serializable
